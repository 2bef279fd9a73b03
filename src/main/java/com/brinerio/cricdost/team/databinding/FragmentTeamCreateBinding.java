/*
 * Holds typed references to the team-creation layout's views, so a caller can reach them without
 * its own id lookups. Either inflate method inflates the layout and passes the root to bind. bind
 * finds each of the thirteen named children by id and stops at the first one that is absent; when
 * all are found, it passes them and the root to the private constructor. The instance only stores
 * references and changes none of the views, so several bindings can wrap the same tree without
 * affecting each other.
 */
package com.brinerio.cricdost.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brinerio.cricdost.team.R;

public final class FragmentTeamCreateBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to FrameLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextInputEditText location;

  @NonNull
  public final TextInputLayout locationInputLayout;

  @NonNull
  public final ImageView mapImg;

  /**
   * Typed as a FrameLayout, not a ProgressBar; the ProgressBar widget in this layout is
   * submitProgress.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FrameLayout selectLogo;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final ProgressBar submitProgress;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TextInputEditText teamName;

  @NonNull
  public final TextInputLayout teamNameInputLayout;

  /**
   * Private, so bind is the only way to get an instance, and every field is set once from a view
   * that bind has already checked for null.
   */
  private FragmentTeamCreateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull TextView headerText,
      @NonNull TextInputEditText location, @NonNull TextInputLayout locationInputLayout,
      @NonNull ImageView mapImg, @NonNull FrameLayout progressBar, @NonNull FrameLayout selectLogo,
      @NonNull FrameLayout submit, @NonNull TextView submitLabel,
      @NonNull ProgressBar submitProgress, @NonNull ImageView teamImage,
      @NonNull TextInputEditText teamName, @NonNull TextInputLayout teamNameInputLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.headerText = headerText;
    this.location = location;
    this.locationInputLayout = locationInputLayout;
    this.mapImg = mapImg;
    this.progressBar = progressBar;
    this.selectLogo = selectLogo;
    this.submit = submit;
    this.submitLabel = submitLabel;
    this.submitProgress = submitProgress;
    this.teamImage = teamImage;
    this.teamName = teamName;
    this.teamNameInputLayout = teamNameInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater ignores the layout_ attributes on the root element until
   * the caller adds the view to a container.
   */
  @NonNull
  public static FragmentTeamCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root and not
    // the parent. When attaching is requested, the root is added separately, and parent must then
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_team_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in the fixed order below and fails on the first absent one. For example, if
   * both map_img and submit were missing, the error names map_img, because map_img is checked
   * first. A view of the wrong class fails with ClassCastException at its assignment, because the
   * lookup's return type comes from the variable that receives it.
   */
  @NonNull
  public static FragmentTeamCreateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the failing id so a single error path can report it.
    int id;
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.location;
      TextInputEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_input_layout;
      TextInputLayout locationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationInputLayout == null) {
        break missingId;
      }

      id = R.id.map_img;
      ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_logo;
      FrameLayout selectLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectLogo == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_label;
      TextView submitLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitLabel == null) {
        break missingId;
      }

      id = R.id.submit_progress;
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }

      id = R.id.team_image;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextInputEditText teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_name_input_layout;
      TextInputLayout teamNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamNameInputLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentTeamCreateBinding((FrameLayout) rootView, backLayout, headerText, location,
          locationInputLayout, mapImg, progressBar, selectLogo, submit, submitLabel,
          submitProgress, teamImage, teamName, teamNameInputLayout);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into the
    // package:id/entry form for the message, for example ending in id/submit when the submit
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
