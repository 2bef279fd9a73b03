/*
 * Holds typed references to the views of the place-selection layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate R.layout.activity_place_select and pass the root
 * to bind. bind looks up each of the sixteen child views by ID and hands them, with the root, to
 * the private constructor. If any lookup returns null, bind throws a NullPointerException that
 * names that ID. As a result, every binding it returns has all fields set, and callers can either
 * inflate through this class or bind a view they have already inflated.
 */
package com.brinerio.cricdost.gmappick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brinerio.cricdost.customViews.CustomAutoCompleteTextView;
import com.brinerio.cricdost.gmappick.R;

public final class ActivityPlaceSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is cast from the view given to bind, so that view must be a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressGrdlay;

  @NonNull
  public final LinearLayout addressLay;

  @NonNull
  public final AppBarLayout appbarId;

  @NonNull
  public final AutoCompleteTextView atvPlaces;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnLocation;

  @NonNull
  public final TextView emptyPlaceList;

  /**
   * Declared as the project's own CustomAutoCompleteTextView, so the view with this ID in the
   * layout must be of that type.
   */
  @NonNull
  public final CustomAutoCompleteTextView grdPlaces;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RelativeLayout mapFragment;

  @NonNull
  public final ImageView markerImg;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView pickMap;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerGround;

  @NonNull
  public final RecyclerView recyclerPlace;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null.
   */
  private ActivityPlaceSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressGrdlay, @NonNull LinearLayout addressLay,
      @NonNull AppBarLayout appbarId, @NonNull AutoCompleteTextView atvPlaces,
      @NonNull ImageView backButton, @NonNull TextView btnLocation, @NonNull TextView emptyPlaceList,
      @NonNull CustomAutoCompleteTextView grdPlaces, @NonNull FragmentContainerView map,
      @NonNull RelativeLayout mapFragment, @NonNull ImageView markerImg, @NonNull TextView noData,
      @NonNull TextView pickMap, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView recyclerGround, @NonNull RecyclerView recyclerPlace) {
    this.rootView = rootView;
    this.addressGrdlay = addressGrdlay;
    this.addressLay = addressLay;
    this.appbarId = appbarId;
    this.atvPlaces = atvPlaces;
    this.backButton = backButton;
    this.btnLocation = btnLocation;
    this.emptyPlaceList = emptyPlaceList;
    this.grdPlaces = grdPlaces;
    this.map = map;
    this.mapFragment = mapFragment;
    this.markerImg = markerImg;
    this.noData = noData;
    this.pickMap = pickMap;
    this.progressBar = progressBar;
    this.recyclerGround = recyclerGround;
    this.recyclerPlace = recyclerPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply layout params without attaching;
    // attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_place_select, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, which the code after the block turns into the error message.
    missingId: {
      // Lookups run in constructor-argument order, so when several views are absent the error
      // reports the first one in this sequence.
      id = R.id.address_Grdlay;
      // findChildViewById searches the views under rootView for the ID and returns null when none
      // matches.
      LinearLayout addressGrdlay = ViewBindings.findChildViewById(rootView, id);
      if (addressGrdlay == null) {
        break missingId;
      }

      id = R.id.address_lay;
      LinearLayout addressLay = ViewBindings.findChildViewById(rootView, id);
      if (addressLay == null) {
        break missingId;
      }

      id = R.id.appbar_id;
      AppBarLayout appbarId = ViewBindings.findChildViewById(rootView, id);
      if (appbarId == null) {
        break missingId;
      }

      id = R.id.atv_places;
      AutoCompleteTextView atvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (atvPlaces == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      TextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.empty_place_list;
      TextView emptyPlaceList = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceList == null) {
        break missingId;
      }

      id = R.id.grd_places;
      CustomAutoCompleteTextView grdPlaces = ViewBindings.findChildViewById(rootView, id);
      if (grdPlaces == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      RelativeLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.markerImg;
      ImageView markerImg = ViewBindings.findChildViewById(rootView, id);
      if (markerImg == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.pick_map;
      TextView pickMap = ViewBindings.findChildViewById(rootView, id);
      if (pickMap == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerGround;
      RecyclerView recyclerGround = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGround == null) {
        break missingId;
      }

      id = R.id.recyclerPlace;
      RecyclerView recyclerPlace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlace == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast is the one check not done
      // above.
      return new ActivityPlaceSelectBinding((RelativeLayout) rootView, addressGrdlay, addressLay,
          appbarId, atvPlaces, backButton, btnLocation, emptyPlaceList, grdPlaces, map, mapFragment,
          markerImg, noData, pickMap, progressBar, recyclerGround, recyclerPlace);
    }
    // getResourceName returns the full "package:type/name" form, so a missing atv_places view
    // yields a message ending in "id/atv_places" with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
