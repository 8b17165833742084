/*
 * Binds the activity_main layout to final fields for its header images, slider, page indicator,
 * menu grid, progress bar and toolbar. The inflate overloads inflate the layout and pass its root
 * to bind, which may also be given a root inflated elsewhere. bind looks up ten child views in
 * order and throws on the first missing one with its resource name. The eleventh field,
 * mainLayout, is not looked up: it is the root itself, so mainLayout and getRoot return the same
 * object.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import net.drarimex.FCEYE.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as mainLayout; both come from casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowLeftHomeHeader;

  @NonNull
  public final ImageView arrowRightHomeHeader;

  @NonNull
  public final PagerIndicator customIndicator;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView homeHeader;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout mainTitleHomeHeader;

  @NonNull
  public final GridView menuHomeGrid;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SliderLayout sliderLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowLeftHomeHeader, @NonNull ImageView arrowRightHomeHeader,
      @NonNull PagerIndicator customIndicator, @NonNull RelativeLayout header,
      @NonNull ImageView homeHeader, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout mainTitleHomeHeader, @NonNull GridView menuHomeGrid,
      @NonNull ProgressBar progressBar, @NonNull SliderLayout sliderLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.arrowLeftHomeHeader = arrowLeftHomeHeader;
    this.arrowRightHomeHeader = arrowRightHomeHeader;
    this.customIndicator = customIndicator;
    this.header = header;
    this.homeHeader = homeHeader;
    this.mainLayout = mainLayout;
    this.mainTitleHomeHeader = mainTitleHomeHeader;
    this.menuHomeGrid = menuHomeGrid;
    this.progressBar = progressBar;
    this.sliderLayout = sliderLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not the parent, and bind
    // must receive the root. The parent, if any, still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break anywhere in this block skips the return and reaches the throw with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.arrowLeftHomeHeader;
      ImageView arrowLeftHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftHomeHeader == null) {
        break missingId;
      }

      id = R.id.arrowRightHomeHeader;
      ImageView arrowRightHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightHomeHeader == null) {
        break missingId;
      }

      id = R.id.customIndicator;
      PagerIndicator customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.homeHeader;
      ImageView homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      // mainLayout is the root view itself, taken by cast instead of by a lookup, and id is not
      // updated here. A root that is not a RelativeLayout throws ClassCastException at this cast,
      // after the first five lookups have already succeeded.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.mainTitleHomeHeader;
      LinearLayout mainTitleHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleHomeHeader == null) {
        break missingId;
      }

      id = R.id.menuHomeGrid;
      GridView menuHomeGrid = ViewBindings.findChildViewById(rootView, id);
      if (menuHomeGrid == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sliderLayout;
      SliderLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, arrowLeftHomeHeader,
          arrowRightHomeHeader, customIndicator, header, homeHeader, mainLayout,
          mainTitleHomeHeader, menuHomeGrid, progressBar, sliderLayout, toolbar);
    }
    // Example: if only menuHomeGrid is missing, the six lookups before it succeed and id is
    // R.id.menuHomeGrid when the break happens. The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
