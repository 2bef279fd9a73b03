/*
 * Binds the add-wallet-money layout's eight child views to typed fields: an amount entry field, a
 * back button FrameLayout and six text views. The inflate overloads load
 * R.layout.fragment_add_wallet_money and pass the tree to bind. bind looks up add_mny,
 * amount_input, avail_balance_msg, avl_balance, back_button, help, read_more and tx in that order.
 * The first absent ID ends the lookup with an exception naming it; otherwise the LinearLayout root
 * and all eight views are stored in a new instance.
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

public final class FragmentAddWalletMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMny;

  /**
   * The only editable field in this binding; the other children are text views plus one
   * FrameLayout.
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
  public final TextView help;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final TextView tx;

  /**
   * Private, with bind as its only caller; bind passes views it has already checked for null, in
   * the same order as the fields.
   */
  private FragmentAddWalletMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView addMny,
      @NonNull EditText amountInput, @NonNull TextView availBalanceMsg, @NonNull TextView avlBalance,
      @NonNull FrameLayout backButton, @NonNull TextView help, @NonNull TextView readMore,
      @NonNull TextView tx) {
    this.rootView = rootView;
    this.addMny = addMny;
    this.amountInput = amountInput;
    this.availBalanceMsg = availBalanceMsg;
    this.avlBalance = avlBalance;
    this.backButton = backButton;
    this.help = help;
    this.readMore = readMore;
    this.tx = tx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWalletMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets parent set the root's layout parameters without adding
   * it. addView then attaches the root only on request, which requires a non-null parent.
   */
  @NonNull
  public static FragmentAddWalletMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_wallet_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWalletMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view's ID. If help
    // is absent, the first five views are found, the block breaks at the sixth lookup, the
    // exception names help, and read_more and tx are never searched.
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

      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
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

      return new FragmentAddWalletMoneyBinding((LinearLayout) rootView, addMny, amountInput,
          availBalanceMsg, avlBalance, backButton, help, readMore, tx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
