/*
 * Binds the reward_card layout, a CardView root holding an image, four text views and a
 * LinearLayout, to public final fields. inflate creates the tree and optionally adds it to a
 * parent, then calls bind. bind resolves six children by id in a fixed order and builds the
 * object, throwing a NullPointerException that names the first child not found. The rewardCard
 * field and getRoot both refer to the root view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class RewardCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind takes it by casting the root, not by a child lookup.
   */
  @NonNull
  public final CardView rewardCard;

  @NonNull
  public final ImageView rewardClaimImage;

  @NonNull
  public final TextView rewardClaimPrize;

  @NonNull
  public final TextView rewardCompleted;

  @NonNull
  public final TextView rewardInitiated;

  @NonNull
  public final TextView rewardProgress;

  @NonNull
  public final LinearLayout shareReward;

  /**
   * Only bind calls this, and only after all six lookups succeed, so no field is null.
   */
  private RewardCardBinding(@NonNull CardView rootView, @NonNull CardView rewardCard,
      @NonNull ImageView rewardClaimImage, @NonNull TextView rewardClaimPrize,
      @NonNull TextView rewardCompleted, @NonNull TextView rewardInitiated,
      @NonNull TextView rewardProgress, @NonNull LinearLayout shareReward) {
    this.rootView = rootView;
    this.rewardCard = rewardCard;
    this.rewardClaimImage = rewardClaimImage;
    this.rewardClaimPrize = rewardClaimPrize;
    this.rewardCompleted = rewardCompleted;
    this.rewardInitiated = rewardInitiated;
    this.rewardProgress = rewardProgress;
    this.shareReward = shareReward;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the card itself. attachToParent true
    // then adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reward_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException even if every child exists. No id is assigned for it, so it never
      // reaches the missing-id path.
      CardView rewardCard = (CardView) rootView;

      id = R.id.rewardClaimImage;
      ImageView rewardClaimImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardClaimImage == null) {
        break missingId;
      }

      id = R.id.rewardClaimPrize;
      TextView rewardClaimPrize = ViewBindings.findChildViewById(rootView, id);
      if (rewardClaimPrize == null) {
        break missingId;
      }

      id = R.id.rewardCompleted;
      TextView rewardCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rewardCompleted == null) {
        break missingId;
      }

      id = R.id.rewardInitiated;
      TextView rewardInitiated = ViewBindings.findChildViewById(rootView, id);
      if (rewardInitiated == null) {
        break missingId;
      }

      id = R.id.rewardProgress;
      TextView rewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgress == null) {
        break missingId;
      }

      id = R.id.shareReward;
      LinearLayout shareReward = ViewBindings.findChildViewById(rootView, id);
      if (shareReward == null) {
        break missingId;
      }

      // The same CardView is passed twice, once as the private root and once as rewardCard.
      return new RewardCardBinding((CardView) rootView, rewardCard, rewardClaimImage,
          rewardClaimPrize, rewardCompleted, rewardInitiated, rewardProgress, shareReward);
    }
    // Every break follows an assignment to id, so id here always names the lookup that failed,
    // never the root cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
