/*
 * Binds the custom_toolbar layout to typed fields, exposing a title, a logo, a menu image, a
 * dark-mode button and their ConstraintLayout container under a LinearLayout root. The inflate
 * methods build the tree from that layout and pass its root to bind. bind can also take a tree
 * inflated elsewhere, such as one included in a screen's layout. bind finds five children by id in
 * a fixed order and builds the binding only when all of them are present.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton toolBarDarkMode;

  @NonNull
  public final ImageView toolbarHamburger;

  /**
   * This is a ConstraintLayout found below the root, not the root itself; getRoot returns the
   * enclosing LinearLayout.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reached only from bind, once all five views have been found.
   */
  private CustomToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton toolBarDarkMode, @NonNull ImageView toolbarHamburger,
      @NonNull ConstraintLayout toolbarLayout, @NonNull ImageView toolbarLogo,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolBarDarkMode = toolBarDarkMode;
    this.toolbarHamburger = toolbarHamburger;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the layout parameters, and addView below
    // attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the exception.
    int id;
    // A null lookup breaks straight to the exception below. If both toolbarLogo and toolbarTitle
    // are absent, toolbarLogo is named, because it is checked first.
    missingId: {
      id = R.id.toolBarDarkMode;
      ImageButton toolBarDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (toolBarDarkMode == null) {
        break missingId;
      }

      id = R.id.toolbarHamburger;
      ImageView toolbarHamburger = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHamburger == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws ClassCastException.
      return new CustomToolbarBinding((LinearLayout) rootView, toolBarDarkMode, toolbarHamburger,
          toolbarLayout, toolbarLogo, toolbarTitle);
    }
    // id is left at the failed lookup's value and becomes the resource name shown in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
