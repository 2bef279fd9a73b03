/*
 * Holds the ten views of fragment_profile_edit under a LinearLayout root: two Buttons, an
 * ImageView, an EditText, a CircleImageView, two Spinners, two TextViews and the included toolbar
 * wrapped in its own LayoutToolbarBinding. inflate creates the tree and hands it to bind, which
 * checks each ID in turn. bind either builds the binding or throws naming the first ID that is
 * absent.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of fragment_profile_edit, the profile form.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as an ImageView, not a Button, despite its name. The layout must declare an ImageView or
   * subclass at btn_select_img, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView btnSelectImg;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final Spinner spnGender;

  @NonNull
  public final Spinner spnSkills;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Held as a TextView, unlike edtName, which is the only EditText here.
   */
  @NonNull
  public final TextView txtDob;

  @NonNull
  public final TextView txtLocation;

  /**
   * Private: only bind calls it, after all ten lookups succeed, passing the toolbar as its nested
   * binding.
   */
  private FragmentProfileEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull ImageView btnSelectImg, @NonNull Button btnSubmit, @NonNull EditText edtName, @NonNull CircleImageView imgUser, @NonNull Spinner spnGender, @NonNull Spinner spnSkills, @NonNull LayoutToolbarBinding toolbar, @NonNull TextView txtDob, @NonNull TextView txtLocation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelectImg = btnSelectImg;
    this.btnSubmit = btnSubmit;
    this.edtName = edtName;
    this.imgUser = imgUser;
    this.spnGender = spnGender;
    this.spnSkills = spnSkills;
    this.toolbar = toolbar;
    this.txtDob = txtDob;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Checked after btn_cancel: if btn_cancel and btn_select_img were both absent, the error
      // would name btn_cancel only.
      id = R.id.btn_select_img;
      ImageView btnSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImg == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.spn_gender;
      Spinner spnGender = ViewBindings.findChildViewById(rootView, id);
      if (spnGender == null) {
        break missingId;
      }

      id = R.id.spn_skills;
      Spinner spnSkills = ViewBindings.findChildViewById(rootView, id);
      if (spnSkills == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and converted by LayoutToolbarBinding.bind once it is known to be
      // present.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before txt_dob and txt_location are checked, so the nested binding is built even if a
      // later ID then turns out to be missing.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txt_dob;
      TextView txtDob = ViewBindings.findChildViewById(rootView, id);
      if (txtDob == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new FragmentProfileEditBinding((LinearLayout) rootView, btnCancel, btnSelectImg, btnSubmit, edtName, imgUser, spnGender, spnSkills, binding_toolbar, txtDob, txtLocation);
    }
    // Reports the ID left in id by the failed lookup, using its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
