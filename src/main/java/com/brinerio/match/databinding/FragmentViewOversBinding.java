/*
 * Keeps direct references to the views of fragment_view_overs, so the overs screen can read and
 * write them without further lookups. inflate builds the layout and hands its root to bind. bind
 * finds each required child by id in a fixed order. It either returns a binding that holds all ten
 * views or throws, naming the first id it did not find. The constructor is private, so bind is the
 * only way to get a binding.
 */
package com.brinerio.match.databinding;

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

import com.brinerio.match.R;

/**
 * Binds fragment_view_overs: both teams' scores, the match result and the list of overs.
 */
public final class FragmentViewOversBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot as the ViewBinding contract asks.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTeamA;

  @NonNull
  public final ImageView imgTeamB;

  @NonNull
  public final RecyclerView recylcerOver;

  @NonNull
  public final TextView txtMatchInfo;

  @NonNull
  public final TextView txtTeamAName;

  @NonNull
  public final TextView txtTeamAOvers;

  @NonNull
  public final TextView txtTeamARuns;

  @NonNull
  public final TextView txtTeamBName;

  @NonNull
  public final TextView txtTeamBOvers;

  @NonNull
  public final TextView txtTeamBRuns;

  /**
   * Called only from bind, once every view has been found non-null.
   */
  private FragmentViewOversBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTeamA,
      @NonNull ImageView imgTeamB, @NonNull RecyclerView recylcerOver,
      @NonNull TextView txtMatchInfo, @NonNull TextView txtTeamAName,
      @NonNull TextView txtTeamAOvers, @NonNull TextView txtTeamARuns,
      @NonNull TextView txtTeamBName, @NonNull TextView txtTeamBOvers,
      @NonNull TextView txtTeamBRuns) {
    this.rootView = rootView;
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.recylcerOver = recylcerOver;
    this.txtMatchInfo = txtMatchInfo;
    this.txtTeamAName = txtTeamAName;
    this.txtTeamAOvers = txtTeamAOvers;
    this.txtTeamARuns = txtTeamARuns;
    this.txtTeamBName = txtTeamBName;
    this.txtTeamBOvers = txtTeamBOvers;
    this.txtTeamBRuns = txtTeamBRuns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewOversBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewOversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is used only to build the root's
    // LayoutParams, and the inflated root, not the parent, is what comes back.
    View root = inflater.inflate(R.layout.fragment_view_overs, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewOversBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // A labelled block: each lookup breaks out of it on null, and only reaching its end returns a
    // binding. Falling out of the block means some view was absent.
    missingId: {
      id = R.id.img_team_a;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a view may
      // sit at any depth.
      ImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.img_team_b;
      ImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.recylcer_over;
      RecyclerView recylcerOver = ViewBindings.findChildViewById(rootView, id);
      if (recylcerOver == null) {
        break missingId;
      }

      id = R.id.txt_match_info;
      TextView txtMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchInfo == null) {
        break missingId;
      }

      id = R.id.txt_team_a_name;
      TextView txtTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAName == null) {
        break missingId;
      }

      id = R.id.txt_team_a_overs;
      TextView txtTeamAOvers = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAOvers == null) {
        break missingId;
      }

      id = R.id.txt_team_a_runs;
      TextView txtTeamARuns = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamARuns == null) {
        break missingId;
      }

      id = R.id.txt_team_b_name;
      TextView txtTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBName == null) {
        break missingId;
      }

      id = R.id.txt_team_b_overs;
      TextView txtTeamBOvers = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBOvers == null) {
        break missingId;
      }

      id = R.id.txt_team_b_runs;
      TextView txtTeamBRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBRuns == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout with another root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentViewOversBinding((LinearLayout) rootView, imgTeamA, imgTeamB, recylcerOver,
          txtMatchInfo, txtTeamAName, txtTeamAOvers, txtTeamARuns, txtTeamBName, txtTeamBOvers,
          txtTeamBRuns);
    }
    // getResourceName gives the id's full name, e.g. com.brinerio.match:id/txt_team_b_runs, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a layout that lacks a required view; bind never returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
