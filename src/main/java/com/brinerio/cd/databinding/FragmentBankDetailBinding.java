/*
 * Binds the bank detail layout's fifteen child views to typed fields: four entry fields for
 * account number, its re-entry, IFSC and email, several text views, a back arrow, a progress bar
 * and two LinearLayout sections. Either inflate overload loads R.layout.fragment_bank_detail and
 * passes the tree to bind. bind resolves the IDs in alphabetical order and throws on the first one
 * missing. A binding therefore exists only when all fifteen views were found and the root is a
 * LinearLayout.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentBankDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, like reEnterAccNo, ifsc and emailId; these four are the only editable
   * fields here. accountNumber, ifscCode and accountMailId are text views.
   */
  @NonNull
  public final EditText accNo;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView accountMailId;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final FrameLayout backArrow;

  @NonNull
  public final TextView bankDetail;

  @NonNull
  public final EditText emailId;

  @NonNull
  public final EditText ifsc;

  @NonNull
  public final TextView ifscCode;

  @NonNull
  public final TextView ifscDetail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText reEnterAccNo;

  @NonNull
  public final TextView withdraw;

  @NonNull
  public final TextView withdrawAccountBtn;

  @NonNull
  public final LinearLayout withdrawLayout;

  /**
   * Takes all sixteen views, the root first, in the same order as the fields. Being private, it is
   * reached only through bind after every lookup has succeeded.
   */
  private FragmentBankDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText accNo,
      @NonNull LinearLayout accountLayout, @NonNull TextView accountMailId,
      @NonNull TextView accountNumber, @NonNull FrameLayout backArrow,
      @NonNull TextView bankDetail, @NonNull EditText emailId, @NonNull EditText ifsc,
      @NonNull TextView ifscCode, @NonNull TextView ifscDetail, @NonNull ProgressBar progress,
      @NonNull EditText reEnterAccNo, @NonNull TextView withdraw,
      @NonNull TextView withdrawAccountBtn, @NonNull LinearLayout withdrawLayout) {
    this.rootView = rootView;
    this.accNo = accNo;
    this.accountLayout = accountLayout;
    this.accountMailId = accountMailId;
    this.accountNumber = accountNumber;
    this.backArrow = backArrow;
    this.bankDetail = bankDetail;
    this.emailId = emailId;
    this.ifsc = ifsc;
    this.ifscCode = ifscCode;
    this.ifscDetail = ifscDetail;
    this.progress = progress;
    this.reEnterAccNo = reEnterAccNo;
    this.withdraw = withdraw;
    this.withdrawAccountBtn = withdrawAccountBtn;
    this.withdrawLayout = withdrawLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater so the root gets matching layout parameters, keeps the root
   * detached, and adds it with addView only if attachToParent is true. With a null parent, that
   * addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so after a break id names the first missing
    // view, and the views after it are not searched. For example, with ifsc present but ifsc_code
    // missing, eight lookups succeed, the ninth breaks, and the message names ifsc_code.
    missingId: {
      id = R.id.acc_no;
      EditText accNo = ViewBindings.findChildViewById(rootView, id);
      if (accNo == null) {
        break missingId;
      }

      id = R.id.account_layout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_mail_id;
      TextView accountMailId = ViewBindings.findChildViewById(rootView, id);
      if (accountMailId == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      FrameLayout backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bank_detail;
      TextView bankDetail = ViewBindings.findChildViewById(rootView, id);
      if (bankDetail == null) {
        break missingId;
      }

      id = R.id.email_id;
      EditText emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      // ifsc is an EditText while ifsc_code, looked up next, is a TextView; each ID must match its
      // declared type in the layout.
      id = R.id.ifsc;
      EditText ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.ifsc_code;
      TextView ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.ifsc_detail;
      TextView ifscDetail = ViewBindings.findChildViewById(rootView, id);
      if (ifscDetail == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.re_enter_acc_no;
      EditText reEnterAccNo = ViewBindings.findChildViewById(rootView, id);
      if (reEnterAccNo == null) {
        break missingId;
      }

      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_account_btn;
      TextView withdrawAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAccountBtn == null) {
        break missingId;
      }

      id = R.id.withdraw_layout;
      LinearLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of the wrong type is reported by
      // ClassCastException only after every child ID has been found.
      return new FragmentBankDetailBinding((LinearLayout) rootView, accNo, accountLayout,
          accountMailId, accountNumber, backArrow, bankDetail, emailId, ifsc, ifscCode, ifscDetail,
          progress, reEnterAccNo, withdraw, withdrawAccountBtn, withdrawLayout);
    }
    // getResourceName turns the stored integer ID into its full resource name, so the message
    // names the ID instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
