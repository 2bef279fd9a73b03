/*
 * Holds the views of activity_login, found once by id, so a screen reaches them as typed fields.
 * inflate builds the layout and passes it to bind. bind checks each required view in turn and
 * throws at the first absent one, naming its id. The root must be a LinearLayout.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brinerio.cricdost.R;

/**
 * Binds activity_login: name (signup only), mobile number and PIN.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPin;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtSwitch;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText edtMobile, @NonNull EditText edtName, @NonNull EditText edtPin, @NonNull TextView title, @NonNull TextView txtSwitch) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtPin = edtPin;
    this.title = title;
    this.txtSwitch = txtSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with parent for its layout parameters but not attached; when
   * attachToParent is true it is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so a break out of this block leaves the missing
    // view's id for the message below.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pin;
      EditText edtPin = ViewBindings.findChildViewById(rootView, id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_switch;
      TextView txtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnSubmit, edtMobile, edtName, edtPin, title, txtSwitch);
    }
    // getResourceName gives the id's full name, in the form package:id/name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
