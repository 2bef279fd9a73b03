/*
 * Binds the fragment_recipient layout to four typed children: a FrameLayout, a LinearLayout, an
 * EditText and a RecyclerView. Both inflate overloads funnel into bind, which resolves each child
 * once by ID in a fixed order. If a child is absent, bind throws a NullPointerException naming the
 * first ID it cannot find. getRoot returns the same LinearLayout that was handed to bind.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final EditText searchPlayerName;

  @NonNull
  public final RecyclerView transferToRecyclerView;

  private FragmentRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull LinearLayout noData,
      @NonNull EditText searchPlayerName, @NonNull RecyclerView transferToRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.noData = noData;
    this.searchPlayerName = searchPlayerName;
    this.transferToRecyclerView = transferToRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters for that
    // parent while still returning the root itself. A parent is required when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipientBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor. id still holds
    // the ID last tried, which is the missing one.
    missingId: {
      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.searchPlayerName;
      EditText searchPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (searchPlayerName == null) {
        break missingId;
      }

      id = R.id.transferToRecyclerView;
      RecyclerView transferToRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transferToRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentRecipientBinding((LinearLayout) rootView, backButton, noData,
          searchPlayerName, transferToRecyclerView);
    }
    // getResourceName turns the numeric ID into a qualified name. For example, a missing search
    // field is reported by a name ending in id/searchPlayerName, not by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
