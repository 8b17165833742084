/*
 * Binds the activity_pdf_view layout, whose root is a ConstraintLayout, to final fields for its
 * image, progress overlay, toolbar parts and WebView. Both inflate overloads inflate the layout
 * and then call bind, which also accepts a root inflated elsewhere. bind checks nine child views
 * in order and throws on the first absent one, naming its resource. With all nine found, it hands
 * them and the cast root to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class ActivityPdfViewBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so bind's cast throws ClassCastException for a root of any other
   * type, after all nine lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pdfView;

  /**
   * progressBar is a RelativeLayout rather than a ProgressBar widget.
   */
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
   * The lowercase name webview matches R.id.webview, the id that bind looks it up under.
   */
  @NonNull
  public final WebView webview;

  private ActivityPdfViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pdfView,
      @NonNull RelativeLayout progressBar, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarBack, @NonNull ImageView toolbarLogOutWeb,
      @NonNull ImageView toolbarLogoWeb, @NonNull ImageView toolbarProfileWeb,
      @NonNull LinearLayout toolbarWebView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.pdfView = pdfView;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which is the view bind needs. A given parent
    // only supplies layout params, and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Breaking out lands on the throw after this block, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.pdfView;
      ImageView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityPdfViewBinding((ConstraintLayout) rootView, pdfView, progressBar, toolbar,
          toolbarBack, toolbarLogOutWeb, toolbarLogoWeb, toolbarProfileWeb, toolbarWebView, webview);
    }
    // Example: a layout without the toolbar breaks at the third check and leaves id at
    // R.id.toolbar. The message names the toolbar id, and the six later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
