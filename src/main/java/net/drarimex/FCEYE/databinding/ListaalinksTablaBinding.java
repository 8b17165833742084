/*
 * Binds the five required views of the listaalinks_tabla layout to typed fields. Both inflate
 * overloads build the tree from that layout and pass its root to bind. bind looks up each child by
 * ID in declaration order, stopping at the first absent one and throwing with its resource name. A
 * holder is built only when all five are present.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class ListaalinksTablaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRigthBtnPopup;

  @NonNull
  public final ImageView imagenMateria;

  @NonNull
  public final ConstraintLayout popupBtn1;

  /**
   * Typed as a plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View subBtnPopupBck1;

  @NonNull
  public final TextView txtlicencaituras;

  /**
   * Private, so the only way to get an instance is through bind, which has found every view first.
   */
  private ListaalinksTablaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowRigthBtnPopup, @NonNull ImageView imagenMateria,
      @NonNull ConstraintLayout popupBtn1, @NonNull View subBtnPopupBck1,
      @NonNull TextView txtlicencaituras) {
    this.rootView = rootView;
    this.arrowRigthBtnPopup = arrowRigthBtnPopup;
    this.imagenMateria = imagenMateria;
    this.popupBtn1 = popupBtn1;
    this.subBtnPopupBck1 = subBtnPopupBck1;
    this.txtlicencaituras = txtlicencaituras;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaalinksTablaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaalinksTablaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root rather than the parent, which
    // is what bind must search.
    View root = inflater.inflate(R.layout.listaalinks_tabla, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaalinksTablaBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path can name the one that failed.
    int id;
    // Each failed lookup breaks to the error path below; falling through to the return means all
    // five were found.
    missingId: {
      id = R.id.arrowRigthBtnPopup;
      ImageView arrowRigthBtnPopup = ViewBindings.findChildViewById(rootView, id);
      if (arrowRigthBtnPopup == null) {
        break missingId;
      }

      id = R.id.imagenMateria;
      ImageView imagenMateria = ViewBindings.findChildViewById(rootView, id);
      if (imagenMateria == null) {
        break missingId;
      }

      id = R.id.popupBtn1;
      ConstraintLayout popupBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (popupBtn1 == null) {
        break missingId;
      }

      id = R.id.subBtnPopupBck1;
      // Searched like the others, so a layout without this ID fails even though the field is a
      // plain View.
      View subBtnPopupBck1 = ViewBindings.findChildViewById(rootView, id);
      if (subBtnPopupBck1 == null) {
        break missingId;
      }

      id = R.id.txtlicencaituras;
      TextView txtlicencaituras = ViewBindings.findChildViewById(rootView, id);
      if (txtlicencaituras == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListaalinksTablaBinding((RelativeLayout) rootView, arrowRigthBtnPopup,
          imagenMateria, popupBtn1, subBtnPopupBck1, txtlicencaituras);
    }
    // Reports the resource name, such as "net.drarimex.FCEYE:id/subBtnPopupBck1", rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; if popupBtn1 and subBtnPopupBck1 were
    // both absent, only popupBtn1 appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
