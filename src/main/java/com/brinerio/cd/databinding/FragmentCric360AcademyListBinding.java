/*
 * Inflates or wraps the academy list layout and exposes its add button and RecyclerView as fields
 * on a LinearLayout root. Both inflate overloads end in bind. bind looks up btn_add and then
 * recycler_view, and throws naming the first id it cannot find, so an instance always holds both
 * views.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brinerio.cd.R;

/**
 * Binds fragment_cric360_academy_list: the academy list and its add button.
 */
public final class FragmentCric360AcademyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCric360AcademyListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCric360AcademyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCric360AcademyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cric360_academy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCric360AcademyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Other layouts here also use recycler_view, but the search covers only this root's
      // descendants, so they do not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCric360AcademyListBinding((LinearLayout) rootView, btnAdd, recyclerView);
    }
    // If btn_add is missing, id is still R.id.btn_add and the message names it; recycler_view is
    // then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
