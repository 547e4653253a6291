/*
 * Receives Firebase Cloud Messaging events for the app. New registration tokens are stored in
 * SnappySingleton, and each incoming message becomes either a local broadcast or a system
 * notification. onMessageReceived reads the "category" entry of the data payload. Order, lineup
 * and service-request categories map to one of the AppConstants update actions and carry the whole
 * data map to in-process listeners, while the broadcast category and uncategorised messages go
 * through displayNotification. Notifications open SplashActivity as a launcher start and are
 * posted on one of two channels chosen by the caller.
 */
package io.dalvimex.snappy.client.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.dalvimex.snappy.R;
import io.dalvimex.snappy.client.main.SnappySingleton;
import io.dalvimex.snappy.client.main.activity.splash.SplashActivity;
import io.dalvimex.snappy.util.AppConstants;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class SnappyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String BROADCAST_TEST_TOPIC = "broadcast-test-";
    public static final String BROADCAST_TOPIC = "broadcast-";

    private static final String GENERAL_CHANNEL = "generalChannel";
    private static final String BROADCAST_CHANNEL = "broadcastChannel";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Stores each new or rotated FCM registration token in SnappySingleton.
        SnappySingleton.getInstance().setGcmToken(token);
    }

    /**
     * Posts one notification with the given title and body on channelId, creating that channel
     * first on Android O and later, where channelTitle becomes the channel's user-visible name.
     */
    private void displayNotification(String title, String body, String channelTitle, String channelId) {
        // The id falls in 1000..9998 (1000 plus 0..8998), so successive notifications usually get
        // distinct ids and do not replace each other; if the same number is drawn twice, the later
        // notification replaces the earlier one.
        int notificationId = 1000 + new Random().nextInt(8999);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Tapping starts SplashActivity as a launcher entry; with request code 0 and flags 0, all
        // notifications resolve to the same PendingIntent, since the intent carries no per-message
        // data.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // The sound and vibration defaults and high priority govern alerting before Android O;
        // from O on, the channel's importance applies instead.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH);

        // Bodies over 50 characters get BigTextStyle, so the expanded notification shows the whole
        // text rather than one truncated line; a null body skips this.
        if (body != null && body.length() > 50) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }


        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one with an id that already exists adds no
        // duplicate, so repeating this on every message leaves a single channel per id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelTitle,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }


    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String category = data.get("category");

        Intent intent = null;
        // Known categories map to a local broadcast action. BROADCAST posts a notification
        // instead, and any other category value produces neither a broadcast nor a notification.
        if (category != null) {
            switch (category) {
                case AppConstants.EVENT_CATEGORY_ORDER_ACCEPT:
                case AppConstants.EVENT_CATEGORY_ORDER_REJECT:
                    intent = new Intent(AppConstants.ORDER_UPDATE_EVENT);
                    break;
                case AppConstants.EVENT_CATEGORY_DELETE_LINEUP:
                case AppConstants.EVENT_CATEGORY_LINEUP_READY_BE_SEATED:
                    intent = new Intent(AppConstants.LINEUP_UPDATE_EVENT);
                    break;
                case AppConstants.EVENT_CATEGORY_COMPLETE_SERVICE_REQUEST:
                    intent = new Intent(AppConstants.SERVICE_UPDATE_EVENT);
                    break;
                case AppConstants.EVENT_CATEGORY_BROADCAST:
                    // This is the last case, so no break is needed; intent stays null and no local
                    // broadcast is sent.
                    displayNotification(data.get("title"), data.get("message"), "Updates", BROADCAST_CHANNEL);
            }
        } else {
            // Without a category, a notification payload takes precedence and goes to the general
            // channel. Otherwise the "title" and "message" data keys are shown on the broadcast
            // channel, and they are null if absent.
            if (message.getNotification() != null) {
                displayNotification(message.getNotification().getTitle(), message.getNotification().getBody(),
                        "Information", GENERAL_CHANNEL);
            } else {
                displayNotification(data.get("title"), data.get("message"), "Updates", BROADCAST_CHANNEL);
            }
        }
        // Copies every data entry into a Bundle stored under the "data" extra, e.g.
        // {category=ORDER_ACCEPT, ...} arrives as data.category. LocalBroadcastManager delivers it
        // only to receivers registered in this process.
        if (intent != null) {
            Bundle bundle = new Bundle();
            Iterator<String> it = data.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                bundle.putString(key, data.get(key));
            }
            intent.putExtra("data", bundle);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }
}
