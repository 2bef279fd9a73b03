/*
 * Binds the row_cric360_academy layout, a FrameLayout root with one image and five text views, to
 * public final fields. inflate creates the tree and optionally adds it to a parent, then calls
 * bind. bind finds the six children by id in the order the fields are declared and stops at the
 * first missing one with a NullPointerException naming it. Instances are built only by bind, so
 * every field is set.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class RowCric360AcademyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAcademy;

  @NonNull
  public final TextView txtAcademy;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAvgRating;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtReviewCount;

  /**
   * Arguments follow the lookup order in bind, with the root first.
   */
  private RowCric360AcademyBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAcademy,
      @NonNull TextView txtAcademy, @NonNull TextView txtAmount, @NonNull TextView txtAvgRating,
      @NonNull TextView txtLocation, @NonNull TextView txtReviewCount) {
    this.rootView = rootView;
    this.imgAcademy = imgAcademy;
    this.txtAcademy = txtAcademy;
    this.txtAmount = txtAmount;
    this.txtAvgRating = txtAvgRating;
    this.txtLocation = txtLocation;
    this.txtReviewCount = txtReviewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is not in any hierarchy yet.
   */
  @NonNull
  public static RowCric360AcademyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCric360AcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated root rather than the parent. addView
    // attaches it on request, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.row_cric360_academy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCric360AcademyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Six lookups run in turn. For example, if txt_amount and txt_location are both absent, the
    // break after txt_amount leaves id at that value, so the message names txt_amount and
    // txt_location is never searched.
    missingId: {
      id = R.id.img_academy;
      ImageView imgAcademy = ViewBindings.findChildViewById(rootView, id);
      if (imgAcademy == null) {
        break missingId;
      }

      id = R.id.txt_academy;
      TextView txtAcademy = ViewBindings.findChildViewById(rootView, id);
      if (txtAcademy == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_avg_rating;
      TextView txtAvgRating = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgRating == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_review_count;
      TextView txtReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all six
      // children were found.
      return new RowCric360AcademyBinding((FrameLayout) rootView, imgAcademy, txtAcademy,
          txtAmount, txtAvgRating, txtLocation, txtReviewCount);
    }
    // getResourceName turns id into its qualified resource name, so the error shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
