/*
 * Binds the date filter layout to typed fields: a start date field, an end date field, a submit
 * button and a toolbar. The inflate overloads load R.layout.filter_date_layout and call bind. bind
 * resolves btn_submit, toolbar, txt_end_date and txt_start_date in that order and throws on the
 * first one that is absent. The root LinearLayout is stored twice, as rootView and as
 * customDialogLayoutDesignUserInput.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.customViews.CricDostEditText;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;

public final class FilterDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final DialogToolbarBinding toolbar;

  @NonNull
  public final CricDostEditText txtEndDate;

  @NonNull
  public final CricDostEditText txtStartDate;

  private FilterDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout customDialogLayoutDesignUserInput,
      @NonNull DialogToolbarBinding toolbar, @NonNull CricDostEditText txtEndDate,
      @NonNull CricDostEditText txtStartDate) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.toolbar = toolbar;
    this.txtEndDate = txtEndDate;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static FilterDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // There is no lookup and no null check here because the root itself is cast. A root that is
      // not a LinearLayout fails with ClassCastException before any later ID is checked.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the two date fields are looked up. If toolbar exists
      // but a date field is missing, this nested bind has already run by the time the exception is
      // thrown.
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      id = R.id.txt_end_date;
      CricDostEditText txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txt_start_date;
      CricDostEditText txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      return new FilterDateLayoutBinding((LinearLayout) rootView, btnSubmit,
          customDialogLayoutDesignUserInput, binding_toolbar, txtEndDate, txtStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
