/*
 * Binds the activity_splash_screen layout, whose RelativeLayout root must contain an ImageView
 * with ID gifImageView. inflate builds the tree and hands its root to bind, which returns the
 * binding or throws if that view is missing.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifImageView;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifImageView) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root; attaching,
    // which needs a non-null parent, happens next.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id = R.id.gifImageView;
    ImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup there is no labeled block; the failure is reported directly with the
    // resource name of gifImageView.
    if (gifImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivitySplashScreenBinding((RelativeLayout) rootView, gifImageView);
  }
}
