/*
 * Binds one home_menu_item view, with an image and a title under a LinearLayout root, to typed
 * fields. inflate builds the row from that layout and calls bind, or bind wraps a row created
 * elsewhere. bind fails with a named exception if either child is missing.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class HomeMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuItemImage;

  @NonNull
  public final TextView menuItemTitle;

  private HomeMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuItemImage,
      @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.menuItemImage = menuItemImage;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container layout parameters until it is placed
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row matching layout parameters without
    // attaching it; addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the exception.
    int id;
    // menuItemImage is checked first, so if both views are missing, the message names
    // menuItemImage.
    missingId: {
      id = R.id.menuItemImage;
      ImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      id = R.id.menuItemTitle;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new HomeMenuItemBinding((LinearLayout) rootView, menuItemImage, menuItemTitle);
    }
    // id still holds the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
