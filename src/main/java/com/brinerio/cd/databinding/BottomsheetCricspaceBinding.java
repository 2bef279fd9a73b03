/*
 * Binds the bottomsheet_cricspace layout: a LinearLayout root with four CardViews for adding a
 * match, post, team and tournament, plus a toolbar view. bind looks up each child by id in
 * declaration order and turns the toolbar view into a DialogToolbarBinding. It builds the holder
 * only after all five lookups succeed. A missing view breaks out of the labeled block, and the id
 * recorded just before that lookup is turned into its resource name for the exception.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;

public final class BottomsheetCricspaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutAddMatch;

  @NonNull
  public final CardView layoutAddPost;

  @NonNull
  public final CardView layoutAddTeam;

  @NonNull
  public final CardView layoutAddTournament;

  @NonNull
  public final DialogToolbarBinding toolbar;

  private BottomsheetCricspaceBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutAddMatch, @NonNull CardView layoutAddPost,
      @NonNull CardView layoutAddTeam, @NonNull CardView layoutAddTournament,
      @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layoutAddMatch = layoutAddMatch;
    this.layoutAddPost = layoutAddPost;
    this.layoutAddTeam = layoutAddTeam;
    this.layoutAddTournament = layoutAddTournament;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCricspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCricspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_cricspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCricspaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.layout_add_match;
      // The first missing card stops the search. If layout_add_match is absent, none of the other
      // cards or the toolbar are looked up.
      CardView layoutAddMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMatch == null) {
        break missingId;
      }

      id = R.id.layout_add_post;
      CardView layoutAddPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPost == null) {
        break missingId;
      }

      id = R.id.layout_add_team;
      CardView layoutAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTeam == null) {
        break missingId;
      }

      id = R.id.layout_add_tournament;
      CardView layoutAddTournament = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTournament == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and passed to DialogToolbarBinding.bind, which
      // resolves the toolbar's own children. Any failure there comes from that bind call, not from
      // this method's message.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout only on success, so a wrong root type throws
      // ClassCastException rather than the missing-view exception.
      return new BottomsheetCricspaceBinding((LinearLayout) rootView, layoutAddMatch,
          layoutAddPost, layoutAddTeam, layoutAddTournament, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
