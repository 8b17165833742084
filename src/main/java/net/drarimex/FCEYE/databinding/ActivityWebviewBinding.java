/*
 * Binds the activity_webview layout. inflate builds the tree from that resource, and bind finds
 * nine views beneath the root, among them a WebView and the toolbar views. The private constructor
 * keeps them in final fields next to the RelativeLayout root. bind either returns a binding with
 * every field non-null or throws a NullPointerException naming the first view it could not find.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final ImageView toolbarLogOutWeb;

  @NonNull
  public final ImageView toolbarLogoWeb;

  @NonNull
  public final ImageView toolbarProfileWeb;

  @NonNull
  public final LinearLayout toolbarWebView;

  /**
   * Nothing here configures this WebView or loads a page; anything shown in it comes from code
   * that uses this field.
   */
  @NonNull
  public final WebView webview;

  /**
   * The order must match the call in bind; the four ImageView parameters could be swapped without
   * a compile error, putting views in the wrong fields.
   */
  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout progressBar, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarBack, @NonNull ImageView toolbarLogOutWeb,
      @NonNull ImageView toolbarLogoWeb, @NonNull ImageView toolbarProfileWeb,
      @NonNull LinearLayout toolbarWebView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarLogOutWeb = toolbarLogOutWeb;
    this.toolbarLogoWeb = toolbarLogoWeb;
    this.toolbarProfileWeb = toolbarProfileWeb;
    this.toolbarWebView = toolbarWebView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root; passing parent still lets the root's
    // layout_ attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any RelativeLayout whose subtree holds all nine IDs with matching view types; a view
   * with the right ID but a different type fails with ClassCastException when it is assigned.
   */
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and stop at the first miss, leaving that ID in id.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarLogOutWeb;
      ImageView toolbarLogOutWeb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogOutWeb == null) {
        break missingId;
      }

      id = R.id.toolbarLogoWeb;
      ImageView toolbarLogoWeb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoWeb == null) {
        break missingId;
      }

      id = R.id.toolbarProfileWeb;
      ImageView toolbarProfileWeb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileWeb == null) {
        break missingId;
      }

      id = R.id.toolbarWebView;
      LinearLayout toolbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebView == null) {
        break missingId;
      }

      // webview is checked last, so a layout missing both it and toolbar reports toolbar.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, image, progressBar, toolbar,
          toolbarBack, toolbarLogOutWeb, toolbarLogoWeb, toolbarProfileWeb, toolbarWebView, webview);
    }
    // Example: if the layout lacks toolbarWebView, id holds R.id.toolbarWebView here, and the
    // exception message gives its resource name in package:id/toolbarWebView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
