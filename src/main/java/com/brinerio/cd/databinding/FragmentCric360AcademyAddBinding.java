/*
 * Binds the academy form under a ScrollView root: text fields for the academy's details, a city
 * AutoCompleteTextView, a RecyclerView and two TextViews for the form's actions. Every one of the
 * fifteen children is required. bind finds them one by one and throws a NullPointerException
 * naming the first absent id, so the constructor only ever receives a complete set. The binding
 * only holds references; reading, checking and sending the form are left to its users.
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
 * Binds fragment_cric360_academy_add, the add/update academy form.
 */
public final class FragmentCric360AcademyAddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText academyName;

  /**
   * A TextView, not a Button, so it acts only through a click listener set by the form's code.
   */
  @NonNull
  public final TextView addAcademy;

  @NonNull
  public final EditText alias;

  /**
   * The only autocomplete field; the binding sets no adapter, so its suggestions come from
   * whatever adapter the form's code supplies.
   */
  @NonNull
  public final AutoCompleteTextView autocompleteCity;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText email;

  /**
   * A plain EditText as far as the binding goes; any numeric limit comes from the layout or the
   * reading code, not from here.
   */
  @NonNull
  public final EditText fees;

  /**
   * fromTime and toTime are separate plain EditTexts; the binding imposes no format on them and no
   * order between them.
   */
  @NonNull
  public final EditText fromTime;

  @NonNull
  public final EditText link;

  @NonNull
  public final EditText location;

  @NonNull
  public final EditText phone;

  /**
   * Held without an adapter or layout manager; the form's code supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText toTime;

  /**
   * Takes every view already checked non-null by bind, in the alphabetical order of their ids.
   */
  private FragmentCric360AcademyAddBinding(@NonNull ScrollView rootView, @NonNull EditText academyName, @NonNull TextView addAcademy, @NonNull EditText alias, @NonNull AutoCompleteTextView autocompleteCity, @NonNull TextView cancel, @NonNull EditText contactName, @NonNull EditText description, @NonNull EditText email, @NonNull EditText fees, @NonNull EditText fromTime, @NonNull EditText link, @NonNull EditText location, @NonNull EditText phone, @NonNull RecyclerView recyclerView, @NonNull EditText toTime) {
    this.rootView = rootView;
    this.academyName = academyName;
    this.addAcademy = addAcademy;
    this.alias = alias;
    this.autocompleteCity = autocompleteCity;
    this.cancel = cancel;
    this.contactName = contactName;
    this.description = description;
    this.email = email;
    this.fees = fees;
    this.fromTime = fromTime;
    this.link = link;
    this.location = location;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.toTime = toTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCric360AcademyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view tree is inflated detached so bind gets the ScrollView itself; a parent is required
   * only when attachToParent is true.
   */
  @NonNull
  public static FragmentCric360AcademyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cric360_academy_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCric360AcademyAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the ids' alphabetical order, so a layout missing both email and phone is
      // reported as missing email.
      id = R.id.academy_name;
      EditText academyName = ViewBindings.findChildViewById(rootView, id);
      if (academyName == null) {
        break missingId;
      }

      id = R.id.add_academy;
      TextView addAcademy = ViewBindings.findChildViewById(rootView, id);
      if (addAcademy == null) {
        break missingId;
      }

      id = R.id.alias;
      EditText alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      // The field is typed as AutoCompleteTextView, so a plain EditText with this id fails with
      // ClassCastException.
      id = R.id.autocomplete_city;
      AutoCompleteTextView autocompleteCity = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteCity == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contact_name;
      EditText contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fees;
      EditText fees = ViewBindings.findChildViewById(rootView, id);
      if (fees == null) {
        break missingId;
      }

      id = R.id.from_time;
      EditText fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.link;
      EditText link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.to_time;
      EditText toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      // The root must be a ScrollView; even with every child present, a root of another type fails
      // on this cast.
      return new FragmentCric360AcademyAddBinding((ScrollView) rootView, academyName, addAcademy, alias, autocompleteCity, cancel, contactName, description, email, fees, fromTime, link, location, phone, recyclerView, toTime);
    }
    // Reached only through a break, so id names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
