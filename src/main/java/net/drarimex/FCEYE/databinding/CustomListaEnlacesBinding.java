/*
 * Binds the custom_lista_enlaces layout to typed fields for a popup that holds a ListView and a
 * title TextView, next to the same button, icon and close views as the alert popup. Both inflate
 * methods create the tree from that layout and send its root to bind. bind can also wrap a tree
 * inflated elsewhere. bind finds eight child views in a fixed order and passes them, with the
 * root, to the private constructor. getRoot returns the exact view that bind received.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class CustomListaEnlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRigthBtnPopup;

  @NonNull
  public final ImageView iconBtn1Popup;

  /**
   * Callers fill and configure this list themselves; the binding only holds the reference and sets
   * no adapter.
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

  @NonNull
  public final TextView tituloPopupIcon;

  /**
   * Private, so every instance comes from bind, where each of the eight views has already been
   * checked for null.
   */
  private CustomListaEnlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRigthBtnPopup, @NonNull ImageView iconBtn1Popup,
      @NonNull ListView listaEnlaces, @NonNull ConstraintLayout popupBtn1,
      @NonNull ImageButton popupClose, @NonNull ImageView popupIcon, @NonNull View subBtnPopupBck1,
      @NonNull TextView tituloPopupIcon) {
    this.rootView = rootView;
    this.arrowRigthBtnPopup = arrowRigthBtnPopup;
    this.iconBtn1Popup = iconBtn1Popup;
    this.listaEnlaces = listaEnlaces;
    this.popupBtn1 = popupBtn1;
    this.popupClose = popupClose;
    this.popupIcon = popupIcon;
    this.subBtnPopupBck1 = subBtnPopupBck1;
    this.tituloPopupIcon = tituloPopupIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListaEnlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters until the caller places
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListaEnlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to addView below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.custom_lista_enlaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListaEnlacesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the exception.
    int id;
    // The first null lookup breaks to the error path below, so only one missing view is reported
    // per call. For example, if both listaEnlaces and tituloPopupIcon are absent, the message
    // names listaEnlaces, because it is looked up first.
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

      id = R.id.tituloPopupIcon;
      TextView tituloPopupIcon = ViewBindings.findChildViewById(rootView, id);
      if (tituloPopupIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root makes it throw
      // ClassCastException.
      return new CustomListaEnlacesBinding((ConstraintLayout) rootView, arrowRigthBtnPopup,
          iconBtn1Popup, listaEnlaces, popupBtn1, popupClose, popupIcon, subBtnPopupBck1,
          tituloPopupIcon);
    }
    // id still holds the value from the failed lookup, which getResourceName converts to a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
