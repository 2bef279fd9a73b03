/*
 * Binds the fragment_search_match_list layout to typed fields. inflate creates the tree without
 * attaching it, adds it to the parent only on request, and passes it to bind. bind checks
 * edt_search, recycler_view, toolbar and txt_search in that order and wraps the toolbar in
 * LayoutToolbarBinding. A missing view throws NullPointerException naming the first absent id.
 */
package com.brinerio.search.databinding;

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

import com.brinerio.cricdost.customViews.CricDostEditText;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.brinerio.search.R;

public final class FragmentSearchMatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CricDostEditText edtSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView txtSearch;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private FragmentSearchMatchListBinding(@NonNull LinearLayout rootView,
      @NonNull CricDostEditText edtSearch, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_match_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMatchListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. If both recycler_view and txt_search are absent,
    // the message names recycler_view.
    missingId: {
      id = R.id.edt_search;
      CricDostEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are checked here, before txt_search, so a fault inside the
      // toolbar layout is raised by LayoutToolbarBinding first.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.txt_search;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentSearchMatchListBinding((LinearLayout) rootView, edtSearch, recyclerView,
          binding_toolbar, txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
