/*
 * Binds the contact_us_layout tree to typed fields: a CircleImageView, a ProgressBar, a TabLayout,
 * a title TextView and a ViewPager. The inflate overloads inflate that layout and delegate to
 * bind. bind resolves the five children in a fixed order, stops at the first one not found and
 * throws a NullPointerException that names it. Only a complete set of views produces an instance,
 * so each public field is non-null afterwards.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brinerio.organizer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactUsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  private ContactUsLayoutBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView image,
      @NonNull ProgressBar showProgress, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.image = image;
    this.showProgress = showProgress;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout parameters that depend on a parent are not applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which id is reported when several are absent. With both
    // tab_layout and view_pager missing, only tab_layout is named.
    missingId: {
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children were found; a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ContactUsLayoutBinding((FrameLayout) rootView, image, showProgress, tabLayout,
          title, viewPager);
    }
    // The message is the resource name of id, appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
