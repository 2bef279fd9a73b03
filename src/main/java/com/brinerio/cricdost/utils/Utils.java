package com.brinerio.cricdost.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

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

    /** A time in seconds since the epoch as a local date, e.g. "05 Mar 2024". */
    public static String convertSecondToLocalDate(long seconds) {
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
}
