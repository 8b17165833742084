/*
 * Wraps the activity_datos_contacto layout in an object whose final fields point at its views, so
 * callers read fields instead of searching the hierarchy. The two inflate overloads inflate the
 * layout and hand its root to bind, which may also be called directly on an existing root. bind
 * checks twelve child views one after another and throws on the first one missing, naming its
 * resource. Only a complete set reaches the private constructor.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class ActivityDatosContactoBinding implements ViewBinding {
  /**
   * Layout root kept for getRoot. bind casts it to RelativeLayout only after every lookup has
   * succeeded, so a root of another type throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final ImageView image;

  /**
   * Bound from R.id.layout, not from an id named layout_2.
   */
  @NonNull
  public final ScrollView layout_2;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TableLayout tabla;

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
   * The web content view, found under R.id.webView as the last of the twelve lookups.
   */
  @NonNull
  public final WebView webView;

  private ActivityDatosContactoBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView horizontalView, @NonNull ImageView image,
      @NonNull ScrollView layout_2, @NonNull RelativeLayout progressBar, @NonNull TableLayout tabla,
      @NonNull Toolbar toolbar, @NonNull ImageButton toolbarBack,
      @NonNull ImageView toolbarLogOutWeb, @NonNull ImageView toolbarLogoWeb,
      @NonNull ImageView toolbarProfileWeb, @NonNull LinearLayout toolbarWebView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.horizontalView = horizontalView;
    this.image = image;
    this.layout_2 = layout_2;
    this.progressBar = progressBar;
    this.tabla = tabla;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarLogOutWeb = toolbarLogOutWeb;
    this.toolbarLogoWeb = toolbarLogoWeb;
    this.toolbarProfileWeb = toolbarProfileWeb;
    this.toolbarWebView = toolbarWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatosContactoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatosContactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given. The
    // parent then only shapes the root's layout params, and the optional attach happens next.
    View root = inflater.inflate(R.layout.activity_datos_contacto, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatosContactoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every break jumps past the return below to the throw, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      ScrollView layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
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

      // Checked last, so a layout missing only this view still runs all eleven earlier lookups
      // before it fails.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityDatosContactoBinding((RelativeLayout) rootView, horizontalView, image,
          layout2, progressBar, tabla, toolbar, toolbarBack, toolbarLogOutWeb, toolbarLogoWeb,
          toolbarProfileWeb, toolbarWebView, webView);
    }
    // Example: in a layout lacking both toolbarBack and webView, the toolbarBack check breaks
    // first. id stays R.id.toolbarBack, the message names that resource, and webView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, for example a name
    // ending in :id/toolbarBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
