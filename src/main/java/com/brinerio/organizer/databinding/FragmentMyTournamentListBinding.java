/*
 * Binds the fragment_my_tournament_list layout, a LinearLayout root with six required children: a
 * filter image, two LinearLayouts, a RecyclerView and two TextViews. inflate builds the tree and
 * passes its root to bind. bind resolves the children in declaration order and throws a
 * NullPointerException naming the first one that is absent, so a layout change that drops or
 * renames an ID fails at bind time rather than later.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class FragmentMyTournamentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final LinearLayout filterTournament;

  @NonNull
  public final LinearLayout layoutTournament;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView upcomingText;

  private FragmentMyTournamentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterImg, @NonNull LinearLayout filterTournament,
      @NonNull LinearLayout layoutTournament, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtMessage, @NonNull TextView upcomingText) {
    this.rootView = rootView;
    this.filterImg = filterImg;
    this.filterTournament = filterTournament;
    this.layoutTournament = layoutTournament;
    this.recyclerView = recyclerView;
    this.txtMessage = txtMessage;
    this.upcomingText = upcomingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTournamentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; nothing is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTournamentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root that bind
    // expects, not the parent container.
    View root = inflater.inflate(R.layout.fragment_my_tournament_list, parent, false);
    if (attachToParent) {
      // Attaches only on request. With attachToParent true and a null parent, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTournamentListBinding bind(@NonNull View rootView) {
    // Keeps the most recent lookup's ID alive past the labelled block for the error message.
    int id;
    // A null result from any of the six lookups breaks straight out of this block. The return
    // inside it runs only when all six views are present.
    missingId: {
      id = R.id.filterImg;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.filterTournament;
      LinearLayout filterTournament = ViewBindings.findChildViewById(rootView, id);
      if (filterTournament == null) {
        break missingId;
      }

      id = R.id.layout_tournament;
      LinearLayout layoutTournament = ViewBindings.findChildViewById(rootView, id);
      if (layoutTournament == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.upcomingText;
      TextView upcomingText = ViewBindings.findChildViewById(rootView, id);
      if (upcomingText == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentMyTournamentListBinding((LinearLayout) rootView, filterImg,
          filterTournament, layoutTournament, recyclerView, txtMessage, upcomingText);
    }
    // For example, if txt_message is missing, id equals R.id.txt_message, and its full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
