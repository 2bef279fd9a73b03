/*
 * Turns incoming Firebase data messages into system notifications, and keeps the device's
 * messaging token in preferences. onNewToken saves each refreshed token through PrefUtils.
 * onMessageReceived parses the data map into a NotificationModel and makes sure the notification
 * channel exists on Android O and later. It then posts a notification whose large icon comes from
 * getMyBitmap and whose tap action comes from getMyPendingIntent. A message with an empty data map
 * posts nothing.
 */
package com.brinerio.cd.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.text.HtmlCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brinerio.cd.R;
import com.brinerio.cd.notification.NotificationActivity;
import com.brinerio.cd.notification.NotificationModel;
import com.brinerio.cricdost.utils.PrefUtils;
import com.brinerio.cricdost.utils.Utils;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingServiceJava extends FirebaseMessagingService {

    /**
     * The channel creation and the notification builder must use this same ID, or on Android O and
     * later the notification is posted to a channel that was never created.
     */
    private static final String CHANNEL_ID = "cricdost";

    @Override
    public void onCreate() {
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The token is stored so other code can read it later; nothing here sends it anywhere.
        PrefUtils.INSTANCE.setDeviceFcmToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only data payloads are handled, so a message with no data entries is ignored.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> notificationData = remoteMessage.getData();
            // The string map becomes a JSONObject so NotificationModel can read its fields from
            // JSON keys.
            NotificationModel model = new NotificationModel(new JSONObject(notificationData));
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists with the same ID does not reset the
                // user's settings, which is why this runs on every message.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.notification), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // The model's ID is the notification ID, so a later message with the same ID replaces
            // the earlier notification instead of adding a new one.
            manager.notify(model.getId(), new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.cd_logo)
                    .setLargeIcon(getMyBitmap(model))
                    .setContentTitle(model.getTitle())
                    .setContentText(HtmlCompat.fromHtml(model.getMsg(), HtmlCompat.FROM_HTML_MODE_LEGACY))
                    .setAutoCancel(model.getAutoCancel())
                    .setContentIntent(getMyPendingIntent(new Intent(this, NotificationActivity.class)))
                    .build());
        }

    }

    /**
     * Returns the bundled image unless the model has a non-empty image URL that loads without an
     * IOException.
     */
    Bitmap getMyBitmap(NotificationModel notificationModel) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cd_logo_version);
        try {
            String imageUrl = notificationModel.getImageUrl();
            if (!imageUrl.equals("")) {
                String fullUrl;
                // Any value without "http" in it, such as "uploads/p.png", is passed to
                // Utils.generateValidUrl to build a full URL, while any value containing "http"
                // anywhere is used as given.
                if (!imageUrl.contains("http")) {
                    fullUrl = Utils.generateValidUrl(imageUrl);
                } else {
                    fullUrl = imageUrl;
                }
                URL url = new URL(fullUrl);
                // The image is fetched over the network inside this call, so posting the
                // notification waits for the download.
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            }
        } catch (IOException e) {
            // Only IOException is caught; the image fetch is logged and the bundled image is kept.
            e.printStackTrace();
        }
        return bitmap;
    }

    PendingIntent getMyPendingIntent(Intent intent) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
        stackBuilder.addNextIntent(intent);
        // Request code 0 means every notification shares one PendingIntent, and
        // FLAG_UPDATE_CURRENT updates that shared intent in place rather than creating another.
        return stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
