/*
 * Wraps the my-queries screen: a LinearLayout root with eight views found by id, among them a
 * ViewPager. inflate inflates the layout, optionally adds the root to a parent, then passes it to
 * bind. bind looks up each view in declaration order and either returns an instance with every
 * field set or throws naming the first missing id. Instances keep no state beyond these view
 * references.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brinerio.organizer.R;

public final class MyQueriesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout goBack;

  @NonNull
  public final LinearLayout queriesReceived;

  @NonNull
  public final LinearLayout queriesSend;

  @NonNull
  public final TextView receivedCount;

  @NonNull
  public final TextView receivedTitle;

  @NonNull
  public final TextView sendCount;

  @NonNull
  public final TextView sendTitle;

  /**
   * Declared as the androidx ViewPager class, so the view under view_pager must be that class or a
   * subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, and called only from bind after every lookup succeeds, so no field is ever null.
   */
  private MyQueriesLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout goBack,
      @NonNull LinearLayout queriesReceived, @NonNull LinearLayout queriesSend,
      @NonNull TextView receivedCount, @NonNull TextView receivedTitle,
      @NonNull TextView sendCount, @NonNull TextView sendTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.queriesReceived = queriesReceived;
    this.queriesSend = queriesSend;
    this.receivedCount = receivedCount;
    this.receivedTitle = receivedTitle;
    this.sendCount = sendCount;
    this.sendTitle = sendTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent and is not attached.
   */
  @NonNull
  public static MyQueriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQueriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are built for it; attaching happens
    // through the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_queries_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQueriesLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first records its id, so a null result breaks out with the id that failed. For
    // example, if go_back and queries_received exist but queries_send does not, id is
    // R.id.queries_send on exit, and the message names that view.
    missingId: {
      id = R.id.go_back;
      FrameLayout goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.queries_received;
      LinearLayout queriesReceived = ViewBindings.findChildViewById(rootView, id);
      if (queriesReceived == null) {
        break missingId;
      }

      id = R.id.queries_send;
      LinearLayout queriesSend = ViewBindings.findChildViewById(rootView, id);
      if (queriesSend == null) {
        break missingId;
      }

      id = R.id.received_count;
      TextView receivedCount = ViewBindings.findChildViewById(rootView, id);
      if (receivedCount == null) {
        break missingId;
      }

      id = R.id.received_title;
      TextView receivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivedTitle == null) {
        break missingId;
      }

      id = R.id.send_count;
      TextView sendCount = ViewBindings.findChildViewById(rootView, id);
      if (sendCount == null) {
        break missingId;
      }

      id = R.id.send_title;
      TextView sendTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast here, so a root of another
      // class throws ClassCastException.
      return new MyQueriesLayoutBinding((LinearLayout) rootView, goBack, queriesReceived,
          queriesSend, receivedCount, receivedTitle, sendCount, sendTitle, viewPager);
    }
    // getResourceName gives the full package:type/name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
