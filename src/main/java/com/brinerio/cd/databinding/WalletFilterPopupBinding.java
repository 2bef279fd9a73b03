/*
 * Binds wallet_filter_popup, a dialog layout with a DialogToolbarBinding header, a RadioGroup and
 * five RadioButtons for all, sent, received, pending and failed entries. inflate creates the tree
 * and passes it to bind. bind fetches each button, wraps the toolbar include in its own binding,
 * then fetches the group. The binding only holds references; which button is checked and what
 * happens on a change are left to the code that shows the dialog.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;

/**
 * Binds wallet_filter_popup: the wallet history filter dialog, its header and one radio button per filter.
 */
public final class WalletFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each RadioButton is held directly, so a caller can check one without going through
   * walletFilterRadioGroup.
   */
  @NonNull
  public final RadioButton displayAll;

  @NonNull
  public final RadioButton displayFailed;

  @NonNull
  public final RadioButton displayPending;

  @NonNull
  public final RadioButton displayReceived;

  @NonNull
  public final RadioButton displaySent;

  /**
   * A nested binding for the dialog header include, made from the view found under the toolbar ID.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  /**
   * Exposed so callers can set a listener on it or read the checked button's ID from it.
   */
  @NonNull
  public final RadioGroup walletFilterRadioGroup;

  private WalletFilterPopupBinding(@NonNull LinearLayout rootView, @NonNull RadioButton displayAll,
      @NonNull RadioButton displayFailed, @NonNull RadioButton displayPending,
      @NonNull RadioButton displayReceived, @NonNull RadioButton displaySent,
      @NonNull DialogToolbarBinding toolbar, @NonNull RadioGroup walletFilterRadioGroup) {
    this.rootView = rootView;
    this.displayAll = displayAll;
    this.displayFailed = displayFailed;
    this.displayPending = displayPending;
    this.displayReceived = displayReceived;
    this.displaySent = displaySent;
    this.toolbar = toolbar;
    this.walletFilterRadioGroup = walletFilterRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the dialog's own LinearLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.wallet_filter_popup, parent, false);
    // Attaching needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFilterPopupBinding bind(@NonNull View rootView) {
    int id;
    // Checks go in alphabetical order: the five display_* buttons, then toolbar, then
    // wallet_filter_radio_group. The buttons are found before the group because each lookup
    // searches the whole tree on its own.
    missingId: {
      id = R.id.display_all;
      RadioButton displayAll = ViewBindings.findChildViewById(rootView, id);
      if (displayAll == null) {
        break missingId;
      }

      id = R.id.display_failed;
      RadioButton displayFailed = ViewBindings.findChildViewById(rootView, id);
      if (displayFailed == null) {
        break missingId;
      }

      id = R.id.display_pending;
      RadioButton displayPending = ViewBindings.findChildViewById(rootView, id);
      if (displayPending == null) {
        break missingId;
      }

      id = R.id.display_received;
      RadioButton displayReceived = ViewBindings.findChildViewById(rootView, id);
      if (displayReceived == null) {
        break missingId;
      }

      id = R.id.display_sent;
      RadioButton displaySent = ViewBindings.findChildViewById(rootView, id);
      if (displaySent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // DialogToolbarBinding.bind does its own lookups in the header and may throw with an ID from
      // that include.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      id = R.id.wallet_filter_radio_group;
      RadioGroup walletFilterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletFilterRadioGroup == null) {
        break missingId;
      }

      // The cast requires the popup root to be a LinearLayout.
      return new WalletFilterPopupBinding((LinearLayout) rootView, displayAll, displayFailed,
          displayPending, displayReceived, displaySent, binding_toolbar, walletFilterRadioGroup);
    }
    // Names the ID that was being checked when the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
