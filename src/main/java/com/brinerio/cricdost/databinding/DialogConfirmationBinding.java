/*
 * Binds a confirmation dialog's message text, its two buttons and a nested toolbar binding.
 * inflate builds the layout and passes its root to bind. bind finds the three text views, then the
 * toolbar's root view, and hands that subtree to DialogToolbarBinding.bind. A missing view at this
 * level is reported here by resource name, while a missing view inside the toolbar is reported by
 * the nested bind.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brinerio.cd.R;

/**
 * Binds dialog_confirmation: a message with positive and negative buttons under a dialog toolbar.
 */
public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final DialogToolbarBinding toolbar;

  private DialogConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull TextView negativeButton, @NonNull TextView positiveButton, @NonNull DialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root itself comes back; it is added to the parent by hand
    // below when asked.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_button;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout; its own children
      // are checked by the nested bind.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Throws its own NullPointerException if the toolbar lacks cancel or header, so that failure
      // never reaches the missingId block below.
      DialogToolbarBinding toolbar = DialogToolbarBinding.bind(toolbarView);

      return new DialogConfirmationBinding((LinearLayout) rootView, message, negativeButton, positiveButton, toolbar);
    }
    // id still holds the ID of the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
