/*
 * Wraps the dialog_add_gallery layout, a LinearLayout root holding one EditText, so code can read
 * the entered name through a field. inflate builds the tree, and bind checks that the edtName
 * child exists, throwing with its resource name if it does not.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class DialogAddGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text input looked up by id under the root; it is never null once an instance exists.
   */
  @NonNull
  public final EditText edtName;

  private DialogAddGalleryBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName) {
    this.rootView = rootView;
    this.edtName = edtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, edtName is the only id this block can report as missing.
    missingId: {
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogAddGalleryBinding((LinearLayout) rootView, edtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
