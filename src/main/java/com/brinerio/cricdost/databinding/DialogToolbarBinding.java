/*
 * Holds a dialog header, a close icon and a title text under a RelativeLayout root. It can be used
 * alone through inflate, or as the nested part of another binding through bind. bind checks cancel
 * first and then header, and a missing one throws a NullPointerException naming that ID.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brinerio.cd.R;

/**
 * Binds dialog_toolbar, a dialog's header with its close icon.
 */
public final class DialogToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView header;

  private DialogToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel, @NonNull TextView header) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is the header's own root.
    View root = inflater.inflate(R.layout.dialog_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; both children must already have been found to reach
      // this line.
      return new DialogToolbarBinding((RelativeLayout) rootView, cancel, header);
    }
    // Only reached by a break, so id names the first view that was absent, with cancel checked
    // before header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
