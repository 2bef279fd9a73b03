/*
 * Gives typed access to the two required views of the fragment_user_card layout: a CardView and a
 * TextView under a FrameLayout root. inflate builds the tree without attaching it, adds it to
 * parent only when asked, and passes the root to bind. bind finds both children by ID, stops at
 * the first one missing, and otherwise wraps them with the root in a new binding.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentUserCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView showUserPremium;

  @NonNull
  public final TextView txtSubscribeNowUser;

  private FragmentUserCardBinding(@NonNull FrameLayout rootView,
      @NonNull CardView showUserPremium, @NonNull TextView txtSubscribeNowUser) {
    this.rootView = rootView;
    this.showUserPremium = showUserPremium;
    this.txtSubscribeNowUser = txtSubscribeNowUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, reaches bind. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCardBinding bind(@NonNull View rootView) {
    int id;
    // If show_user_premium is absent, id still holds R.id.show_user_premium at the break, and
    // txt_subscribe_now_user is never searched.
    missingId: {
      id = R.id.show_user_premium;
      CardView showUserPremium = ViewBindings.findChildViewById(rootView, id);
      if (showUserPremium == null) {
        break missingId;
      }

      id = R.id.txt_subscribe_now_user;
      TextView txtSubscribeNowUser = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeNowUser == null) {
        break missingId;
      }

      // ClassCastException results here if rootView is not a FrameLayout.
      return new FragmentUserCardBinding((FrameLayout) rootView, showUserPremium,
          txtSubscribeNowUser);
    }
    // Only the first missing ID in lookup order appears in the message; others that are also
    // missing go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
