/*
 * Robolectric tests of the chat screen, the Firebase messaging service and the notification log,
 * run against the shared test server. Each test checks both what the screens show and what the
 * server's chatMessages and notificationLogs arrays hold afterwards. Most tests sign in as
 * customer 1001 first, and thread reads that customer's messages straight from server data under
 * its lock, so a count taken before an action can be compared with one taken after it. push builds
 * data messages for a fresh service from fcm, and tap follows a notification through HomePage and
 * MainActivity when it leads there.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calromex.s3dsoft.Chat_Function.Ask_My_Mechanic;
import com.calromex.s3dsoft.FCM.MyFirebaseMessagingService;
import com.calromex.s3dsoft.PreferredLocation.PreferredLoc_Option;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.ApproveVehicle;
import com.calromex.s3dsoft.activity.HomePage;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.activity.Notification_View;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Chat with the mechanic; push notifications, where their taps lead, and the notification log. */
public class ChatNotificationsTest extends AppTest {

    /** What the chat and the taps on pushes leave for the screens they open. */
    @After
    public void forgetChatAndPushes() {
        // Statics outlive the activity and the test. Without these resets a later test could start
        // with, say, mPreferred_ShopSk still 222 from openChat.
        Ask_My_Mechanic.isVisible = false;
        Constants.mToChat_Sk.clear();
        Constants.mPreferred_ShopSk = 0;
        Constants.mClickednotificationType = "";
        Constants.isOfferclick = false;
        Constants.mOffers_Clickedpos = 0;
        Constants.mCustomerVehicleSk = 0;
        Constants.AppointmentSK = null;
        Constants.shopSk = null;
        Constants.mChat_notify = 0;
    }

    // ---------------------------------------------------------------- Ask my mechanic

    @Test
    public void sentMessageComesBackInTheListFromTheServer() {
        MainActivity main = signedIn();
        // The ask tile opens the shop picker, not the chat, so next expects PreferredLoc_Option.
        main.findViewById(R.id.asklayoutview).performClick();
        // john has two preferred shops: he picks Northside (222).
        PreferredLoc_Option pick = next(main, PreferredLoc_Option.class);
        RecyclerView shops = pick.findViewById(R.id.choosePrefLocList);
        // The shop list fills from a server reply on the main looper, so the test waits until both
        // rows are bound before laying it out.
        idleUntil(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 2);
        // Until a measure and layout pass has run, the RecyclerView has no child views and
        // getChildAt would return null.
        lay(shops);
        // No row order is assumed: if row 0 is not Northside, row 1 is taken.
        View northside = shops.getChildAt(text(shops.getChildAt(0), R.id.ShopName).contains("Northside") ? 0 : 1);
        northside.findViewById(R.id.parentlayout).performClick();
        MenuDetailsPage page = next(pick, MenuDetailsPage.class);
        RecyclerView list = page.findViewById(R.id.recyclerlistchat);
        // held is the server's count before sending. The page must first show exactly that many
        // rows, so the later held + 1 counts only the new message.
        int held = thread("222").size();
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == held);

        // System.nanoTime makes the text unique, so a message another test left on the shared
        // server cannot satisfy these checks.
        String sent = "Is it ready? " + System.nanoTime();
        ((EditText) page.findViewById(R.id.msg)).setText(sent);
        page.findViewById(R.id.send).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == held + 1);
        // right_msgr is the customer's own bubble; the shop's side is read from left_msgr in the
        // pushed-message test.
        assertEquals(sent, text(lastRow(list), R.id.right_msgr));
        // thread lists messages oldest first, so index held is the message just sent.
        JsonObject stored = thread("222").get(held).getAsJsonObject();
        assertEquals(sent, stored.get("Message").getAsString());
        assertEquals("CUST", stored.get("FromType").getAsString());

        // A second page built from the same intent loads the thread again. This shows the message
        // came back from the server and not only from the first page's list.
        MenuDetailsPage again = Robolectric.buildActivity(MenuDetailsPage.class, page.getIntent()).setup().get();
        RecyclerView reloaded = again.findViewById(R.id.recyclerlistchat);
        idleUntil(() -> reloaded.getAdapter() != null && reloaded.getAdapter().getItemCount() == held + 1);
        assertEquals(sent, text(lastRow(reloaded), R.id.right_msgr));
    }

    @Test
    public void photoFromTheCameraIsSentAsAnImage() throws Exception {
        // The phone: the chat's permissions granted, a camera app, and shared storage holding DCIM/Camera.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes the package manager report a
        // camera app, so the capture tap finds an activity to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MenuDetailsPage page = openChat();
        File storage = Environment.getExternalStorageDirectory();
        // The public directory is pointed at the external storage root, and DCIM/Camera is created
        // there, so the capture file the app names has a folder to go in.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        new File(storage, Environment.DIRECTORY_DCIM + "/Camera").mkdirs();
        // FileProvider caches its roots in a static. Clearing the cache before and after this test
        // makes it resolve against this test's storage and keeps later tests from inheriting it.
        forgetFileProviderRoots();
        try {
            RecyclerView list = page.findViewById(R.id.recyclerlistchat);
            int held = list.getAdapter().getItemCount();
            page.findViewById(R.id.img_capture).performClick();
            // The capture intent carries the FileProvider URI the camera is to write to. No camera
            // runs, so the test writes that file itself.
            Intent capture = shadowOf(page).getNextStartedActivity();
            Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The test treats /external_files as the provider root over storage. Stripping it maps
            // the URI path back to a file under storage.
            try (FileOutputStream photo = new FileOutputStream(new File(storage, output.getPath().replace("/external_files", "")))) {
                // A blank 640 by 480 bitmap compressed at quality 90 gives a decodable JPEG at the
                // path the app named.
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
            }
            // When EXTRA_OUTPUT was given the result carries no data, so the app has to read the
            // file it named.
            shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
            idleUntil(() -> list.getAdapter().getItemCount() == held + 1);

            JsonObject stored = thread("222").get(held).getAsJsonObject();
            assertEquals("IMG", stored.get("FileType").getAsString());
            // The rest of the stored path is not fixed by the test, so only the part it can rely
            // on is checked.
            assertTrue(stored.get("ImagePath").getAsString().contains("Media"));
            assertEquals(View.VISIBLE, lastRow(list).findViewById(R.id.right_image_layout).getVisibility());
        } finally {
            forgetFileProviderRoots();
        }
    }

    @Test
    public void messagePushedWhileTheChatIsOpenAppearsOnce() {
        MenuDetailsPage page = openChat();
        RecyclerView list = page.findViewById(R.id.recyclerlistchat);
        // The count shown before the push, so the checks below see exactly one added row.
        int held = list.getAdapter().getItemCount();
        String pushed = "Your car is ready " + System.nanoTime();
        // The app shows (the phone's process list puts it in the foreground).
        fcm().onMessageReceived(push("ASKM", "\"message\":\"" + pushed + "\",\"ShopSK\":\"222\",\"MessageFrom\":\"WEB\","
                + "\"ToSK\":[\"21\"],\"SentTime\":\"2024-01-11 16:00:00\",\"SentBy\":\"Raj Patel\",\"MessageType\":\"MSG\""));
        idleUntil(() -> list.getAdapter().getItemCount() == held + 1);
        // One more idle after the first new row gives a second copy time to arrive. The equality
        // check below then catches a duplicate.
        idleUntil(() -> true);
        assertEquals(held + 1, list.getAdapter().getItemCount());
        // left_msgr is the other party's bubble, which confirms the pushed text is shown as coming
        // from the shop side.
        assertEquals(pushed, text(lastRow(list), R.id.left_msgr));
        // The reply goes to the mechanic who wrote.
        assertTrue(Constants.mToChat_Sk.contains("21"));
    }

    @Test
    public void emptyMessageIsNotSent() {
        MenuDetailsPage page = openChat();
        RecyclerView list = page.findViewById(R.id.recyclerlistchat);
        int held = list.getAdapter().getItemCount();
        ((EditText) page.findViewById(R.id.msg)).setText("   ");
        page.findViewById(R.id.send).performClick();
        // Refused at once, before any reply of the server could arrive on the main looper.
        assertEquals(label("Empty_message"), ShadowToast.getTextOfLatestToast());
        // One more idle lets any reply a send would have caused land before the counts are
        // compared.
        idleUntil(() -> true);
        assertEquals(held, list.getAdapter().getItemCount());
        // The server's thread is unchanged, so no request stored a message.
        assertEquals(held, thread("222").size());
    }

    // ---------------------------------------------------------------- Push notifications

    @Test
    public void eachPushTypePostsItsNotificationAndItsTapOpensItsScreen() throws Exception {
        signedIn();
        // The app is put in the background so that each push below goes to the notification shade.
        toBackground();
        // Each row gives the push type, its extra payload members, the screen the tap must open
        // and the ACTIVITY extra that screen must carry.
        Object[][] types = {
                {"ASKM", "\"ShopSK\":\"222\",\"MessageFrom\":\"WEB\"", MenuDetailsPage.class, 6},
                {"APPVST", "\"ShopSK\":\"222\",\"ParentShopSK\":\"221\",\"CustomerSk\":\"1001\",\"StatusCode\":\"WFUA\"", ApproveVehicle.class, 0},
                {"APPVST", "\"ShopSK\":\"222\",\"StatusCode\":\"BKD\"", MenuDetailsPage.class, 8},
                {"APPVST", "\"ShopSK\":\"222\",\"StatusCode\":\"INP\"", MenuDetailsPage.class, 8},
                {"OFFPRO", "\"OfferSK\":\"5\"", MenuDetailsPage.class, 4},
                {"INFO", "\"ShopSK\":\"222\"", Notification_View.class, 0},
                {"RATEAPPVST", "\"AppointmentSK\":\"4001\"", MenuDetailsPage.class, 15},
                {"SERVREM", "\"CustomerVehicleSK\":\"3001\"", MenuDetailsPage.class, 10},
        };
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Object[] type : types) {
            // Each round starts with no notifications and no preferred shop, so the size-1 check
            // and the shop check apply to this push alone.
            manager.cancelAll();
            Constants.mPreferred_ShopSk = 0;
            // The "About TYPE" text lets the posted notification be matched to this row.
            fcm().onMessageReceived(push((String) type[0], "\"message\":\"About " + type[0] + "\"," + type[1]));
            assertEquals(1, shadowOf(manager).getAllNotifications().size());
            Notification posted = shadowOf(manager).getAllNotifications().get(0);
            // push sets the title to the type plus " title", so this shows the notification keeps
            // the payload's title unchanged.
            assertEquals(type[0] + " title", posted.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("About " + type[0], posted.extras.getString(Notification.EXTRA_TEXT));

            Intent opened = tap(posted);
            // The failure message names the type and payload, so a failing row can be told apart.
            assertEquals(type[0] + " " + type[1], ((Class<?>) type[2]).getName(), opened.getComponent().getClassName());
            // getIntExtra returns 0 when the extra is absent, so rows expecting 0 also pass when
            // the screen opens without it.
            assertEquals(type[3], opened.getIntExtra(Constants.ACTIVITY, 0));
            // The chat opens on the shop that wrote; the offers on the signed-in shop.
            assertEquals("ASKM".equals(type[0]) ? 222 : "OFFPRO".equals(type[0]) ? 221 : 0, Constants.mPreferred_ShopSk);
        }
    }

    @Test
    public void chatPushedWhileTheMainScreenShowsPostsANotificationThatOpensThatChat() throws Exception {
        signedIn();   // the app shows, the chat is not open
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        // Two chats arrive in turn, first from 222 and then from 221. Only the last notification
        // is tapped, so the chat must open on 221, the shop of the latest push.
        for (String shop : new String[]{"222", "221"}) {
            manager.cancelAll();
            fcm().onMessageReceived(push("ASKM", "\"message\":\"From " + shop + "\",\"ShopSK\":\"" + shop + "\",\"MessageFrom\":\"WEB\""));
            // In the foreground the notification is not assumed to be posted within the call, so
            // the test waits for it on the main looper.
            idleUntil(() -> shadowOf(manager).getAllNotifications().size() == 1);
            posted = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("ASKM title", posted.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("From " + shop, posted.extras.getString(Notification.EXTRA_TEXT));
        }
        Intent opened = tap(posted);
        assertEquals(MenuDetailsPage.class.getName(), opened.getComponent().getClassName());
        assertEquals(6, opened.getIntExtra(Constants.ACTIVITY, 0));
        assertEquals(221, Constants.mPreferred_ShopSk);
    }

    /** Taps the notification and returns the screen it opens, through HomePage and the main screen when it leads there. */
    private static Intent tap(Notification posted) throws Exception {
        // Sending the PendingIntent is what the system does on a tap; the started activity is then
        // taken from the application.
        posted.contentIntent.send();
        Intent tapped = shadowOf(app()).getNextStartedActivity();
        // A notification leading to HomePage passes through the launch path. The screen it was
        // meant to open is the one MainActivity starts next.
        if (!tapped.getComponent().getClassName().equals(HomePage.class.getName())) {
            return tapped;
        }
        MainActivity main = next(Robolectric.buildActivity(HomePage.class, tapped).setup().get(), MainActivity.class);
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void unknownTypeOrEmptyMessagePostsNothing() {
        signedIn();
        toBackground();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        // PROMO is a type the service does not handle. The OFFPRO push has a known type but an
        // empty message. Neither may post a notification.
        fcm().onMessageReceived(push("PROMO", "\"message\":\"Hello\""));
        fcm().onMessageReceived(push("OFFPRO", "\"message\":\"\",\"OfferSK\":\"5\""));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void notificationLogListsWhatTheServerHoldsWithTheUnreadCount() {
        signedIn();
        String offer = "Brake check " + System.nanoTime();
        // Gson parses the single quotes leniently. The test takes row 0 to be this entry, which
        // its 2099 UTCDate makes the newest.
        JsonObject log = new Gson().fromJson("{'NotificationLogSK':'89001','CustomerSK':'1001','NotificationType':'OFFPRO',"
                + "'Title':'notif_offer','Information':'notif_offer_new','ReplaceText':'" + offer + "','Description':'Free brake check',"
                + "'UTCDate':'2099-01-01 10:00:00','Color':'#F57C00','IsRead':'N'}", JsonObject.class);
        JsonArray logs = server.data().getAsJsonArray("notificationLogs");
        int held = 0;
        int unread = 0;
        // The add and the counting run under the same lock that label and thread take on server
        // data.
        synchronized (server.data()) {
            logs.add(log);
            for (JsonElement l : logs) {
                if ("1001".equals(l.getAsJsonObject().get("CustomerSK").getAsString())) {
                    held++;
                    // For example, two earlier unread logs for 1001 plus this one give unread 3
                    // and a title of "Notifications (3)".
                    unread += "N".equals(l.getAsJsonObject().get("IsRead").getAsString()) ? 1 : 0;
                }
            }
        }
        // The finally block removes the added log, so later tests see the server's logs as they
        // were.
        try {
            Notification_View view = Robolectric.buildActivity(Notification_View.class).setup().get();
            RecyclerView list = view.findViewById(R.id.notificationloglist);
            TextView title = view.findViewById(R.id.tooltitle);
            String counted = label("Notifications") + " (" + unread + ")";
            // held changes in the loop above, so it is copied into an effectively final local the
            // lambda can capture.
            int rows = held;
            idleUntil(() -> list.getAdapter().getItemCount() == rows && title.getText().toString().equals(counted));
            lay(list);
            View newest = list.getChildAt(0);
            assertEquals(label("notif_offer"), text(newest, R.id.messagetype));
            // The information label holds XXXX where ReplaceText goes, so the row must show the
            // label with the offer text put in its place.
            assertEquals(label("notif_offer_new").replace("XXXX", offer), text(newest, R.id.messagefrom));
            for (int i = 0; i < list.getChildCount(); i++) {
                // No row, not only the new one, may keep the placeholder.
                assertTrue(!text(list.getChildAt(i), R.id.messagefrom).contains("XXXX"));
            }
            newest.findViewById(R.id.parentcardlayout).performClick();
            // Tapping an offer log opens the screen with ACTIVITY 4, as the OFFPRO push does.
            assertEquals(4, shadowOf(view).getNextStartedActivity().getIntExtra(Constants.ACTIVITY, 0));
        } finally {
            synchronized (server.data()) {
                logs.remove(log);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The chat as the ask-my-mechanic tile opens it for shop 222, loaded. */
    private static MenuDetailsPage openChat() {
        signedIn();
        // Set by hand to what the shop picker leaves, so the chat opens on 222 without going
        // through the picker.
        Constants.mPreferred_ShopSk = 222;
        // ACTIVITY 6 selects the chat, matching the ASKM row of the push table.
        Intent intent = new Intent(app(), MenuDetailsPage.class).putExtra(Constants.ACTIVITY, 6);
        MenuDetailsPage page = Robolectric.buildActivity(MenuDetailsPage.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerlistchat);
        int held = thread("222").size();
        // Returns only once the list shows every message the server holds, so callers can take its
        // count as their baseline.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == held);
        return page;
    }

    /** john's messages with the shop, as the server holds them, oldest first. */
    private static JsonArray thread(String shopSk) {
        JsonArray r = new JsonArray();
        synchronized (server.data()) {
            for (JsonElement m : server.data().getAsJsonArray("chatMessages")) {
                JsonObject o = m.getAsJsonObject();
                if ("1001".equals(o.get("CustomerSK").getAsString()) && shopSk.equals(o.get("ShopSK").getAsString())) {
                    // deepCopy makes the result a snapshot that later server writes, made under
                    // the lock, do not change.
                    r.add(o.deepCopy());
                }
            }
        }
        return r;
    }

    /** FileProvider keeps the storage roots of the first call in a static, which a new process would not have. */
    private static void forgetFileProviderRoots() throws Exception {
        // sCache is a private static of the support FileProvider. Reflection reaches it, and
        // clearing it makes the next lookup read the roots again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static MyFirebaseMessagingService fcm() {
        // Each call builds a new service instance that is created but not started, so one push
        // cannot leave state in a service the next push uses.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /** An FCM data message as the server sends it: its "data" entry holds the JSON of Notification_resp. */
    private static RemoteMessage push(String type, String payload) {
        Bundle data = new Bundle();
        // The payload members are pasted into the JSON as raw text, so callers pass them already
        // quoted and escaped.
        data.putString("data", "{\"title\":\"" + type + " title\",\"payload\":{\"NotificationType\":\"" + type + "\"," + payload + "}}");
        return new RemoteMessage(data);
    }

    /** No screen of the app shows: its process is no longer in the foreground. */
    private static void toBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app().getPackageName(), 1, new String[]{app().getPackageName()});
        // The only process listed for the app is given cached importance, so the app does not see
        // itself as in the foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private static void lay(View view) {
        // An exact 1080 by 1920 measure gives the list a phone-sized viewport, so it can bind as
        // many rows as fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static View lastRow(RecyclerView list) {
        // Scrolling and then laying out binds the last row; findViewByPosition returns null for a
        // position that has not been laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        lay(list);
        return list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if parent has no view with that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
