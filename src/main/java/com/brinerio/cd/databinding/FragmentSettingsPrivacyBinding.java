/*
 * Binds the fragment_settings_privacy layout to three SwitchCompat children and a nested toolbar
 * binding. Both inflate overloads reduce to bind, which resolves each child once by ID. If a child
 * is absent, bind throws a NullPointerException naming the first missing ID. Each switch is bound
 * on its own; nothing here links their states.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;

public final class FragmentSettingsPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchAllowCall;

  @NonNull
  public final SwitchCompat switchDpVisibility;

  @NonNull
  public final SwitchCompat switchProfileVisibility;

  /**
   * Holds a binding over the toolbar view, so the toolbar's inner views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentSettingsPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchAllowCall, @NonNull SwitchCompat switchDpVisibility,
      @NonNull SwitchCompat switchProfileVisibility, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.switchAllowCall = switchAllowCall;
    this.switchDpVisibility = switchDpVisibility;
    this.switchProfileVisibility = switchProfileVisibility;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, giving no container layout parameters and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Leaving attachment to the check below means
    // the inflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings_privacy, parent, false);
    // A true flag needs a non-null parent; otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id holding the ID just tried. For example, if
    // switch_dp_visibility is absent, the two later lookups are skipped and that ID is reported.
    missingId: {
      id = R.id.switch_allow_call;
      SwitchCompat switchAllowCall = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowCall == null) {
        break missingId;
      }

      id = R.id.switch_dp_visibility;
      SwitchCompat switchDpVisibility = ViewBindings.findChildViewById(rootView, id);
      if (switchDpVisibility == null) {
        break missingId;
      }

      id = R.id.switch_profile_visibility;
      SwitchCompat switchProfileVisibility = ViewBindings.findChildViewById(rootView, id);
      if (switchProfileVisibility == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only once it is known to exist.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentSettingsPrivacyBinding((LinearLayout) rootView, switchAllowCall,
          switchDpVisibility, switchProfileVisibility, binding_toolbar);
    }
    // getResourceName supplies the qualified name of the missing ID for the message, instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
