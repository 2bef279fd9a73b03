/*
 * Binds the user review dialog layout's text entry, rating bar, positive button and toolbar to
 * typed fields. The inflate overloads load R.layout.dialog_user_review and pass the tree to bind.
 * bind resolves four IDs in order and wraps the toolbar view in its own binding. On the first ID
 * it cannot find, it throws an exception naming that ID.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;

public final class DialogUserReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtReview;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * A nested binding for the toolbar sub-layout; the toolbar's children are reached through it,
   * not through this class.
   */
  @NonNull
  public final DialogToolbarBinding toolbar;

  private DialogUserReviewBinding(@NonNull LinearLayout rootView, @NonNull EditText edtReview,
      @NonNull TextView positiveButton, @NonNull RatingBar ratingBar,
      @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.edtReview = edtReview;
    this.positiveButton = positiveButton;
    this.ratingBar = ratingBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only to get layout parameters and attaches the root by hand
   * afterwards, so attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was missing.
    // With rating_bar absent, edt_review and positive_button are found, the block breaks at the
    // third step, and toolbar is never searched.
    missingId: {
      id = R.id.edt_review;
      EditText edtReview = ViewBindings.findChildViewById(rootView, id);
      if (edtReview == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      return new DialogUserReviewBinding((LinearLayout) rootView, edtReview, positiveButton,
          ratingBar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
