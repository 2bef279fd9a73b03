/*
 * Binds the dialog_settings_change_number layout. It exposes the country code picker, mobile entry
 * field, PIN input, two section layouts, text views and an included toolbar as typed final fields.
 * The inflate overloads inflate the layout and delegate to bind. bind looks up ten children in a
 * fixed order and stops at the first missing one with a NullPointerException that names it.
 * Otherwise it returns an object whose references never change.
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

import com.chaos.view.PinView;
import com.hbb20.CountryCodePicker;
import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;

/**
 * The constructor is private, so every instance comes from bind with all views already found.
 */
public final class DialogSettingsChangeNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correctMobile;

  /**
   * CountryCodePicker from the com.hbb20 library. The view with id country_code must be of this
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final EditText edtMobile;

  /**
   * layoutMobile and layoutOtp are separate LinearLayouts inside the root. Both are required, so a
   * layout lacking either one fails to bind.
   */
  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final PinView otpInput;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView resendOtp;

  /**
   * Holds the included toolbar's binding rather than its root view, so the toolbar's children are
   * reached through this field.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  private DialogSettingsChangeNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView correctMobile, @NonNull CountryCodePicker countryCode,
      @NonNull EditText edtMobile, @NonNull LinearLayout layoutMobile,
      @NonNull LinearLayout layoutOtp, @NonNull TextView mobileNumber, @NonNull PinView otpInput,
      @NonNull TextView positiveButton, @NonNull TextView resendOtp,
      @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.correctMobile = correctMobile;
    this.countryCode = countryCode;
    this.edtMobile = edtMobile;
    this.layoutMobile = layoutMobile;
    this.layoutOtp = layoutOtp;
    this.mobileNumber = mobileNumber;
    this.otpInput = otpInput;
    this.positiveButton = positiveButton;
    this.resendOtp = resendOtp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching, so the inflater only uses parent, when non-null, to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_settings_change_number, parent, false);
    if (attachToParent) {
      // Attaching is done here, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsChangeNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was absent. For
    // example, if country_code and otp_input are both missing, country_code is reported, because
    // it is checked earlier.
    missingId: {
      id = R.id.correct_mobile;
      TextView correctMobile = ViewBindings.findChildViewById(rootView, id);
      if (correctMobile == null) {
        break missingId;
      }

      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.otp_input;
      PinView otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup and is wrapped by DialogToolbarBinding.bind, which reads
      // the included layout's own children.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // Reached only when all ten lookups succeeded. The cast needs the layout's root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new DialogSettingsChangeNumberBinding((LinearLayout) rootView, correctMobile,
          countryCode, edtMobile, layoutMobile, layoutOtp, mobileNumber, otpInput, positiveButton,
          resendOtp, binding_toolbar);
    }
    // For example, a missing layout_otp yields a message ending in package:id/layout_otp, from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
