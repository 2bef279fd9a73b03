/*
 * Binds the reward claim address form: six EditText fields for address and contact, a submit
 * TextView and an included toolbar, all under a LinearLayout root. inflate creates the tree and
 * funnels into bind. bind resolves the children in order and stops at the first missing id with a
 * NullPointerException naming it. The toolbar view is then wrapped by DialogToolbarBinding.bind,
 * so the toolbar field holds a nested binding rather than a view.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;

public final class RewardClaimAddressPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addCity;

  @NonNull
  public final EditText addContact;

  @NonNull
  public final EditText addLine1;

  @NonNull
  public final EditText addLine2;

  @NonNull
  public final EditText addPincode;

  @NonNull
  public final EditText addState;

  @NonNull
  public final TextView submit;

  /**
   * The nested binding for the included toolbar, built from the view found under R.id.toolbar; the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  /**
   * Only bind calls this, after every lookup and the nested toolbar bind have returned.
   */
  private RewardClaimAddressPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText addCity,
      @NonNull EditText addContact, @NonNull EditText addLine1, @NonNull EditText addLine2,
      @NonNull EditText addPincode, @NonNull EditText addState, @NonNull TextView submit,
      @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addCity = addCity;
    this.addContact = addContact;
    this.addLine1 = addLine1;
    this.addLine2 = addLine2;
    this.addPincode = addPincode;
    this.addState = addState;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller decides where the returned form goes.
   */
  @NonNull
  public static RewardClaimAddressPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardClaimAddressPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the form's root. Attaching is done separately with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reward_claim_address_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardClaimAddressPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run addCity, addContact, addLine1, addLine2, addPincode, addState, submit, toolbar.
    // A form missing several of them reports only the first in this order; for example, with
    // addLine2 and submit absent, the message names addLine2.
    missingId: {
      id = R.id.addCity;
      EditText addCity = ViewBindings.findChildViewById(rootView, id);
      if (addCity == null) {
        break missingId;
      }

      id = R.id.addContact;
      EditText addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.addLine1;
      EditText addLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addLine1 == null) {
        break missingId;
      }

      id = R.id.addLine2;
      EditText addLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addLine2 == null) {
        break missingId;
      }

      id = R.id.addPincode;
      EditText addPincode = ViewBindings.findChildViewById(rootView, id);
      if (addPincode == null) {
        break missingId;
      }

      id = R.id.addState;
      EditText addState = ViewBindings.findChildViewById(rootView, id);
      if (addState == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because only its presence is checked here; its
      // children are resolved by the nested bind on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind receives a non-null view. Anything
      // it throws propagates directly, bypassing the missing-id message below.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new RewardClaimAddressPopupBinding((LinearLayout) rootView, addCity, addContact,
          addLine1, addLine2, addPincode, addState, submit, binding_toolbar);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
