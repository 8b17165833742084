/*
 * Binds the custom_lista_enlaces_secundarios layout to typed fields for a popup with a ListView.
 * It has the same views as the custom_lista_enlaces binding except the title TextView. The inflate
 * methods build the tree from that layout and hand the root to bind, or callers can pass an
 * existing tree to bind directly. bind finds seven children in a fixed order and constructs the
 * binding only if all of them exist. All fields are final, so a binding always refers to the views
 * it was built with.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class CustomListaEnlacesSecundariosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRigthBtnPopup;

  @NonNull
  public final ImageView iconBtn1Popup;

  /**
   * Only the reference is held here; no adapter or listener is set on this list by the binding.
   */
  @NonNull
  public final ListView listaEnlaces;

  @NonNull
  public final ConstraintLayout popupBtn1;

  @NonNull
  public final ImageButton popupClose;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final View subBtnPopupBck1;

  /**
   * Only bind calls this constructor, and only after all seven lookups have returned non-null
   * views.
   */
  private CustomListaEnlacesSecundariosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRigthBtnPopup, @NonNull ImageView iconBtn1Popup,
      @NonNull ListView listaEnlaces, @NonNull ConstraintLayout popupBtn1,
      @NonNull ImageButton popupClose, @NonNull ImageView popupIcon, @NonNull View subBtnPopupBck1) {
    this.rootView = rootView;
    this.arrowRigthBtnPopup = arrowRigthBtnPopup;
    this.iconBtn1Popup = iconBtn1Popup;
    this.listaEnlaces = listaEnlaces;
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
  public static CustomListaEnlacesSecundariosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListaEnlacesSecundariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows the parent's layout parameter type.
    // The addView call below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_lista_enlaces_secundarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListaEnlacesSecundariosBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the exception.
    int id;
    // Each missing view breaks out of this block, and only the return inside it is reached when
    // all seven lookups succeed. For example, if popupClose alone is missing, the first four
    // lookups pass, the fifth breaks, and the message names popupClose.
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

      id = R.id.listaEnlaces;
      ListView listaEnlaces = ViewBindings.findChildViewById(rootView, id);
      if (listaEnlaces == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new CustomListaEnlacesSecundariosBinding((ConstraintLayout) rootView,
          arrowRigthBtnPopup, iconBtn1Popup, listaEnlaces, popupBtn1, popupClose, popupIcon,
          subBtnPopupBck1);
    }
    // After a break, id holds the lookup that returned null, and getResourceName gives the full
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
