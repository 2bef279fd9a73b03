/*
 * Gives typed access to the views of the fragment_wallet layout, whose root is a LinearLayout.
 * inflate builds the tree detached and optionally adds it to a parent, then passes the root to
 * bind. bind looks up twenty-eight descendants by ID, one after another in a fixed order. It stops
 * at the first one missing and otherwise passes all of them, with the root, to the private
 * constructor in that same order. After a successful bind every public field refers to a view
 * inside rootView's tree, and the binding holds no other state.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.cd.R;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind. The public fields are views found beneath it, so their
   * lifetime follows this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addMoney;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout contextMenu;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView currencySymbol1;

  @NonNull
  public final LinearLayout emptyWallet;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final LinearLayout layoutAddMoney;

  @NonNull
  public final LinearLayout layoutTransHistory;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final TextView moveToWallet;

  @NonNull
  public final TextView noFilter;

  @NonNull
  public final TextView redeemPoints;

  @NonNull
  public final CardView redeemPointsCard;

  @NonNull
  public final TextView rewardPoint;

  @NonNull
  public final LinearLayout sendMoney;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tournamentBalance;

  @NonNull
  public final CardView tournamentBalanceCard;

  @NonNull
  public final FrameLayout wall;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final FrameLayout walletHistory;

  @NonNull
  public final LottieAnimationView walletTransactionLoading;

  @NonNull
  public final RecyclerView walletTransactionRecycler;

  @NonNull
  public final LinearLayout withdrawMoney;

  /**
   * The parameters are matched by position only. Many share a type (TextView, LinearLayout,
   * FrameLayout), so swapping two arguments in the call from bind would still compile but wire a
   * field to the wrong view.
   */
  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addMoney,
      @NonNull LinearLayout appbar, @NonNull FrameLayout backButton,
      @NonNull FrameLayout contextMenu, @NonNull TextView currencySymbol,
      @NonNull TextView currencySymbol1, @NonNull LinearLayout emptyWallet,
      @NonNull LinearLayout filterLayout, @NonNull TextView inviteFriends,
      @NonNull LinearLayout layoutAddMoney, @NonNull LinearLayout layoutTransHistory,
      @NonNull TextView loadMore, @NonNull ProgressBar loadMoreProgress,
      @NonNull TextView moveToWallet, @NonNull TextView noFilter, @NonNull TextView redeemPoints,
      @NonNull CardView redeemPointsCard, @NonNull TextView rewardPoint,
      @NonNull LinearLayout sendMoney, @NonNull FrameLayout toolbar,
      @NonNull TextView tournamentBalance, @NonNull CardView tournamentBalanceCard,
      @NonNull FrameLayout wall, @NonNull TextView walletBalance,
      @NonNull FrameLayout walletHistory, @NonNull LottieAnimationView walletTransactionLoading,
      @NonNull RecyclerView walletTransactionRecycler, @NonNull LinearLayout withdrawMoney) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.appbar = appbar;
    this.backButton = backButton;
    this.contextMenu = contextMenu;
    this.currencySymbol = currencySymbol;
    this.currencySymbol1 = currencySymbol1;
    this.emptyWallet = emptyWallet;
    this.filterLayout = filterLayout;
    this.inviteFriends = inviteFriends;
    this.layoutAddMoney = layoutAddMoney;
    this.layoutTransHistory = layoutTransHistory;
    this.loadMore = loadMore;
    this.loadMoreProgress = loadMoreProgress;
    this.moveToWallet = moveToWallet;
    this.noFilter = noFilter;
    this.redeemPoints = redeemPoints;
    this.redeemPointsCard = redeemPointsCard;
    this.rewardPoint = rewardPoint;
    this.sendMoney = sendMoney;
    this.toolbar = toolbar;
    this.tournamentBalance = tournamentBalance;
    this.tournamentBalanceCard = tournamentBalanceCard;
    this.wall = wall;
    this.walletBalance = walletBalance;
    this.walletHistory = walletHistory;
    this.walletTransactionLoading = walletTransactionLoading;
    this.walletTransactionRecycler = walletTransactionRecycler;
    this.withdrawMoney = withdrawMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object passed to bind, returned typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are built from the root's XML attributes during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind needs.
    // Attaching, when requested, is left to addView below.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before the search, so a break carries the failing ID out of
    // the block. For example, if add_money through empty_wallet are all found but filterLayout is
    // absent, id is R.id.filterLayout at the break, and the twenty later lookups are skipped.
    missingId: {
      id = R.id.add_money;
      // findChildViewById is generic and its result is cast to the declared type. A view with this
      // ID but of another class therefore throws ClassCastException here instead of yielding null.
      LinearLayout addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
        break missingId;
      }

      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.context_menu;
      FrameLayout contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.currency_symbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      // currency_symbol1 is a separate ID from currency_symbol, and both must be present.
      id = R.id.currency_symbol1;
      TextView currencySymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol1 == null) {
        break missingId;
      }

      id = R.id.empty_wallet;
      LinearLayout emptyWallet = ViewBindings.findChildViewById(rootView, id);
      if (emptyWallet == null) {
        break missingId;
      }

      // This ID is written in camelCase in the layout, unlike most here, so the R field keeps that
      // spelling. The same holds for layoutAddMoney, layoutTransHistory and
      // walletTransactionRecycler.
      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.invite_friends;
      TextView inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.layoutAddMoney;
      LinearLayout layoutAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMoney == null) {
        break missingId;
      }

      id = R.id.layoutTransHistory;
      LinearLayout layoutTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransHistory == null) {
        break missingId;
      }

      id = R.id.load_more;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.move_to_wallet;
      TextView moveToWallet = ViewBindings.findChildViewById(rootView, id);
      if (moveToWallet == null) {
        break missingId;
      }

      id = R.id.no_filter;
      TextView noFilter = ViewBindings.findChildViewById(rootView, id);
      if (noFilter == null) {
        break missingId;
      }

      id = R.id.redeem_points;
      TextView redeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemPoints == null) {
        break missingId;
      }

      id = R.id.redeem_points_card;
      CardView redeemPointsCard = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointsCard == null) {
        break missingId;
      }

      id = R.id.reward_point;
      TextView rewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (rewardPoint == null) {
        break missingId;
      }

      id = R.id.send_money;
      LinearLayout sendMoney = ViewBindings.findChildViewById(rootView, id);
      if (sendMoney == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tournament_balance;
      TextView tournamentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tournamentBalance == null) {
        break missingId;
      }

      id = R.id.tournament_balance_card;
      CardView tournamentBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (tournamentBalanceCard == null) {
        break missingId;
      }

      id = R.id.wall;
      FrameLayout wall = ViewBindings.findChildViewById(rootView, id);
      if (wall == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_history;
      FrameLayout walletHistory = ViewBindings.findChildViewById(rootView, id);
      if (walletHistory == null) {
        break missingId;
      }

      // The declared type is LottieAnimationView from the Lottie library, so the layout must place
      // that class under this ID or the cast fails.
      id = R.id.wallet_transaction_loading;
      LottieAnimationView walletTransactionLoading = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionLoading == null) {
        break missingId;
      }

      id = R.id.walletTransactionRecycler;
      RecyclerView walletTransactionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionRecycler == null) {
        break missingId;
      }

      id = R.id.withdraw_money;
      LinearLayout withdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. The argument order
      // must match the constructor's parameter order exactly.
      return new FragmentWalletBinding((LinearLayout) rootView, addMoney, appbar, backButton,
          contextMenu, currencySymbol, currencySymbol1, emptyWallet, filterLayout, inviteFriends,
          layoutAddMoney, layoutTransHistory, loadMore, loadMoreProgress, moveToWallet, noFilter,
          redeemPoints, redeemPointsCard, rewardPoint, sendMoney, toolbar, tournamentBalance,
          tournamentBalanceCard, wall, walletBalance, walletHistory, walletTransactionLoading,
          walletTransactionRecycler, withdrawMoney);
    }
    // Resolves the failing int ID to its full resource name. For example, a missing toolbar yields
    // a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
