/*
 * Binds the fragment_send_money layout to seven typed children: five TextViews, an EditText and a
 * FrameLayout. The layout can be inflated through either overload, or an existing view can be
 * passed to bind; both paths reach bind. bind looks each child up once, in constructor-argument
 * order, and throws a NullPointerException naming the first ID it cannot find. The resulting
 * fields are final, so later code reads these references without searching the view tree again.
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

public final class FragmentSendMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMny;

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

  private FragmentSendMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView addMny,
      @NonNull EditText amountInput, @NonNull TextView availBalanceMsg, @NonNull TextView avlBalance,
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
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the inflater returns the inflated root rather than
    // the parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.fragment_send_money, parent, false);
    // Only valid with a non-null parent; a null parent here makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMoneyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups stop at the first absence. For example, if both amount_input and tx are missing,
      // the error names amount_input and tx is never searched for.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new FragmentSendMoneyBinding((LinearLayout) rootView, addMny, amountInput,
          availBalanceMsg, avlBalance, backButton, readMore, tx);
    }
    // id was last set to the missing view's ID, so getResourceName reports its qualified name, for
    // example one ending in id/avl_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
