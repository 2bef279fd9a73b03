/*
 * Binds the fragment_subscribe_pro layout to typed children: two TextViews, a CardView, a
 * LinearLayout and a ViewPager2. Both inflate overloads end in bind, which looks each child up
 * once by ID in constructor-argument order. If a child is absent, bind throws a
 * NullPointerException naming the first missing ID. After that, callers use the final fields
 * directly without searching the view tree again.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brinerio.cd.R;

public final class FragmentSubscribeProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView proAmount;

  @NonNull
  public final CardView showUserPremium;

  @NonNull
  public final TextView txtAmtDesc;

  @NonNull
  public final LinearLayout txtSubscribeNow;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSubscribeProBinding(@NonNull LinearLayout rootView, @NonNull TextView proAmount,
      @NonNull CardView showUserPremium, @NonNull TextView txtAmtDesc,
      @NonNull LinearLayout txtSubscribeNow, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.proAmount = proAmount;
    this.showUserPremium = showUserPremium;
    this.txtAmtDesc = txtAmtDesc;
    this.txtSubscribeNow = txtSubscribeNow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching supplies matching layout parameters and keeps the
    // inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_subscribe_pro, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeProBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each missing child breaks out here with id still naming it, so later lookups are skipped.
    missingId: {
      id = R.id.pro_amount;
      TextView proAmount = ViewBindings.findChildViewById(rootView, id);
      if (proAmount == null) {
        break missingId;
      }

      id = R.id.show_user_premium;
      CardView showUserPremium = ViewBindings.findChildViewById(rootView, id);
      if (showUserPremium == null) {
        break missingId;
      }

      id = R.id.txt_amt_desc;
      TextView txtAmtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAmtDesc == null) {
        break missingId;
      }

      id = R.id.txt_subscribe_now;
      // findChildViewById returns its generic type, which is checked against the declared
      // LinearLayout at this assignment. A view of another type under this ID throws
      // ClassCastException, not the missing-view error.
      LinearLayout txtSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeNow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new FragmentSubscribeProBinding((LinearLayout) rootView, proAmount, showUserPremium,
          txtAmtDesc, txtSubscribeNow, viewPager);
    }
    // Turns the integer ID into a qualified name, for example one ending in id/view_pager, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
