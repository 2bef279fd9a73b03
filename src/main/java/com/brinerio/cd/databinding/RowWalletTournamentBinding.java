/*
 * Binds the view tree of R.layout.row_wallet_tournament to five typed child fields under a
 * FrameLayout root. The inflate overloads create the tree and pass its root to bind. bind finds
 * each child by id in order, throws on the first absent one, and otherwise builds the instance
 * through the private constructor.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowWalletTournamentBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed FrameLayout; the cast in bind enforces this.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * A CardView found below the root by id, distinct from the root itself; it is required like
   * every other field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final CircleImageView teamImage;

  @NonNull
  public final TextView teamName;

  private RowWalletTournamentBinding(@NonNull FrameLayout rootView, @NonNull TextView amount,
      @NonNull CardView cardView, @NonNull TextView currencySymbol,
      @NonNull CircleImageView teamImage, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardView = cardView;
    this.currencySymbol = currencySymbol;
    this.teamImage = teamImage;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWalletTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWalletTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is always the layout's own FrameLayout; a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.row_wallet_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWalletTournamentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw after this block; the return inside runs only after all
    // five checks pass.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.currency_symbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.team_image;
      CircleImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind receives a root of another class.
      return new RowWalletTournamentBinding((FrameLayout) rootView, amount, cardView, currencySymbol,
          teamImage, teamName);
    }
    // Names the id still held from the failed lookup, e.g. R.id.team_name if only that view is
    // absent, in package:id/entry form for the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
