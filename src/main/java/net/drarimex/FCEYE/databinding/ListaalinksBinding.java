/*
 * Binds the listaalinks layout, with two ImageViews and two TextViews under a RelativeLayout root,
 * to typed fields. The inflate methods create the view from that layout and call bind, and bind
 * can also wrap a view inflated elsewhere. bind finds the four children in a fixed order and
 * builds the binding only if every one is present. All fields are final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class ListaalinksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imagenMateria;

  @NonNull
  public final TextView txtURLs;

  @NonNull
  public final TextView txtlicencaituras;

  /**
   * Only bind calls this constructor, after checking all four views for null.
   */
  private ListaalinksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView6,
      @NonNull ImageView imagenMateria, @NonNull TextView txtURLs,
      @NonNull TextView txtlicencaituras) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.imagenMateria = imagenMateria;
    this.txtURLs = txtURLs;
    this.txtlicencaituras = txtlicencaituras;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaalinksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is detached and lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaalinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches; addView below
    // does that and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listaalinks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaalinksBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the exception.
    int id;
    // A null lookup breaks to the exception below. For example, with txtURLs and txtlicencaituras
    // both absent, the message names txtURLs, which is looked up first.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imagenMateria;
      ImageView imagenMateria = ViewBindings.findChildViewById(rootView, id);
      if (imagenMateria == null) {
        break missingId;
      }

      id = R.id.txtURLs;
      TextView txtURLs = ViewBindings.findChildViewById(rootView, id);
      if (txtURLs == null) {
        break missingId;
      }

      id = R.id.txtlicencaituras;
      TextView txtlicencaituras = ViewBindings.findChildViewById(rootView, id);
      if (txtlicencaituras == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListaalinksBinding((RelativeLayout) rootView, imageView6, imagenMateria, txtURLs,
          txtlicencaituras);
    }
    // After a break, id holds the failed lookup, and getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
