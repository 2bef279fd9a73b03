/*
 * Keeps direct references to the seven LinearLayout tiles of fragment_dashboard_cric360, whose
 * root is a ScrollView, so callers can reach them without repeated lookups. Both inflate overloads
 * build the tree and hand it to bind, which can also wrap a tree inflated elsewhere. An instance
 * exists only when every tile was found.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brinerio.cd.R;

/**
 * Binds fragment_dashboard_cric360, the Cric360 tiles of the dashboard.
 */
public final class FragmentDashboardCric360Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutGround;

  @NonNull
  public final LinearLayout layoutAcademy;

  @NonNull
  public final LinearLayout layoutUmpires;

  @NonNull
  public final LinearLayout layoutStreamer;

  @NonNull
  public final LinearLayout layoutScorer;

  @NonNull
  public final LinearLayout layoutCoaches;

  @NonNull
  public final LinearLayout layoutCommentator;

  /**
   * Private, so instances come only from bind, which passes nothing here until every lookup has
   * succeeded.
   */
  private FragmentDashboardCric360Binding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutGround, @NonNull LinearLayout layoutAcademy, @NonNull LinearLayout layoutUmpires, @NonNull LinearLayout layoutStreamer, @NonNull LinearLayout layoutScorer, @NonNull LinearLayout layoutCoaches, @NonNull LinearLayout layoutCommentator) {
    this.rootView = rootView;
    this.layoutGround = layoutGround;
    this.layoutAcademy = layoutAcademy;
    this.layoutUmpires = layoutUmpires;
    this.layoutStreamer = layoutStreamer;
    this.layoutScorer = layoutScorer;
    this.layoutCoaches = layoutCoaches;
    this.layoutCommentator = layoutCommentator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardCric360Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardCric360Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the root's layout params
    // come from it. Attaching below keeps the returned view the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_cric360, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardCric360Binding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the tile that was missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap: if layout_academy and layout_coaches
      // were both absent, only layout_academy is reported.
      id = R.id.layout_ground;
      LinearLayout layoutGround = ViewBindings.findChildViewById(rootView, id);
      if (layoutGround == null) {
        break missingId;
      }

      id = R.id.layout_academy;
      LinearLayout layoutAcademy = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcademy == null) {
        break missingId;
      }

      id = R.id.layout_umpires;
      LinearLayout layoutUmpires = ViewBindings.findChildViewById(rootView, id);
      if (layoutUmpires == null) {
        break missingId;
      }

      id = R.id.layout_streamer;
      LinearLayout layoutStreamer = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreamer == null) {
        break missingId;
      }

      id = R.id.layout_scorer;
      LinearLayout layoutScorer = ViewBindings.findChildViewById(rootView, id);
      if (layoutScorer == null) {
        break missingId;
      }

      id = R.id.layout_coaches;
      LinearLayout layoutCoaches = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoaches == null) {
        break missingId;
      }

      id = R.id.layout_commentator;
      LinearLayout layoutCommentator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentator == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ScrollView, even with every tile
      // present.
      return new FragmentDashboardCric360Binding((ScrollView) rootView, layoutGround, layoutAcademy, layoutUmpires, layoutStreamer, layoutScorer, layoutCoaches, layoutCommentator);
    }
    // Turns the numeric ID into its package-qualified resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
