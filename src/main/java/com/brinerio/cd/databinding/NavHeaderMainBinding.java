/*
 * Binds the navigation header layout, whose root is a CoordinatorLayout, to eleven public view
 * fields: icons, labels, two LinearLayout groups, a user picture and name, and the root itself
 * under the name layoutHeader. inflate creates the tree and optionally adds it to a parent, then
 * calls bind. bind looks up ten children by id in turn and casts the root for the eleventh. The
 * first child not found ends the lookups with a NullPointerException naming its id. Callers then
 * read the views straight from the returned object's final fields.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgSkills;

  /**
   * The same object as the private root: getRoot and this field return one view.
   */
  @NonNull
  public final CoordinatorLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout proFeature;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView showProStatus;

  @NonNull
  public final TextView txtMenu;

  @NonNull
  public final TextView txtSkills;

  @NonNull
  public final ImageView userDp;

  @NonNull
  public final TextView userName;

  /**
   * Arguments arrive in the order bind collects them, with the root passed twice: once as rootView
   * and once as layoutHeader.
   */
  private NavHeaderMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgMenu,
      @NonNull ImageView imgSkills, @NonNull CoordinatorLayout layoutHeader,
      @NonNull LinearLayout layoutUser, @NonNull LinearLayout proFeature,
      @NonNull TextView ratingText, @NonNull TextView showProStatus, @NonNull TextView txtMenu,
      @NonNull TextView txtSkills, @NonNull ImageView userDp, @NonNull TextView userName) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.imgSkills = imgSkills;
    this.layoutHeader = layoutHeader;
    this.layoutUser = layoutUser;
    this.proFeature = proFeature;
    this.ratingText = ratingText;
    this.showProStatus = showProStatus;
    this.txtMenu = txtMenu;
    this.txtSkills = txtSkills;
    this.userDp = userDp;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is not yet part of any hierarchy.
   */
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent. With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each of the ten lookups assigns id before searching, so a break leaves id on the first view
    // not found. The views after it are never searched.
    missingId: {
      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_skills;
      ImageView imgSkills = ViewBindings.findChildViewById(rootView, id);
      if (imgSkills == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast rather than searched for among the
      // children. A root that is not a CoordinatorLayout throws ClassCastException here, before
      // layoutUser is checked.
      CoordinatorLayout layoutHeader = (CoordinatorLayout) rootView;

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.pro_feature;
      LinearLayout proFeature = ViewBindings.findChildViewById(rootView, id);
      if (proFeature == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.show_pro_status;
      TextView showProStatus = ViewBindings.findChildViewById(rootView, id);
      if (showProStatus == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      TextView txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }

      id = R.id.txt_skills;
      TextView txtSkills = ViewBindings.findChildViewById(rootView, id);
      if (txtSkills == null) {
        break missingId;
      }

      id = R.id.user_dp;
      ImageView userDp = ViewBindings.findChildViewById(rootView, id);
      if (userDp == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast repeats the one made for layoutHeader, so both references point at the same
      // CoordinatorLayout.
      return new NavHeaderMainBinding((CoordinatorLayout) rootView, imgMenu, imgSkills,
          layoutHeader, layoutUser, proFeature, ratingText, showProStatus, txtMenu, txtSkills,
          userDp, userName);
    }
    // Building the message needs the root's Resources. The NullPointerException thrown is what
    // callers see for a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
