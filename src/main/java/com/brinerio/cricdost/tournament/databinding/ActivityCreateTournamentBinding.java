/*
 * Holds typed references to the thirty-eight named views of the tournament-creation layout, plus
 * its FrameLayout root. Either inflate method inflates the layout and passes the root to bind.
 * bind resolves every view by id in a fixed order, then either hands them all to the private
 * constructor or throws on the first one not found. Three LinearLayouts, knockoutLayout,
 * leagueLayout and customLayout, appear beside count fields whose names end in the same word. This
 * class only stores these references and sets no visibility, text or listener on any view.
 */
package com.brinerio.cricdost.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.customViews.CustomAutoCompleteTextView;
import com.brinerio.cricdost.tournament.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned once in the private constructor, so an instance always points
 * at the same views it was bound to.
 */
public final class ActivityCreateTournamentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout without a further
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final TextView addLogoLabel;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Spinner ballTypeSpinner;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout bannerLabelLayout;

  @NonNull
  public final FrameLayout cancelAction;

  /**
   * Typed as the app's CustomAutoCompleteTextView, so the layout must declare that class, or a
   * subclass of it, at city_name; groundName has the same requirement.
   */
  @NonNull
  public final CustomAutoCompleteTextView cityName;

  @NonNull
  public final LinearLayout customLayout;

  /**
   * Held as a TextView, not an EditText, as are lastEntryDate and startDate.
   */
  @NonNull
  public final TextView endDate;

  @NonNull
  public final EditText entryFee;

  @NonNull
  public final CustomAutoCompleteTextView groundName;

  /**
   * The Knockout, League and Custom suffixes each name separate views, so a value entered in one
   * set cannot be read through the fields of another.
   */
  @NonNull
  public final LinearLayout knockoutLayout;

  @NonNull
  public final TextView lastEntryDate;

  @NonNull
  public final LinearLayout leagueLayout;

  @NonNull
  public final EditText location;

  @NonNull
  public final ImageView mapImg;

  /**
   * Only the Custom set has a match count field; League has four fields and Knockout has three.
   */
  @NonNull
  public final EditText matchCountCustom;

  /**
   * The Knockout set takes its team count from a Spinner, while League and Custom use EditText
   * fields, and Knockout has no group count field.
   */
  @NonNull
  public final Spinner noOfTeamsKnockout;

  @NonNull
  public final Spinner numberOfGroupsCustom;

  @NonNull
  public final Spinner numberOfGroupsLeague;

  @NonNull
  public final EditText numberOfTeamsCustom;

  @NonNull
  public final EditText numberOfTeamsLeague;

  @NonNull
  public final EditText overCountCustom;

  @NonNull
  public final EditText overCountLeague;

  @NonNull
  public final EditText oversCountKnockout;

  @NonNull
  public final Spinner playerPerTeamKnockout;

  @NonNull
  public final Spinner playerPerTeamLeague;

  @NonNull
  public final Spinner playersPerTeamCustom;

  /**
   * A FrameLayout container, unlike the ProgressBar fields held by other bindings; callers work
   * with it through FrameLayout methods only.
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final FrameLayout selectBanner;

  @NonNull
  public final FrameLayout selectLogo;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final TextView teamCountInfo;

  /**
   * Must be a CircleImageView in the layout; a plain ImageView at tournament_logo would make bind
   * throw ClassCastException.
   */
  @NonNull
  public final CircleImageView tournamentLogo;

  @NonNull
  public final EditText tournamentName;

  @NonNull
  public final Spinner tournamentTypeSpinner;

  /**
   * The parameter order matches both the field order and the argument list in bind. Many
   * neighbouring parameters share a type (Spinner, EditText, LinearLayout), so swapping two of
   * them in the call would still compile but store the wrong views.
   */
  private ActivityCreateTournamentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionButtonLayout, @NonNull TextView addLogoLabel,
      @NonNull ImageView backButton, @NonNull Spinner ballTypeSpinner,
      @NonNull ImageView bannerImage, @NonNull LinearLayout bannerLabelLayout,
      @NonNull FrameLayout cancelAction, @NonNull CustomAutoCompleteTextView cityName,
      @NonNull LinearLayout customLayout, @NonNull TextView endDate, @NonNull EditText entryFee,
      @NonNull CustomAutoCompleteTextView groundName, @NonNull LinearLayout knockoutLayout,
      @NonNull TextView lastEntryDate, @NonNull LinearLayout leagueLayout,
      @NonNull EditText location, @NonNull ImageView mapImg, @NonNull EditText matchCountCustom,
      @NonNull Spinner noOfTeamsKnockout, @NonNull Spinner numberOfGroupsCustom,
      @NonNull Spinner numberOfGroupsLeague, @NonNull EditText numberOfTeamsCustom,
      @NonNull EditText numberOfTeamsLeague, @NonNull EditText overCountCustom,
      @NonNull EditText overCountLeague, @NonNull EditText oversCountKnockout,
      @NonNull Spinner playerPerTeamKnockout, @NonNull Spinner playerPerTeamLeague,
      @NonNull Spinner playersPerTeamCustom, @NonNull FrameLayout progressLayout,
      @NonNull FrameLayout selectBanner, @NonNull FrameLayout selectLogo,
      @NonNull TextView startDate, @NonNull FrameLayout submit, @NonNull TextView teamCountInfo,
      @NonNull CircleImageView tournamentLogo, @NonNull EditText tournamentName,
      @NonNull Spinner tournamentTypeSpinner) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.addLogoLabel = addLogoLabel;
    this.backButton = backButton;
    this.ballTypeSpinner = ballTypeSpinner;
    this.bannerImage = bannerImage;
    this.bannerLabelLayout = bannerLabelLayout;
    this.cancelAction = cancelAction;
    this.cityName = cityName;
    this.customLayout = customLayout;
    this.endDate = endDate;
    this.entryFee = entryFee;
    this.groundName = groundName;
    this.knockoutLayout = knockoutLayout;
    this.lastEntryDate = lastEntryDate;
    this.leagueLayout = leagueLayout;
    this.location = location;
    this.mapImg = mapImg;
    this.matchCountCustom = matchCountCustom;
    this.noOfTeamsKnockout = noOfTeamsKnockout;
    this.numberOfGroupsCustom = numberOfGroupsCustom;
    this.numberOfGroupsLeague = numberOfGroupsLeague;
    this.numberOfTeamsCustom = numberOfTeamsCustom;
    this.numberOfTeamsLeague = numberOfTeamsLeague;
    this.overCountCustom = overCountCustom;
    this.overCountLeague = overCountLeague;
    this.oversCountKnockout = oversCountKnockout;
    this.playerPerTeamKnockout = playerPerTeamKnockout;
    this.playerPerTeamLeague = playerPerTeamLeague;
    this.playersPerTeamCustom = playersPerTeamCustom;
    this.progressLayout = progressLayout;
    this.selectBanner = selectBanner;
    this.selectLogo = selectLogo;
    this.startDate = startDate;
    this.submit = submit;
    this.teamCountInfo = teamCountInfo;
    this.tournamentLogo = tournamentLogo;
    this.tournamentName = tournamentName;
    this.tournamentTypeSpinner = tournamentTypeSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes are not applied until the
   * caller places the view in a container.
   */
  @NonNull
  public static ActivityCreateTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then adds it to parent
    // when asked. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in the fixed order below and reports the first failure only. For example, if
   * both entry_fee and submit were absent, the exception names entry_fee, because it is looked up
   * earlier. Each lookup's result type comes from its variable, so a view of another class at a
   * listed id throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static ActivityCreateTournamentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the failing id so a single error path can report it.
    int id;
    // The block is left either by break, on a failed lookup, or by the return at its end. The code
    // after the block therefore runs only when some view was not found.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds exactly the id that failed.
      id = R.id.action_button_layout;
      LinearLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.add_logo_label;
      TextView addLogoLabel = ViewBindings.findChildViewById(rootView, id);
      if (addLogoLabel == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ball_type_spinner;
      Spinner ballTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ballTypeSpinner == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_label_layout;
      LinearLayout bannerLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabelLayout == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      FrameLayout cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.city_name;
      // The first lookup that uses an app-defined view class; the layout's element at city_name
      // must be this class for the implicit cast to pass.
      CustomAutoCompleteTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.entry_fee;
      EditText entryFee = ViewBindings.findChildViewById(rootView, id);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.ground_name;
      CustomAutoCompleteTextView groundName = ViewBindings.findChildViewById(rootView, id);
      if (groundName == null) {
        break missingId;
      }

      id = R.id.knockout_layout;
      LinearLayout knockoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (knockoutLayout == null) {
        break missingId;
      }

      id = R.id.last_entry_date;
      TextView lastEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (lastEntryDate == null) {
        break missingId;
      }

      id = R.id.league_layout;
      LinearLayout leagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueLayout == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map_img;
      ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.match_count_custom;
      EditText matchCountCustom = ViewBindings.findChildViewById(rootView, id);
      if (matchCountCustom == null) {
        break missingId;
      }

      // The three Knockout lookups are interleaved with League and Custom lookups by id order, not
      // grouped by set, so the first missing view may come from any set.
      id = R.id.no_of_teams_knockout;
      Spinner noOfTeamsKnockout = ViewBindings.findChildViewById(rootView, id);
      if (noOfTeamsKnockout == null) {
        break missingId;
      }

      id = R.id.number_of_groups_custom;
      Spinner numberOfGroupsCustom = ViewBindings.findChildViewById(rootView, id);
      if (numberOfGroupsCustom == null) {
        break missingId;
      }

      id = R.id.number_of_groups_league;
      Spinner numberOfGroupsLeague = ViewBindings.findChildViewById(rootView, id);
      if (numberOfGroupsLeague == null) {
        break missingId;
      }

      id = R.id.number_of_teams_custom;
      EditText numberOfTeamsCustom = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTeamsCustom == null) {
        break missingId;
      }

      id = R.id.number_of_teams_league;
      EditText numberOfTeamsLeague = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTeamsLeague == null) {
        break missingId;
      }

      id = R.id.over_count_custom;
      EditText overCountCustom = ViewBindings.findChildViewById(rootView, id);
      if (overCountCustom == null) {
        break missingId;
      }

      id = R.id.over_count_league;
      EditText overCountLeague = ViewBindings.findChildViewById(rootView, id);
      if (overCountLeague == null) {
        break missingId;
      }

      id = R.id.overs_count_knockout;
      EditText oversCountKnockout = ViewBindings.findChildViewById(rootView, id);
      if (oversCountKnockout == null) {
        break missingId;
      }

      id = R.id.player_per_team_knockout;
      Spinner playerPerTeamKnockout = ViewBindings.findChildViewById(rootView, id);
      if (playerPerTeamKnockout == null) {
        break missingId;
      }

      id = R.id.player_per_team_league;
      Spinner playerPerTeamLeague = ViewBindings.findChildViewById(rootView, id);
      if (playerPerTeamLeague == null) {
        break missingId;
      }

      id = R.id.players_per_team_custom;
      Spinner playersPerTeamCustom = ViewBindings.findChildViewById(rootView, id);
      if (playersPerTeamCustom == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.select_banner;
      FrameLayout selectBanner = ViewBindings.findChildViewById(rootView, id);
      if (selectBanner == null) {
        break missingId;
      }

      id = R.id.select_logo;
      FrameLayout selectLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectLogo == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.team_count_info;
      TextView teamCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (teamCountInfo == null) {
        break missingId;
      }

      id = R.id.tournament_logo;
      // Requires the layout to declare CircleImageView at tournament_logo; another ImageView type
      // would fail the implicit cast here.
      CircleImageView tournamentLogo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogo == null) {
        break missingId;
      }

      id = R.id.tournament_name;
      EditText tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      id = R.id.tournament_type_spinner;
      Spinner tournamentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTypeSpinner == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded; the cast throws ClassCastException
      // if the inflated root is not a FrameLayout.
      return new ActivityCreateTournamentBinding((FrameLayout) rootView, actionButtonLayout,
          addLogoLabel, backButton, ballTypeSpinner, bannerImage, bannerLabelLayout, cancelAction,
          cityName, customLayout, endDate, entryFee, groundName, knockoutLayout, lastEntryDate,
          leagueLayout, location, mapImg, matchCountCustom, noOfTeamsKnockout, numberOfGroupsCustom,
          numberOfGroupsLeague, numberOfTeamsCustom, numberOfTeamsLeague, overCountCustom,
          overCountLeague, oversCountKnockout, playerPerTeamKnockout, playerPerTeamLeague,
          playersPerTeamCustom, progressLayout, selectBanner, selectLogo, startDate, submit,
          teamCountInfo, tournamentLogo, tournamentName, tournamentTypeSpinner);
    }
    // Converts the failing id into its package:id/entry name, for example ending in id/entry_fee,
    // so the exception names the absent view. Instead of an error about the missing view,
    // getResourceName throws its own exception if the id is not a resource known to the view's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
