/*
 * Binds the views of the change-PIN dialog layout to typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload loads
 * R.layout.dialog_settings_change_pin and passes the new tree to bind. bind looks up thirteen
 * child IDs in a fixed order and, if all are found, wraps the toolbar view in its own binding
 * before building the instance. The root must be a LinearLayout, and the first missing ID ends the
 * bind with an exception that names it.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;

public final class DialogSettingsChangePinBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout; it is the same
   * view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPin;

  @NonNull
  public final LinearLayout layoutNewPin;

  @NonNull
  public final LinearLayout layoutOldPin;

  @NonNull
  public final FrameLayout layoutOtp;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final PinView newPinEntry;

  @NonNull
  public final PinView oldPinEntry;

  @NonNull
  public final PinView otpInputEntry;

  @NonNull
  public final LinearLayout otpMainLayout;

  @NonNull
  public final ProgressBar otpProgressBar;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView resendOtp;

  /**
   * Holds a nested binding for the toolbar sub-layout rather than a plain View, so the toolbar's
   * own children are reached through that binding's fields.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null; the constructor just stores them.
   */
  private DialogSettingsChangePinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotPin, @NonNull LinearLayout layoutNewPin,
      @NonNull LinearLayout layoutOldPin, @NonNull FrameLayout layoutOtp,
      @NonNull TextView mobileNumber, @NonNull PinView newPinEntry, @NonNull PinView oldPinEntry,
      @NonNull PinView otpInputEntry, @NonNull LinearLayout otpMainLayout,
      @NonNull ProgressBar otpProgressBar, @NonNull TextView positiveButton,
      @NonNull TextView resendOtp, @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.forgotPin = forgotPin;
    this.layoutNewPin = layoutNewPin;
    this.layoutOldPin = layoutOldPin;
    this.layoutOtp = layoutOtp;
    this.mobileNumber = mobileNumber;
    this.newPinEntry = newPinEntry;
    this.oldPinEntry = oldPinEntry;
    this.otpInputEntry = otpInputEntry;
    this.otpMainLayout = otpMainLayout;
    this.otpProgressBar = otpProgressBar;
    this.positiveButton = positiveButton;
    this.resendOtp = resendOtp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached, so the caller decides where the root
   * goes.
   */
  @NonNull
  public static DialogSettingsChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies layout
   * parameters for the root, and then adds the root itself. parent must be non-null whenever
   * attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogSettingsChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_settings_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsChangePinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break out of this block leaves id
    // holding the first ID that was not found, and later IDs are never checked. For example, if
    // layout_otp is missing, the block stops at the fourth lookup and the message names
    // layout_otp.
    missingId: {
      id = R.id.forgot_pin;
      TextView forgotPin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPin == null) {
        break missingId;
      }

      id = R.id.layout_new_pin;
      LinearLayout layoutNewPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPin == null) {
        break missingId;
      }

      id = R.id.layout_old_pin;
      LinearLayout layoutOldPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPin == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      FrameLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.new_pin_entry;
      PinView newPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (newPinEntry == null) {
        break missingId;
      }

      id = R.id.old_pin_entry;
      PinView oldPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (oldPinEntry == null) {
        break missingId;
      }

      id = R.id.otp_input_entry;
      PinView otpInputEntry = ViewBindings.findChildViewById(rootView, id);
      if (otpInputEntry == null) {
        break missingId;
      }

      id = R.id.otp_main_layout;
      LinearLayout otpMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpMainLayout == null) {
        break missingId;
      }

      id = R.id.otp_progress_bar;
      ProgressBar otpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (otpProgressBar == null) {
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
      // The toolbar is fetched as a plain View and only then bound, because it has its own binding
      // class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // The cast to LinearLayout happens only after every lookup succeeds; a root of any other
      // type throws ClassCastException here.
      return new DialogSettingsChangePinBinding((LinearLayout) rootView, forgotPin, layoutNewPin,
          layoutOldPin, layoutOtp, mobileNumber, newPinEntry, oldPinEntry, otpInputEntry,
          otpMainLayout, otpProgressBar, positiveButton, resendOtp, binding_toolbar);
    }
    // Turns the failing integer ID into its resource name for the message, which is thrown as
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
