/*
 * Gives typed access to the views of one admin_list layout: a CircleImageView, three text views
 * and the root LinearLayout. Both inflate overloads inflate the layout unattached and hand the
 * tree to bind. bind looks up each child by id and returns the holder only if all of them are
 * present; otherwise it throws, naming the resource of the missing id.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdminListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNo;

  /**
   * Refers to the same LinearLayout as the private root; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final TextView role;

  private AdminListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView image,
      @NonNull TextView name, @NonNull TextView phoneNo, @NonNull LinearLayout playerLayout,
      @NonNull TextView role) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.phoneNo = phoneNo;
    this.playerLayout = playerLayout;
    this.role = role;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and the view is attached afterwards if
    // asked. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.admin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it can never be the missing view.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout playerLayout = (LinearLayout) rootView;

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      return new AdminListBinding((LinearLayout) rootView, image, name, phoneNo, playerLayout,
          role);
    }
    // Reached only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
