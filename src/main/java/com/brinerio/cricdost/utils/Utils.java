/*
 * Static helpers used from both Java and Kotlin. They cover image loading through Glide, screen
 * launches by explicit or implicit Intents carrying the ids each target reads as extras, request
 * parts for the multipart uploads, and small text formatters. prepareFilePart takes its context
 * from DataStoreUtil, and openSupportChat takes its number from PrefUtils, rather than from
 * parameters.
 */
package com.brinerio.cricdost.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brinerio.cd.AppConstant;
import com.brinerio.cd.SecondaryActivity;
import com.brinerio.cd.dashboard.DashboardActivity;
import com.brinerio.cricdost.team.view.TeamDetailActivity;
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity;
import com.brinerio.match.details.MatchDetailsActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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

    /**
     * A null or empty url shows the drawable at once, without Glide; otherwise the drawable shows
     * while loading and stays if the load fails.
     */
    public static void loadImage(ImageView view, String url, int defaultDrawable) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(defaultDrawable);
        } else {
            Glide.with(view).load(generateValidUrl(url)).placeholder(defaultDrawable).error(defaultDrawable).into(view);
        }
    }

    public static void loadImage(ImageView view, String url) {
        // Unlike the overload above, this one sets no placeholder or error image.
        Glide.with(view).load(url == null ? null : generateValidUrl(url)).into(view);
    }

    public static void loadImage(ImageView view, Uri uri) {
        Glide.with(view).load(uri).into(view);
    }

    public static void loadImage(ImageView view, int drawable) {
        view.setImageResource(drawable);
    }

    /** A server path without a scheme gets one, so that it can be loaded. */
    public static String generateValidUrl(String url) {
        // A value starting with either scheme or with a slash is returned unchanged; any other,
        // such as img/a.jpg, gets the https scheme put before it.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("/")) {
            return url;
        }
        return "https://" + url;
    }

    public static void openCDWeb(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void callMobileNumber(Context context, String mobile) {
        // ACTION_DIAL fills in the number in the dialer without placing the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    /** A plain text part of a multipart request (mod, actionType, subAction). */
    public static RequestBody createPartFromString(String value) {
        // The part is typed with MultipartBody.FORM, the multipart/form-data type.
        return RequestBody.create(value, MultipartBody.FORM);
    }

    /**
     * A file part named partName holding the bytes behind uri (a file: or content: Uri), or null
     * when they cannot be read.
     */
    public static MultipartBody.Part prepareFilePart(String partName, Uri uri) {
        // try-with-resources closes the stream whichever way the method leaves.
        Context context = DataStoreUtil.context;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                return null;
            }
            // The whole file is copied into memory 8192 bytes at a time; read gives -1 at the end.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            String type = context.getContentResolver().getType(uri);
            MediaType mediaType = MediaType.parse(type != null ? type : "image/*");
            String fileName = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : partName + ".jpg";
            return MultipartBody.Part.createFormData(partName, fileName,
                    RequestBody.create(bytes.toByteArray(), mediaType));
        } catch (Exception e) {
            // Any failure, from opening to reading, gives null, the same as a Uri the resolver
            // cannot open.
            return null;
        }
    }

    /** hourOfDay (0-23) and minute as a 12-hour time, e.g. "05:30 PM". */
    public static String get12HourFormatTime(int hourOfDay, int minute) {
        // 0 maps to 12 AM and 12 to 12 PM, so (0, 5) gives "12:05 AM" and (13, 0) gives "01:00
        // PM"; Locale.ENGLISH keeps the digits and AM/PM fixed.
        int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
        return String.format(Locale.ENGLISH, "%02d:%02d %s", hour, minute, hourOfDay < 12 ? "AM" : "PM");
    }

    /**
     * Opens a WhatsApp chat with the support number that the app's settings hold; with no number stored it
     * says so instead. The number is read from PrefUtils' in-memory copy, so this returns at once.
     */
    public static void openSupportChat(Context context) {
        // Only digits are kept, so "+1 (234) 567" becomes 1234567; a number with no digits counts
        // as not stored.
        String number = PrefUtils.INSTANCE.getSupportWhatsappNow().replaceAll("[^0-9]", "");
        if (number.isEmpty()) {
            showToast(context, "Support chat is not available now. Try later");
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number)));
    }

    /**
     * Opens a CricSpace post: the dashboard (brought to front, its CricSpace page holds the posts) gets the
     * post and its author as the extras POST_ID and POST_USER_ID.
     */
    public static void openCricspacePost(Context context, String postId, String postUserId) {
        Intent intent = new Intent(context, DashboardActivity.class);
        // If a DashboardActivity is already in the task, the activities above it are closed and
        // that instance gets the intent through onNewIntent instead of a new one starting.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("POST_ID", postId);
        intent.putExtra("POST_USER_ID", postUserId);
        context.startActivity(intent);
    }

    /** Opens a match's details page. The page has no tabs yet, so tab picks none. */
    public static void openMatchDetails(Context context, int matchId, String tab) {
        Intent intent = new Intent(context, MatchDetailsActivity.class);
        intent.putExtra("MATCH_ID", matchId);
        context.startActivity(intent);
    }

    public static void openGallery(Context context) {
        context.startActivity(new Intent(context, SecondaryActivity.class)
                .putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_GALLERY));
    }

    public static void openVideoPage(Context context) {
        context.startActivity(new Intent(context, SecondaryActivity.class)
                .putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_VIDEOS));
    }

    /** A time in seconds since the epoch as a local date, e.g. "05 Mar 2024". */
    public static String convertSecondToLocalDate(long seconds) {
        // Uses the device's time zone, unlike DateTimeUtils, and multiplies as a long so large
        // values do not overflow; 86400 gives 02 Jan 1970 at UTC but 01 Jan in a zone behind UTC.
        return new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault())
                .format(new java.util.Date(seconds * 1000L));
    }

    /** The text with its first letter in upper case ("bowled" -> "Bowled"); null or "" gives "". */
    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return text.substring(0, 1).toUpperCase(java.util.Locale.getDefault()) + text.substring(1);
    }

    public static void openTeamDetails(Context context, int teamId) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra("TEAM_ID", teamId);
        context.startActivity(intent);
    }

    public static void openTournamentDetails(Context context, int tournamentId) {
        Intent intent = new Intent(context, TournamentDetailActivity.class);
        // Unlike TEAM_ID and MATCH_ID, this id goes as a String, so the receiving page must read
        // it as one.
        intent.putExtra("TOURNAMENT_ID", String.valueOf(tournamentId));
        context.startActivity(intent);
    }
}
