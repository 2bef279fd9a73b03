/*
 * Binds the view tree of R.layout.row_recipent_player, whose root is a CardView, to six typed
 * child fields. The inflate overloads create the tree and hand its root to bind. bind looks up
 * each child by id, aborts with a named error on the first that is absent, and only then builds
 * the instance through the private constructor.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class RowRecipentPlayerBinding implements ViewBinding {
  /**
   * Root of the row as CardView; bind casts the given root to this type, so other root classes
   * fail there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView playerAddress;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  /**
   * Held as FrameLayout; if the view under this id is some other class, bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout selectedView;

  @NonNull
  public final TextView txtMobile;

  private RowRecipentPlayerBinding(@NonNull CardView rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView playerAddress, @NonNull ImageView playerImage,
      @NonNull TextView playerName, @NonNull FrameLayout selectedView,
      @NonNull TextView txtMobile) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.playerAddress = playerAddress;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.selectedView = selectedView;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecipentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot to a container when
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecipentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the CardView itself; parent only informs LayoutParams,
    // and attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.row_recipent_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecipentPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw; the return
    // is reached only when all six views were found.
    missingId: {
      // id is recorded before every lookup so the throw can name the one that failed. Example: if
      // txt_mobile is missing, five lookups pass and id still holds R.id.txt_mobile at the break.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.player_address;
      TextView playerAddress = ViewBindings.findChildViewById(rootView, id);
      if (playerAddress == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.selected_view;
      FrameLayout selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if bind is given a root of another class.
      return new RowRecipentPlayerBinding((CardView) rootView, mainLayout, playerAddress,
          playerImage, playerName, selectedView, txtMobile);
    }
    // The id is turned into a name of the form package:id/entry so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
