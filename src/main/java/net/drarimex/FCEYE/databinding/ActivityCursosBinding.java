/*
 * Gives code that shows the activity_cursos layout typed access to its views. Both inflate
 * overloads end in bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * eleven child views in a fixed order and throws with the resource name of the first one it cannot
 * find. Only when all eleven are present does it build the binding, whose final fields are set
 * once in the private constructor.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCursosBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, stored after bind casts it to RelativeLayout. A layout whose
   * root is another type passes every lookup and then fails with ClassCastException at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final ImageView image;

  /**
   * Holds the ScrollView that bind finds under R.id.layout, so the field name and the id it comes
   * from differ.
   */
  @NonNull
  public final ScrollView layout_2;

  /**
   * Typed as a RelativeLayout rather than a ProgressBar, so only view and layout methods, such as
   * changing visibility, apply to it.
   */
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

  private ActivityCursosBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView horizontalView, @NonNull ImageView image,
      @NonNull ScrollView layout_2, @NonNull RelativeLayout progressBar, @NonNull TableLayout tabla,
      @NonNull Toolbar toolbar, @NonNull ImageButton toolbarBack,
      @NonNull ImageView toolbarLogOutWeb, @NonNull ImageView toolbarLogoWeb,
      @NonNull ImageView toolbarProfileWeb, @NonNull LinearLayout toolbarWebView) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCursosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCursosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout root itself, which is what bind
    // needs. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_cursos, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCursosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw that follows it; success
    // leaves only through the return at its end.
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

      return new ActivityCursosBinding((RelativeLayout) rootView, horizontalView, image, layout2,
          progressBar, tabla, toolbar, toolbarBack, toolbarLogOutWeb, toolbarLogoWeb,
          toolbarProfileWeb, toolbarWebView);
    }
    // Example: suppose horizontalView and image are found but the view under R.id.layout is not.
    // Then id still holds R.id.layout, and the message names that id even when tabla and later
    // views are missing too, so each call reports one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
