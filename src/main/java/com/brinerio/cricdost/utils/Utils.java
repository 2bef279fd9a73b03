package com.brinerio.cricdost.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brinerio.cricdost.team.view.TeamDetailActivity;
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

/**
 * Small helpers that screens share. Java, so that Kotlin reads the currency both as Utils.currencySymbol and
 * as Utils.getCurrencySymbol().
 */
public final class Utils {

    public static String globalPayKey = "";
    public static String googleApiKey = "";
    public static String currencySymbol = "\u20B9";
    public static String currency = "INR";

    private Utils() {}

    public static String getCurrencySymbol() {
        return currencySymbol;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void loadImage(ImageView view, String url, int defaultDrawable) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(defaultDrawable);
        } else {
            Glide.with(view).load(generateValidUrl(url)).placeholder(defaultDrawable).error(defaultDrawable).into(view);
        }
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(generateValidUrl(url)).into(view);
    }

    public static void loadImage(ImageView view, Uri uri) {
        Glide.with(view).load(uri).into(view);
    }

    public static void loadImage(ImageView view, int drawable) {
        view.setImageResource(drawable);
    }

    /** A server path without a scheme gets one, so that it can be loaded. */
    public static String generateValidUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("/")) {
            return url;
        }
        return "https://" + url;
    }

    public static void openCDWeb(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void callMobileNumber(Context context, String mobile) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    /** Opens a WhatsApp chat with the app's support number. */
    public static void openSupportChat(Context context) {
        String number = PrefUtils.INSTANCE.getSupportWhatsappNow().replaceAll("[^0-9]", "");
        if (number.isEmpty()) {
            showToast(context, "Support chat is not available");
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number)));
    }

    /** Opens a team's details; TeamDetailActivity reads the id as the Int extra TEAM_ID. */
    public static void openTeamDetails(Context context, int teamId) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra("TEAM_ID", teamId);
        context.startActivity(intent);
    }

    /**
     * Opens a tournament's details; TournamentDetailActivity reads the id as the String extra
     * TOURNAMENT_ID, as every other caller sends it.
     */
    public static void openTournamentDetails(Context context, int tournamentId) {
        Intent intent = new Intent(context, TournamentDetailActivity.class);
        intent.putExtra("TOURNAMENT_ID", String.valueOf(tournamentId));
        context.startActivity(intent);
    }
}
