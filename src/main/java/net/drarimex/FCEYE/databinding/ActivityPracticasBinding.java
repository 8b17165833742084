/*
 * Binds the activity_practicas layout to typed references for twenty-seven of its views plus its
 * root. inflate builds the view tree from that layout resource and hands the root to bind. bind
 * looks up each view by ID beneath that root and passes them all to the private constructor, which
 * stores them in final fields. The result is all or nothing: bind returns a binding with every
 * field set, or throws an exception naming the first view it could not find. Instances keep no
 * state besides these references.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

/**
 * The fields hold references to the live views, so changing text or visibility through a field
 * changes what is on screen.
 */
public final class ActivityPracticasBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a RelativeLayout rather than the
   * plain View that the interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout info;

  /**
   * Filled from the view with ID R.id.layout, because the field name does not follow the ID;
   * search the layout for layout, not layout_2.
   */
  @NonNull
  public final ScrollView layout_2;

  /**
   * Typed as RelativeLayout, so only View and ViewGroup methods apply to it.
   */
  @NonNull
  public final RelativeLayout progressBar;

  /**
   * This is the AndroidX AppCompat Toolbar; a view with this ID but another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The paragraph fields sort as strings, so 10 to 22 come before 4 to 9, followed by One, Three
   * and Two; the constructor and bind keep the same order.
   */
  @NonNull
  public final TextView txtParagraph10;

  @NonNull
  public final TextView txtParagraph11;

  @NonNull
  public final TextView txtParagraph12;

  @NonNull
  public final TextView txtParagraph13;

  @NonNull
  public final TextView txtParagraph14;

  @NonNull
  public final TextView txtParagraph15;

  @NonNull
  public final TextView txtParagraph16;

  @NonNull
  public final TextView txtParagraph17;

  @NonNull
  public final TextView txtParagraph18;

  @NonNull
  public final TextView txtParagraph19;

  @NonNull
  public final TextView txtParagraph20;

  @NonNull
  public final TextView txtParagraph21;

  @NonNull
  public final TextView txtParagraph22;

  @NonNull
  public final TextView txtParagraph4;

  @NonNull
  public final TextView txtParagraph5;

  @NonNull
  public final TextView txtParagraph6;

  @NonNull
  public final TextView txtParagraph7;

  @NonNull
  public final TextView txtParagraph8;

  @NonNull
  public final TextView txtParagraph9;

  @NonNull
  public final TextView txtParagraphOne;

  @NonNull
  public final TextView txtParagraphThree;

  @NonNull
  public final TextView txtParagraphTwo;

  /**
   * Private, so instances come only from bind after each argument has been found. Twenty-two
   * parameters are TextViews, so the call in bind must match this order; a swap would still
   * compile and bind the wrong views.
   */
  private ActivityPracticasBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout info, @NonNull ScrollView layout2, @NonNull RelativeLayout progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView txtParagraph10, @NonNull TextView txtParagraph11,
      @NonNull TextView txtParagraph12, @NonNull TextView txtParagraph13,
      @NonNull TextView txtParagraph14, @NonNull TextView txtParagraph15,
      @NonNull TextView txtParagraph16, @NonNull TextView txtParagraph17,
      @NonNull TextView txtParagraph18, @NonNull TextView txtParagraph19,
      @NonNull TextView txtParagraph20, @NonNull TextView txtParagraph21,
      @NonNull TextView txtParagraph22, @NonNull TextView txtParagraph4,
      @NonNull TextView txtParagraph5, @NonNull TextView txtParagraph6,
      @NonNull TextView txtParagraph7, @NonNull TextView txtParagraph8,
      @NonNull TextView txtParagraph9, @NonNull TextView txtParagraphOne,
      @NonNull TextView txtParagraphThree, @NonNull TextView txtParagraphTwo) {
    this.rootView = rootView;
    this.image = image;
    this.info = info;
    this.layout_2 = layout2;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtParagraph10 = txtParagraph10;
    this.txtParagraph11 = txtParagraph11;
    this.txtParagraph12 = txtParagraph12;
    this.txtParagraph13 = txtParagraph13;
    this.txtParagraph14 = txtParagraph14;
    this.txtParagraph15 = txtParagraph15;
    this.txtParagraph16 = txtParagraph16;
    this.txtParagraph17 = txtParagraph17;
    this.txtParagraph18 = txtParagraph18;
    this.txtParagraph19 = txtParagraph19;
    this.txtParagraph20 = txtParagraph20;
    this.txtParagraph21 = txtParagraph21;
    this.txtParagraph22 = txtParagraph22;
    this.txtParagraph4 = txtParagraph4;
    this.txtParagraph5 = txtParagraph5;
    this.txtParagraph6 = txtParagraph6;
    this.txtParagraph7 = txtParagraph7;
    this.txtParagraph8 = txtParagraph8;
    this.txtParagraph9 = txtParagraph9;
    this.txtParagraphOne = txtParagraphOne;
    this.txtParagraphThree = txtParagraphThree;
    this.txtParagraphTwo = txtParagraphTwo;
  }

  /**
   * Returns the same root that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have no
   * parent to build params for, and nothing is attached.
   */
  @NonNull
  public static ActivityPracticasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static ActivityPracticasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the inflated root rather than the
    // parent. The root is added by hand below, and parent is still passed so the root's layout
    // params match that parent.
    View root = inflater.inflate(R.layout.activity_practicas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with all twenty-seven IDs beneath it, each of the expected
   * view class; a wrong class fails with ClassCastException and a missing ID with
   * NullPointerException.
   */
  @NonNull
  public static ActivityPracticasBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; the
    // lookups stop at the first miss, so only that one is reported.
    missingId: {
      // Lookups run in constructor order: if image and toolbar are both missing, image is the one
      // named.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtParagraph10;
      TextView txtParagraph10 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph10 == null) {
        break missingId;
      }

      id = R.id.txtParagraph11;
      TextView txtParagraph11 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph11 == null) {
        break missingId;
      }

      id = R.id.txtParagraph12;
      TextView txtParagraph12 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph12 == null) {
        break missingId;
      }

      id = R.id.txtParagraph13;
      TextView txtParagraph13 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph13 == null) {
        break missingId;
      }

      id = R.id.txtParagraph14;
      TextView txtParagraph14 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph14 == null) {
        break missingId;
      }

      id = R.id.txtParagraph15;
      TextView txtParagraph15 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph15 == null) {
        break missingId;
      }

      id = R.id.txtParagraph16;
      TextView txtParagraph16 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph16 == null) {
        break missingId;
      }

      id = R.id.txtParagraph17;
      TextView txtParagraph17 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph17 == null) {
        break missingId;
      }

      id = R.id.txtParagraph18;
      TextView txtParagraph18 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph18 == null) {
        break missingId;
      }

      id = R.id.txtParagraph19;
      TextView txtParagraph19 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph19 == null) {
        break missingId;
      }

      id = R.id.txtParagraph20;
      TextView txtParagraph20 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph20 == null) {
        break missingId;
      }

      id = R.id.txtParagraph21;
      TextView txtParagraph21 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph21 == null) {
        break missingId;
      }

      id = R.id.txtParagraph22;
      TextView txtParagraph22 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph22 == null) {
        break missingId;
      }

      id = R.id.txtParagraph4;
      TextView txtParagraph4 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph4 == null) {
        break missingId;
      }

      id = R.id.txtParagraph5;
      TextView txtParagraph5 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph5 == null) {
        break missingId;
      }

      id = R.id.txtParagraph6;
      TextView txtParagraph6 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph6 == null) {
        break missingId;
      }

      id = R.id.txtParagraph7;
      TextView txtParagraph7 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph7 == null) {
        break missingId;
      }

      id = R.id.txtParagraph8;
      TextView txtParagraph8 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph8 == null) {
        break missingId;
      }

      id = R.id.txtParagraph9;
      TextView txtParagraph9 = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph9 == null) {
        break missingId;
      }

      id = R.id.txtParagraphOne;
      TextView txtParagraphOne = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraphOne == null) {
        break missingId;
      }

      id = R.id.txtParagraphThree;
      TextView txtParagraphThree = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraphThree == null) {
        break missingId;
      }

      id = R.id.txtParagraphTwo;
      TextView txtParagraphTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraphTwo == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; this cast is where a root that is not a
      // RelativeLayout fails.
      return new ActivityPracticasBinding((RelativeLayout) rootView, image, info, layout2,
          progressBar, toolbar, txtParagraph10, txtParagraph11, txtParagraph12, txtParagraph13,
          txtParagraph14, txtParagraph15, txtParagraph16, txtParagraph17, txtParagraph18,
          txtParagraph19, txtParagraph20, txtParagraph21, txtParagraph22, txtParagraph4,
          txtParagraph5, txtParagraph6, txtParagraph7, txtParagraph8, txtParagraph9,
          txtParagraphOne, txtParagraphThree, txtParagraphTwo);
    }
    // Example: if txtParagraph7 is absent, id equals R.id.txtParagraph7 here, and getResourceName
    // gives a name of the form package:id/txtParagraph7 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither bind nor inflate ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
