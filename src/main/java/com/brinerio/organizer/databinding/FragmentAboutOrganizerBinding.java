/*
 * Binds the fragment_about_organizer layout: a FrameLayout root holding a TextView, a LinearLayout
 * and a ProgressBar. inflate inflates the layout without attaching it, adds it to the parent if
 * asked, then calls bind. bind fetches the three children in order and builds the holder only when
 * all of them exist. The first absent child ends the method with a NullPointerException naming its
 * id.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class FragmentAboutOrganizerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final LinearLayout showDetail;

  @NonNull
  public final ProgressBar showProgress;

  private FragmentAboutOrganizerBinding(@NonNull FrameLayout rootView, @NonNull TextView aboutUs,
      @NonNull LinearLayout showDetail, @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.showDetail = showDetail;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutOrganizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutOrganizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout parameters but
    // leaves the add to the code below. The inflated view is therefore what bind receives, whether
    // or not it is attached.
    View root = inflater.inflate(R.layout.fragment_about_organizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutOrganizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the code after the block can name whichever view was
    // not found.
    missingId: {
      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.show_detail;
      LinearLayout showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout and throws ClassCastException otherwise.
      return new FragmentAboutOrganizerBinding((FrameLayout) rootView, aboutUs, showDetail,
          showProgress);
    }
    // For example, if about_us and show_detail were found but show_progress is missing, the break
    // leaves id at show_progress and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
