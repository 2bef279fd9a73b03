/*
 * Binds the fragment_contact_info layout under a FrameLayout root. It holds text views and
 * LinearLayout groups for email, phone and location, two more text views, a details group and a
 * ProgressBar. inflate builds the tree and delegates to bind, which looks up all ten children by
 * id in a fixed order. An instance exists only when every child was found, so callers can use each
 * field without null checks. The first absent id stops binding with a NullPointerException naming
 * it.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class FragmentContactInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this is final and set once by the constructor; binding the tree
   * again yields a new instance rather than updating this one.
   */
  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailField;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationField;

  @NonNull
  public final TextView noContact;

  @NonNull
  public final TextView noLocation;

  @NonNull
  public final LinearLayout phoneField;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final LinearLayout showDetails;

  @NonNull
  public final ProgressBar showProgress;

  private FragmentContactInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView email,
      @NonNull LinearLayout emailField, @NonNull TextView location,
      @NonNull LinearLayout locationField, @NonNull TextView noContact,
      @NonNull TextView noLocation, @NonNull LinearLayout phoneField, @NonNull TextView phoneNo,
      @NonNull LinearLayout showDetails, @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.email = email;
    this.emailField = emailField;
    this.location = location;
    this.locationField = locationField;
    this.noContact = noContact;
    this.noLocation = noLocation;
    this.phoneField = phoneField;
    this.phoneNo = phoneNo;
    this.showDetails = showDetails;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so layout parameters that depend on a parent are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so the message after the block names the right view. Each
    // lookup searches only under this root, so ids also used by other layouts do not clash.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_field;
      LinearLayout emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_field;
      LinearLayout locationField = ViewBindings.findChildViewById(rootView, id);
      if (locationField == null) {
        break missingId;
      }

      id = R.id.no_contact;
      TextView noContact = ViewBindings.findChildViewById(rootView, id);
      if (noContact == null) {
        break missingId;
      }

      id = R.id.no_location;
      TextView noLocation = ViewBindings.findChildViewById(rootView, id);
      if (noLocation == null) {
        break missingId;
      }

      id = R.id.phone_field;
      LinearLayout phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.show_details;
      LinearLayout showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
        break missingId;
      }

      // Last of the ten lookups; reaching the return means every earlier one was non-null.
      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here; a root of another type throws
      // ClassCastException.
      return new FragmentContactInfoBinding((FrameLayout) rootView, email, emailField, location,
          locationField, noContact, noLocation, phoneField, phoneNo, showDetails, showProgress);
    }
    // For example, if email through no_contact were found but no_location is missing, the break
    // leaves id at no_location and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
