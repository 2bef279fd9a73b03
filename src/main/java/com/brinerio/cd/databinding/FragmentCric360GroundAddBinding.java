/*
 * Inflates or wraps the ground add form: a ScrollView root holding EditTexts for name, alias,
 * location and description, a city AutoCompleteTextView, a RecyclerView, and add and cancel
 * TextViews. inflate always ends in bind. bind resolves the eight views in a fixed order and
 * throws on the first missing id, so callers reading the form fields never see null.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brinerio.cd.R;

/**
 * Binds fragment_cric360_ground_add, the add/update ground form.
 */
public final class FragmentCric360GroundAddBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; bind casts the inflated root to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText alias;

  /**
   * An AutoCompleteTextView rather than a plain EditText, so callers can attach a suggestion
   * adapter with setAdapter.
   */
  @NonNull
  public final AutoCompleteTextView autocompleteCity;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText location;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final EditText txtName;

  private FragmentCric360GroundAddBinding(@NonNull ScrollView rootView, @NonNull EditText alias, @NonNull AutoCompleteTextView autocompleteCity, @NonNull EditText description, @NonNull EditText location, @NonNull RecyclerView recyclerView, @NonNull TextView txtAdd, @NonNull TextView txtCancel, @NonNull EditText txtName) {
    this.rootView = rootView;
    this.alias = alias;
    this.autocompleteCity = autocompleteCity;
    this.description = description;
    this.location = location;
    this.recyclerView = recyclerView;
    this.txtAdd = txtAdd;
    this.txtCancel = txtCancel;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCric360GroundAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCric360GroundAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here; the root is added by addView
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cric360_ground_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCric360GroundAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id on the missing view; with alias
      // absent, alias is reported and nothing else is searched.
      id = R.id.alias;
      EditText alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.autocomplete_city;
      AutoCompleteTextView autocompleteCity = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteCity == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_name;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views. The argument order must match the
      // constructor's, because four parameters are EditText and a swap would still compile.
      return new FragmentCric360GroundAddBinding((ScrollView) rootView, alias, autocompleteCity, description, location, recyclerView, txtAdd, txtCancel, txtName);
    }
    // Builds the message from the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
