/*
 * Holds the views of fragment_admin_list: a RecyclerView and a ProgressBar under a FrameLayout
 * root. The inflate overloads produce the tree and pass it to bind. bind requires both children
 * and reports the first missing one by its resource name.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class FragmentAdminListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * List view found under the root by the admin_list id; bind fails if it is absent.
   */
  @NonNull
  public final RecyclerView adminList;

  @NonNull
  public final ProgressBar showProgress;

  private FragmentAdminListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView adminList, @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.adminList = adminList;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. With attachToParent true the root is added below, and a null
    // parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_admin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so if admin_list is missing, the show_progress lookup never
    // runs.
    missingId: {
      id = R.id.admin_list;
      RecyclerView adminList = ViewBindings.findChildViewById(rootView, id);
      if (adminList == null) {
        break missingId;
      }

      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentAdminListBinding((FrameLayout) rootView, adminList, showProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
