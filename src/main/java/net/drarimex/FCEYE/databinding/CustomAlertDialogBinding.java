/*
 * Binds the custom_alert_dialog layout to typed fields, so code showing this popup can reach its
 * views without doing its own id lookups. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind can also be called directly on a tree that was inflated
 * elsewhere. bind finds six child views by id in a fixed order and hands them, with the root, to
 * the private constructor. Every field is final and set once.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRigthBtnPopup;

  @NonNull
  public final ImageView iconBtn1Popup;

  @NonNull
  public final ConstraintLayout popupBtn1;

  @NonNull
  public final ImageButton popupClose;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final View subBtnPopupBck1;

  /**
   * Called only from bind, after each lookup has succeeded, which is what lets every field keep
   * its non-null promise.
   */
  private CustomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRigthBtnPopup, @NonNull ImageView iconBtn1Popup,
      @NonNull ConstraintLayout popupBtn1, @NonNull ImageButton popupClose,
      @NonNull ImageView popupIcon, @NonNull View subBtnPopupBck1) {
    this.rootView = rootView;
    this.arrowRigthBtnPopup = arrowRigthBtnPopup;
    this.iconBtn1Popup = iconBtn1Popup;
    this.popupBtn1 = popupBtn1;
    this.popupClose = popupClose;
    this.popupIcon = popupIcon;
    this.subBtnPopupBck1 = subBtnPopupBck1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is
    // attached nowhere, so the caller must add getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters, and addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out to the error path below, and the return inside is reached only
    // when all six views are found. If several are missing, only the first in this order is named.
    missingId: {
      id = R.id.arrowRigthBtnPopup;
      ImageView arrowRigthBtnPopup = ViewBindings.findChildViewById(rootView, id);
      if (arrowRigthBtnPopup == null) {
        break missingId;
      }

      id = R.id.iconBtn1Popup;
      ImageView iconBtn1Popup = ViewBindings.findChildViewById(rootView, id);
      if (iconBtn1Popup == null) {
        break missingId;
      }

      id = R.id.popupBtn1;
      ConstraintLayout popupBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (popupBtn1 == null) {
        break missingId;
      }

      id = R.id.popupClose;
      ImageButton popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popupIcon;
      ImageView popupIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupIcon == null) {
        break missingId;
      }

      id = R.id.subBtnPopupBck1;
      View subBtnPopupBck1 = ViewBindings.findChildViewById(rootView, id);
      if (subBtnPopupBck1 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new CustomAlertDialogBinding((ConstraintLayout) rootView, arrowRigthBtnPopup,
          iconBtn1Popup, popupBtn1, popupClose, popupIcon, subBtnPopupBck1);
    }
    // This line is reached only through a break, so id holds the lookup that returned null, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
