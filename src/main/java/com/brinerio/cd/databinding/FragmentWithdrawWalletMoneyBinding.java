/*
 * Gives typed access to the views of the fragment_withdraw_wallet_money layout, which has a
 * LinearLayout root. inflate builds the tree without attaching it, adds it to parent only on
 * request, and passes the root to bind. bind looks up seven children by ID in a fixed order and
 * fails on the first one absent. When all are found, it wraps them with the root in a binding
 * whose fields are final.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentWithdrawWalletMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMny;

  /**
   * The only input field here; it is typed EditText, so a view with this ID of another class fails
   * the cast in bind.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView availBalanceMsg;

  @NonNull
  public final TextView avlBalance;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final TextView tx;

  private FragmentWithdrawWalletMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addMny, @NonNull EditText amountInput,
      @NonNull TextView availBalanceMsg, @NonNull TextView avlBalance,
      @NonNull FrameLayout backButton, @NonNull TextView readMore, @NonNull TextView tx) {
    this.rootView = rootView;
    this.addMny = addMny;
    this.amountInput = amountInput;
    this.availBalanceMsg = availBalanceMsg;
    this.avlBalance = avlBalance;
    this.backButton = backButton;
    this.readMore = readMore;
    this.tx = tx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawWalletMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes without a container to build
    // LayoutParams for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawWalletMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.fragment_withdraw_wallet_money, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawWalletMoneyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the break leaves it at the first ID not found. For
    // example, if add_mny and amount_input are found but avail_balance_msg is absent, id is
    // R.id.avail_balance_msg and the last four are skipped.
    missingId: {
      id = R.id.add_mny;
      TextView addMny = ViewBindings.findChildViewById(rootView, id);
      if (addMny == null) {
        break missingId;
      }

      id = R.id.amount_input;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.avail_balance_msg;
      TextView availBalanceMsg = ViewBindings.findChildViewById(rootView, id);
      if (availBalanceMsg == null) {
        break missingId;
      }

      id = R.id.avl_balance;
      TextView avlBalance = ViewBindings.findChildViewById(rootView, id);
      if (avlBalance == null) {
        break missingId;
      }

      // R.id.back_button is the same ID constant used by FragmentWalletBinding. IDs are app-wide,
      // and each binding only searches inside its own root.
      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentWithdrawWalletMoneyBinding((LinearLayout) rootView, addMny, amountInput,
          availBalanceMsg, avlBalance, backButton, readMore, tx);
    }
    // The exception message carries the full resource name of the single failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
