/*
 * Binds the dialog_add_new_player layout to typed fields. inflate creates the view tree and hands
 * it to bind, which looks up each required child by id in a fixed order. bind builds the nested
 * toolbar binding from the toolbar view, then passes everything to the private constructor. The
 * first id not found stops the lookups and throws, with the resource name in the message.
 */
package com.brinerio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.brinerio.cricdost.customViews.CricDostEditText;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.search.R;

public final class DialogAddNewPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final CricDostEditText edtMobile;

  @NonNull
  public final CricDostEditText edtName;

  @NonNull
  public final ImageView imgPlayerDp;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FrameLayout selectLogo;

  @NonNull
  public final DialogToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind after every child has been found non-null.
   */
  private DialogAddNewPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker countryCode, @NonNull CricDostEditText edtMobile,
      @NonNull CricDostEditText edtName, @NonNull ImageView imgPlayerDp,
      @NonNull TextView positiveButton, @NonNull FrameLayout progressBar,
      @NonNull FrameLayout selectLogo, @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.imgPlayerDp = imgPlayerDp;
    this.positiveButton = positiveButton;
    this.progressBar = progressBar;
    this.selectLogo = selectLogo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so bind receives the layout root itself,
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_add_new_player, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewPlayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if edt_mobile is absent, country_code has already passed, and the
    // lookups for edt_name onward never run.
    missingId: {
      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      CricDostEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_name;
      CricDostEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.img_player_dp;
      ImageView imgPlayerDp = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerDp == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_logo;
      FrameLayout selectLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is an included layout, and DialogToolbarBinding.bind
      // then does its own checks on the views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogAddNewPlayerBinding((LinearLayout) rootView, countryCode, edtMobile, edtName,
          imgPlayerDp, positiveButton, progressBar, selectLogo, binding_toolbar);
    }
    // getResourceName returns the full package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
