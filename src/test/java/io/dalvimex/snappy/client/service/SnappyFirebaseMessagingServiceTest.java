/*
 * Drives SnappyFirebaseMessagingService directly with built RemoteMessages and checks where each
 * one ends up. Messages with an order, lineup or service category become local broadcasts carrying
 * all their data. Broadcast, notification-style and uncategorised messages become system
 * notifications that open SplashActivity. A new token is stored in SnappySingleton. Local
 * broadcasts are delivered through the main looper, so the test idles it before checking what
 * arrived.
 */
package io.dalvimex.snappy.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import io.dalvimex.snappy.client.main.SnappySingleton;
import io.dalvimex.snappy.client.main.activity.splash.SplashActivity;
import io.dalvimex.snappy.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SnappyFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh service is created for each test, because JUnit makes a new test instance for every
     * test method.
     */
    private final SnappyFirebaseMessagingService service = Robolectric.setupService(SnappyFirebaseMessagingService.class);

    /**
     * Takes alternating keys and values; an odd count of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    private static RemoteMessage message(String... keysAndValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    /**
     * Reads the notifications posted so far from Robolectric's shadow of the notification manager.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void categoriesBecomeLocalEvents() {
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter(AppConstants.ORDER_UPDATE_EVENT);
        filter.addAction(AppConstants.LINEUP_UPDATE_EVENT);
        filter.addAction(AppConstants.SERVICE_UPDATE_EVENT);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);

        // Each row pairs a message category with the local action it must be sent as.
        String[][] expected = {
                {"ORDER_ACCEPT", AppConstants.ORDER_UPDATE_EVENT}, {"ORDER_REJECT", AppConstants.ORDER_UPDATE_EVENT},
                {"DELETE_LINEUP", AppConstants.LINEUP_UPDATE_EVENT}, {"LINEUP_READY_BE_SEATED", AppConstants.LINEUP_UPDATE_EVENT},
                {"COMPLETE_SERVICE_REQUEST", AppConstants.SERVICE_UPDATE_EVENT}};
        for (String[] category : expected) {
            service.onMessageReceived(message("category", category[0], "orderId", "42"));
        }
        // An unknown category must produce neither a local event nor a notification, as the counts
        // checked below show.
        service.onMessageReceived(message("category", "SOMETHING_ELSE"));
        // LocalBroadcastManager delivers through a handler on the main looper, so nothing reaches
        // the receiver until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(expected.length, received.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][1], received.get(i).getAction());
            // The whole message data, category included, arrives as a bundle under the "data"
            // extra.
            assertEquals(expected[i][0], received.get(i).getBundleExtra("data").getString("category"));
            assertEquals("42", received.get(i).getBundleExtra("data").getString("orderId"));
        }
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void broadcastsAndUncategorisedMessagesBecomeNotifications() throws Exception {
        String longBody = "Our patio opens this Friday, with live music all through the evening.";
        // Three kinds of message: a BROADCAST category with title and message, a notification
        // message marked by the gcm.n.* keys, and a plain data message with no category.
        service.onMessageReceived(message("category", "BROADCAST", "title", "News", "message", "Short"));
        service.onMessageReceived(message("gcm.n.e", "1", "gcm.n.title", "Hello", "gcm.n.body", longBody));
        service.onMessageReceived(message("title", "Plain", "message", "Data only"));

        Map<String, Notification> shown = new HashMap<>();
        for (Notification notification : notifications()) {
            // Notifications are keyed by title, so two with the same title would count as one.
            shown.put(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString(), notification);
        }
        assertEquals(3, shown.size());
        // Each row holds a title, the channel expected for it and its text; notification messages
        // go to generalChannel, the other two kinds to broadcastChannel.
        String[][] expected = {{"News", "broadcastChannel", "Short"}, {"Hello", "generalChannel", longBody},
                {"Plain", "broadcastChannel", "Data only"}};
        for (String[] title : expected) {
            assertEquals(title[1], shown.get(title[0]).getChannelId());
            assertEquals(title[2], shown.get(title[0]).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        // Only the notification message gets an expanded big-text style.
        assertNull(shown.get("News").extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        assertEquals(longBody, shown.get("Hello").extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting to generalChannel also creates that channel, named "Information".
        assertEquals("Information", manager.getNotificationChannel("generalChannel").getName().toString());

        for (String title : new String[] {"News", "Hello"}) {
            shown.get(title).contentIntent.send();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own send started.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void newTokenReplacesTheStoredOne() {
        // The later token overwrites the earlier one in the shared SnappySingleton.
        service.onNewToken("first-token");
        service.onNewToken("second-token");
        assertEquals("second-token", SnappySingleton.getInstance().getGcmToken());
    }
}
