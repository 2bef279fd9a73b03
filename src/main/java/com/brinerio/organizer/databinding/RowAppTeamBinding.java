/*
 * Binds the row_app_team layout to typed fields so callers reach its views without doing their own
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by ID and throws a NullPointerException at the first one that is absent. When
 * every child is found, it returns an instance holding the LinearLayout root and nine child views.
 * An instance keeps no state beyond these final references, so it can be held for as long as the
 * view tree lives.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowAppTeamBinding implements ViewBinding {
  /**
   * Root of the inflated row. getRoot returns it with its LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind calls the constructor
   * only after all nine lookups succeed.
   */
  @NonNull
  public final TextView cancelRequest;

  @NonNull
  public final ProgressBar commonLoader;

  @NonNull
  public final TextView exitTeam;

  @NonNull
  public final CircleImageView imgTeam;

  @NonNull
  public final TextView receivedRequest;

  @NonNull
  public final TextView sendRequest;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAdmin;

  @NonNull
  public final TextView txtTeam;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument against null.
   */
  private RowAppTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelRequest,
      @NonNull ProgressBar commonLoader, @NonNull TextView exitTeam,
      @NonNull CircleImageView imgTeam, @NonNull TextView receivedRequest,
      @NonNull TextView sendRequest, @NonNull TextView txtAddress, @NonNull TextView txtAdmin,
      @NonNull TextView txtTeam) {
    this.rootView = rootView;
    this.cancelRequest = cancelRequest;
    this.commonLoader = commonLoader;
    this.exitTeam = exitTeam;
    this.imgTeam = imgTeam;
    this.receivedRequest = receivedRequest;
    this.sendRequest = sendRequest;
    this.txtAddress = txtAddress;
    this.txtAdmin = txtAdmin;
    this.txtTeam = txtTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAppTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAppTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater take layout params from parent without
    // attaching the view. Attaching is then done just below, and only when asked for. Passing true
    // for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_app_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAppTeamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the last ID tried, so after a break the code past this block knows which
    // view was absent. The success path returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.cancelRequest;
      TextView cancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequest == null) {
        break missingId;
      }

      id = R.id.commonLoader;
      ProgressBar commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }

      id = R.id.exitTeam;
      TextView exitTeam = ViewBindings.findChildViewById(rootView, id);
      if (exitTeam == null) {
        break missingId;
      }

      id = R.id.img_team;
      CircleImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.receivedRequest;
      TextView receivedRequest = ViewBindings.findChildViewById(rootView, id);
      if (receivedRequest == null) {
        break missingId;
      }

      id = R.id.sendRequest;
      TextView sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_admin;
      TextView txtAdmin = ViewBindings.findChildViewById(rootView, id);
      if (txtAdmin == null) {
        break missingId;
      }

      id = R.id.txt_team;
      TextView txtTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtTeam == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new RowAppTeamBinding((LinearLayout) rootView, cancelRequest, commonLoader, exitTeam,
          imgTeam, receivedRequest, sendRequest, txtAddress, txtAdmin, txtTeam);
    }
    // getResourceName gives the full package:type/entry name, so an absent txt_team is reported as
    // com.brinerio.organizer:id/txt_team. If txt_address and txt_team were both absent, only
    // txt_address would be named, because it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
