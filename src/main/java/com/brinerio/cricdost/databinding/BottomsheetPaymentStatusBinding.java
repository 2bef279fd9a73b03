/*
 * Wraps the views of a payment-status bottom sheet so callers reach them as typed, non-null
 * fields. Either inflate variant creates the layout and hands its root to bind. bind looks up each
 * child by ID and builds the object only when all seven are found. The first ID not found ends the
 * lookup and is reported by its resource name in a NullPointerException, so a returned binding
 * never holds a null view. getRoot gives back the same LinearLayout that bind received.
 */
package com.brinerio.cricdost.databinding;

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

/**
 * Binds bottomsheet_payment_status, the sheet that reports a payment's outcome.
 */
public final class BottomsheetPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtPaymentId;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  private BottomsheetPaymentStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone,
      @NonNull ImageView imgStatus, @NonNull TextView txtAmount, @NonNull TextView txtOrderId,
      @NonNull TextView txtPaymentId, @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgStatus = imgStatus;
    this.txtAmount = txtAmount;
    this.txtOrderId = txtOrderId;
    this.txtPaymentId = txtPaymentId;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.bottomsheet_payment_status, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so after a break id holds the ID that was
    // not found; for example, a layout lacking txt_amount breaks at the third step with id equal
    // to R.id.txt_amount.
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_payment_id;
      TextView txtPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentId == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException, after every child was found.
      return new BottomsheetPaymentStatusBinding((LinearLayout) rootView, btnDone, imgStatus,
          txtAmount, txtOrderId, txtPaymentId, txtStatus, txtTitle);
    }
    // Reached only through a break, and turns the stored ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
