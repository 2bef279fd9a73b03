/*
 * Wraps the dialog_add_official layout so callers reach its child views and included toolbar
 * through typed final fields instead of repeated lookups. Both inflate overloads build the view
 * tree and end in bind, and bind can also take a root that was inflated elsewhere. bind resolves
 * every required view once. It either returns a complete instance or throws at the first absent
 * view, so a caller never receives a partly filled binding.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * non-null once an object exists.
 */
public final class DialogAddOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final Spinner spnPerUnit;

  /**
   * Holds the nested binding rather than the raw toolbar view, so the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  private DialogAddOfficialBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAmount,
      @NonNull EditText edtDescription, @NonNull TextView positiveButton,
      @NonNull Spinner spnPerUnit, @NonNull DialogToolbarBinding toolbar,
      @NonNull TextView txtMobile, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.edtDescription = edtDescription;
    this.positiveButton = positiveButton;
    this.spnPerUnit = spnPerUnit;
    this.toolbar = toolbar;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; a non-null parent only supplies matching layout
    // parameters. Attaching happens through addView below, so when attachToParent is true, parent
    // must be non-null or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths, attached or not, go through the same checks in bind.
    return bind(root);
  }

  @NonNull
  public static DialogAddOfficialBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Views are checked in a fixed order, so when several are absent the error names the earliest.
    // For example, if both edt_amount and txt_name are missing, id still holds R.id.edt_amount
    // when the block is left.
    missingId: {
      id = R.id.edt_amount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_description;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.spn_per_unit;
      Spinner spnPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (spnPerUnit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped by DialogToolbarBinding.bind, which reads
      // the included layout's own children.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new DialogAddOfficialBinding((LinearLayout) rootView, edtAmount, edtDescription,
          positiveButton, spnPerUnit, binding_toolbar, txtMobile, txtName);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message, for example one ending in id/txt_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
