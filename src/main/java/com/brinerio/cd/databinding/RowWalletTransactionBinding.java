/*
 * Binds the view tree of R.layout.row_wallet_transaction to eleven typed child fields under a
 * LinearLayout root. The inflate overloads create the tree and then call bind. bind performs every
 * lookup in a fixed order and stops at the first id with no view. A completed instance therefore
 * never holds a null view. Fields are final and public, so callers read and update the views
 * directly, while the class itself only holds references.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowWalletTransactionBinding implements ViewBinding {
  /**
   * Root of this row as LinearLayout; getRoot exposes it with that type, backed by the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * A LinearLayout below the root, found by id; it is not the root even though both share the
   * LinearLayout type.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView payeeDescription;

  @NonNull
  public final TextView paymentDescription;

  @NonNull
  public final TextView paymentSymbol;

  @NonNull
  public final ImageView paymentTypeArrow;

  @NonNull
  public final CircleImageView paymentTypeImage;

  @NonNull
  public final TextView rupeesSymbol;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionId;

  /**
   * Private, so instances arise only from bind once every argument has been checked non-null; each
   * field is assigned exactly once.
   */
  private RowWalletTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout card, @NonNull TextView payeeDescription,
      @NonNull TextView paymentDescription, @NonNull TextView paymentSymbol,
      @NonNull ImageView paymentTypeArrow, @NonNull CircleImageView paymentTypeImage,
      @NonNull TextView rupeesSymbol, @NonNull TextView status, @NonNull TextView transactionDate,
      @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.amount = amount;
    this.card = card;
    this.payeeDescription = payeeDescription;
    this.paymentDescription = paymentDescription;
    this.paymentSymbol = paymentSymbol;
    this.paymentTypeArrow = paymentTypeArrow;
    this.paymentTypeImage = paymentTypeImage;
    this.rupeesSymbol = rupeesSymbol;
    this.status = status;
    this.transactionDate = transactionDate;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachment is off, so the inflater builds no container LayoutParams for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is always this layout's root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.row_wallet_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWalletTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each null lookup breaks past the constructor to the throw, so the return is
    // reached only with all eleven views present.
    missingId: {
      // id is set before each lookup so that after a break it names the failing view. Example: if
      // status is the only one missing, eight lookups succeed and id holds R.id.status when the
      // ninth breaks.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.payee_description;
      TextView payeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (payeeDescription == null) {
        break missingId;
      }

      id = R.id.payment_description;
      TextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      // This id is camelCase while neighbours such as payee_description are snake_case; each
      // constant must match the layout's spelling exactly.
      id = R.id.paymentSymbol;
      TextView paymentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (paymentSymbol == null) {
        break missingId;
      }

      id = R.id.paymentTypeArrow;
      ImageView paymentTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeArrow == null) {
        break missingId;
      }

      id = R.id.payment_type_image;
      CircleImageView paymentTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeImage == null) {
        break missingId;
      }

      id = R.id.rupeesSymbol;
      TextView rupeesSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rupeesSymbol == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root passed to bind is of another
      // class.
      return new RowWalletTransactionBinding((LinearLayout) rootView, amount, card,
          payeeDescription, paymentDescription, paymentSymbol, paymentTypeArrow, paymentTypeImage,
          rupeesSymbol, status, transactionDate, transactionId);
    }
    // Converts the failing id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout missing one of these ids fails at bind time
    // instead of at later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
