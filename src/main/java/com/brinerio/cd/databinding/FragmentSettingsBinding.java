/*
 * Binds the fragment_settings layout to typed references for its rows, text items, a SwitchCompat
 * and a nested toolbar binding. Both inflate overloads lead to bind, which finds each child by ID
 * in a fixed order. If a child is absent, bind throws a NullPointerException naming the first
 * missing ID. One field, settingsContainer, is not found by ID at all: it is the root itself. So
 * settingsContainer and getRoot return the same LinearLayout.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeMobile;

  @NonNull
  public final LinearLayout changePin;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView profile;

  /**
   * Same object as rootView. bind takes it from the root rather than from an ID lookup, so it
   * cannot be reported as missing.
   */
  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final SwitchCompat switchNotifications;

  /**
   * A nested binding over the toolbar view; the raw toolbar view itself is not kept as a field.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView userMobile;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeMobile, @NonNull LinearLayout changePin, @NonNull TextView help,
      @NonNull TextView privacy, @NonNull TextView profile,
      @NonNull LinearLayout settingsContainer, @NonNull TextView signOut,
      @NonNull SwitchCompat switchNotifications, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView userMobile) {
    this.rootView = rootView;
    this.changeMobile = changeMobile;
    this.changePin = changePin;
    this.help = help;
    this.privacy = privacy;
    this.profile = profile;
    this.settingsContainer = settingsContainer;
    this.signOut = signOut;
    this.switchNotifications = switchNotifications;
    this.toolbar = toolbar;
    this.userMobile = userMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives matching layout parameters while
    // keeping the inflated root as the value bound below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true flag with a null parent makes addView run on null and throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block with id still set to the ID just tried. That ID
    // is what the error path reports.
    missingId: {
      id = R.id.change_mobile;
      LinearLayout changeMobile = ViewBindings.findChildViewById(rootView, id);
      if (changeMobile == null) {
        break missingId;
      }

      id = R.id.change_pin;
      LinearLayout changePin = ViewBindings.findChildViewById(rootView, id);
      if (changePin == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check, so id is left unchanged. Because id is
      // reassigned on the next line, a missing sign_out is still reported as sign_out.
      LinearLayout settingsContainer = (LinearLayout) rootView;

      id = R.id.sign_out;
      TextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested binding is built from a view known to
      // exist.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.user_mobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      // The root is cast twice, once as rootView and once as settingsContainer. Both fail with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, changeMobile, changePin, help,
          privacy, profile, settingsContainer, signOut, switchNotifications, binding_toolbar,
          userMobile);
    }
    // Converts the integer ID into its qualified resource name, for example one ending in
    // id/user_mobile, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
