/*
 * Binds the academy card layout, a FrameLayout root holding one text view with ID
 * txt_subscribe_now_user, to a typed field. The inflate overloads load
 * R.layout.fragment_academy_card and call bind. bind returns the binding if that one view is found
 * and otherwise throws NullPointerException naming the ID.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentAcademyCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtSubscribeNowUser;

  private FragmentAcademyCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtSubscribeNowUser) {
    this.rootView = rootView;
    this.txtSubscribeNowUser = txtSubscribeNowUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root detached and attaches it only through addView, so passing attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static FragmentAcademyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_academy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademyCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_subscribe_now_user;
      TextView txtSubscribeNowUser = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeNowUser == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; a root of any other type throws ClassCastException.
      return new FragmentAcademyCardBinding((FrameLayout) rootView, txtSubscribeNowUser);
    }
    // Reached only through the break above, so id is always txt_subscribe_now_user here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
