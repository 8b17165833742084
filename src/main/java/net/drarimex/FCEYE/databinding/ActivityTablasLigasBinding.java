/*
 * Binds the activity_tablas_ligas layout to final references for thirteen of its views and its
 * RelativeLayout root. inflate turns the layout resource into a view tree and passes the root to
 * bind. bind looks up each ID beneath that root in a fixed order. It either builds the binding
 * with all thirteen views or throws an exception naming the first one missing.
 */
package net.drarimex.FCEYE.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.drarimex.FCEYE.R;

public final class ActivityTablasLigasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A ListView; the binding sets no adapter on it, so its rows come from whatever adapter the
   * caller sets.
   */
  @NonNull
  public final ListView listaEnlacesTabla;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView subtitulo;

  /**
   * Looked up by R.id.subtitulo_dos; the field name drops the underscore, so search the layout for
   * subtitulo_dos.
   */
  @NonNull
  public final TextView subtituloDos;

  @NonNull
  public final TextView titulo;

  /**
   * The AndroidX AppCompat Toolbar; a platform Toolbar with this ID would fail with
   * ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * An ImageButton, unlike the other toolbar views here, which are ImageView or LinearLayout.
   */
  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final ImageView toolbarLogOutWeb;

  @NonNull
  public final ImageView toolbarLogoWeb;

  @NonNull
  public final ImageView toolbarProfileWeb;

  @NonNull
  public final LinearLayout toolbarWebView;

  /**
   * Several parameters share a type: four ImageViews, three TextViews and two LinearLayouts. The
   * positional call in bind must keep this order, or views would land in the wrong fields without
   * a compile error.
   */
  private ActivityTablasLigasBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout, @NonNull ListView listaEnlacesTabla,
      @NonNull RelativeLayout progressBar, @NonNull TextView subtitulo,
      @NonNull TextView subtituloDos, @NonNull TextView titulo, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarBack, @NonNull ImageView toolbarLogOutWeb,
      @NonNull ImageView toolbarLogoWeb, @NonNull ImageView toolbarProfileWeb,
      @NonNull LinearLayout toolbarWebView) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayout = linearLayout;
    this.listaEnlacesTabla = listaEnlacesTabla;
    this.progressBar = progressBar;
    this.subtitulo = subtitulo;
    this.subtituloDos = subtituloDos;
    this.titulo = titulo;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarLogOutWeb = toolbarLogOutWeb;
    this.toolbarLogoWeb = toolbarLogoWeb;
    this.toolbarProfileWeb = toolbarProfileWeb;
    this.toolbarWebView = toolbarWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTablasLigasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the root take layout params from parent while inflate still
   * returns the root rather than parent. A true attachToParent with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityTablasLigasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tablas_ligas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTablasLigasBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup breaks out here with id still set to the view it was looking for, so the
    // code after the block can name it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listaEnlacesTabla;
      ListView listaEnlacesTabla = ViewBindings.findChildViewById(rootView, id);
      if (listaEnlacesTabla == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitulo;
      TextView subtitulo = ViewBindings.findChildViewById(rootView, id);
      if (subtitulo == null) {
        break missingId;
      }

      id = R.id.subtitulo_dos;
      TextView subtituloDos = ViewBindings.findChildViewById(rootView, id);
      if (subtituloDos == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarLogOutWeb;
      ImageView toolbarLogOutWeb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogOutWeb == null) {
        break missingId;
      }

      id = R.id.toolbarLogoWeb;
      ImageView toolbarLogoWeb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoWeb == null) {
        break missingId;
      }

      id = R.id.toolbarProfileWeb;
      ImageView toolbarProfileWeb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileWeb == null) {
        break missingId;
      }

      id = R.id.toolbarWebView;
      LinearLayout toolbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityTablasLigasBinding((RelativeLayout) rootView, image, linearLayout,
          listaEnlacesTabla, progressBar, subtitulo, subtituloDos, titulo, toolbar, toolbarBack,
          toolbarLogOutWeb, toolbarLogoWeb, toolbarProfileWeb, toolbarWebView);
    }
    // Example: a layout without toolbarBack makes the block break with id equal to
    // R.id.toolbarBack, and the message ends with the resource name for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
