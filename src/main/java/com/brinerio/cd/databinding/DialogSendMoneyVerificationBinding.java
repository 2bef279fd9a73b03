/*
 * Binds the dialog_send_money_verification layout to typed fields. These cover its amount and
 * currency text, the player name, location and image views, a PIN entry view, a progress bar, the
 * resend and send controls, and an included toolbar. Both inflate overloads create the tree and
 * call bind. bind resolves eleven child views, wraps the toolbar in its own binding, and builds
 * the object only when all of them are present. The fields are final and set once in the private
 * constructor, so an instance keeps pointing at the views of the tree it was bound from.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class DialogSendMoneyVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendMoney;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView moneyToTransfer;

  /**
   * A nested LinearLayout distinct from rootView. It is looked up like any other child, so the
   * layout must carry opt_verification_layout or bind fails.
   */
  @NonNull
  public final LinearLayout optVerificationLayout;

  /**
   * PinView from the com.chaos.view library. The view under otp_input must be of that class, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PinView otpInput;

  @NonNull
  public final TextView playerLocation;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final CircleImageView playerProfileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resendOtp;

  /**
   * Holds the toolbar's nested binding, so its inner views are reached through this field rather
   * than through a raw View.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  private DialogSendMoneyVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSendMoney, @NonNull TextView currencySymbol,
      @NonNull TextView moneyToTransfer, @NonNull LinearLayout optVerificationLayout,
      @NonNull PinView otpInput, @NonNull TextView playerLocation, @NonNull TextView playerName,
      @NonNull CircleImageView playerProfileImage, @NonNull ProgressBar progressBar,
      @NonNull TextView resendOtp, @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnSendMoney = btnSendMoney;
    this.currencySymbol = currencySymbol;
    this.moneyToTransfer = moneyToTransfer;
    this.optVerificationLayout = optVerificationLayout;
    this.otpInput = otpInput;
    this.playerLocation = playerLocation;
    this.playerName = playerName;
    this.playerProfileImage = playerProfileImage;
    this.progressBar = progressBar;
    this.resendOtp = resendOtp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMoneyVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, which is valid because addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMoneyVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_send_money_verification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMoneyVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookups run in a fixed order, and the first absent view ends the block. For example, if
    // progress_bar and resend_otp are both missing, id holds R.id.progress_bar and only that name
    // is reported.
    missingId: {
      id = R.id.btn_send_money;
      TextView btnSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.currency_symbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.money_to_transfer;
      TextView moneyToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (moneyToTransfer == null) {
        break missingId;
      }

      id = R.id.opt_verification_layout;
      LinearLayout optVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (optVerificationLayout == null) {
        break missingId;
      }

      id = R.id.otp_input;
      PinView otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.player_location;
      TextView playerLocation = ViewBindings.findChildViewById(rootView, id);
      if (playerLocation == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // This id is R.id.playerProfileImage, spelled in camel case unlike its neighbours, so the
      // layout must use exactly that name for the lookup to succeed.
      id = R.id.playerProfileImage;
      CircleImageView playerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (playerProfileImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      // The toolbar is checked last, so a missing toolbar is reported only after the other ten
      // views were found. Its view is then passed to DialogToolbarBinding.bind for the nested
      // binding.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // Runs only after every lookup succeeded; the cast requires a LinearLayout root, otherwise
      // it throws ClassCastException.
      return new DialogSendMoneyVerificationBinding((LinearLayout) rootView, btnSendMoney,
          currencySymbol, moneyToTransfer, optVerificationLayout, otpInput, playerLocation,
          playerName, playerProfileImage, progressBar, resendOtp, binding_toolbar);
    }
    // Turns the failing id into its package:type/entry resource name, so the thrown message
    // identifies the absent view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
