/*
 * Receives Firebase Cloud Messaging messages and turns them into in-app broadcasts or status-bar
 * notifications. The body of a notification payload is only forwarded, as a local
 * "pushNotification" broadcast with a sound, while the app is in the foreground. The "data" entry
 * of a data payload is parsed by Gson into Notification_resp and dispatched on its payload's
 * notification type. Depending on the type, the app state and the static visibility flags of
 * Ask_My_Mechanic and AppoinmentFragment, a message is broadcast to an open screen, sent as a
 * local broadcast, or posted as a notification through NotificationUtils or through the builders
 * in this class. Several branches first write shop, customer, status or appointment keys into
 * static Constants fields, which are state shared across the app.
 */
package com.calromex.s3dsoft.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.calromex.s3dsoft.Chat_Function.Ask_My_Mechanic;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.Utils.NotificationUtils;
import com.calromex.s3dsoft.activity.ApproveVehicle;
import com.calromex.s3dsoft.activity.HomePage;
import com.calromex.s3dsoft.fragments.AppoinmentFragment;
import com.calromex.s3dsoft.models.Notification_resp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as the app's FCM service, so each incoming message reaches onMessageReceived; a message
 * that carries both a notification and a data payload is handled twice, once by each path.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Holds the NotificationUtils built by the most recent show helper call; each call replaces
     * it, and Handle_Notification uses its own local instance instead.
     */
    private NotificationUtils notificationUtils;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);
        // Guards the calls below, which would all dereference a null message.
        if (remoteMessage == null) {
            return;
        }


        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Only the body text is passed on; the title of the notification payload is not used
            // on this path.
            Handle_Notification(remoteMessage.getNotification().getBody());
        }

        // Runs independently of the block above, so a data payload is processed whether or not a
        // notification payload was present.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0)
        {
            Gson gson = new Gson();
            // The data map becomes a JSONObject so that its "data" entry, a JSON string nested
            // inside one map value, can be pulled out as text for Gson.
            JSONObject object = new JSONObject(remoteMessage.getData());
            try
            {
                // getString throws JSONException when the map has no "data" key, and the catch
                // below then drops the message; a malformed JSON string makes Gson throw its own
                // unchecked exception, which this catch does not cover.
                Notification_resp notification_resp = gson.fromJson(object.getString("data"), Notification_resp.class);
                Handle_Notification_Data(notification_resp, object);

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Dispatches a parsed message on its payload's notification type, compared case-insensitively:
     * ASKM, APPVST, OFFPRO, INFO, RATEAPPVST and SERVREM each have a branch, and any other type
     * does nothing. The raw JSON object is passed along so that some branches can forward the
     * original "data" string unchanged.
     */
    private void Handle_Notification_Data(Notification_resp notification_resp, JSONObject object)
    {
        // A null response or an empty type ends processing here; getPayload() itself is assumed
        // non-null by every branch.
        if (notification_resp != null
                && !TextUtils.isEmpty(notification_resp.getPayload().getNotificationType()))
        {
            // Ask-mechanic chat messages take one of three routes: the open chat screen, a local
            // broadcast while the app is in the foreground, or a system notification while it is
            // in the background.
            if(notification_resp.getPayload().getNotificationType().equalsIgnoreCase("ASKM"))
            {
                // The foreground routes below post no system notification; only the else branch
                // builds one.
                if (!NotificationUtils.isAppIsInBackground(getApplicationContext()))
                {

                    // While the chat screen is marked visible, the raw "data" JSON string is
                    // handed over untouched under "notify", so the screen parses it itself.
                    if(Ask_My_Mechanic.isVisible)
                    {
                        // Sets a shared flag before broadcasting; the flag stays true until other
                        // code resets it.
                        Constants.mNotification_Receive = true;

                        Intent intent = new Intent();
                        Bundle dataBundle = new Bundle();
                        try {
                            // Reading "data" again cannot fail here, because onMessageReceived
                            // already read the same key successfully before calling this method.
                            dataBundle.putString("notify", object.getString("data"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtras(dataBundle);
                        intent.setAction("com.calromex.s3dsoft.Ask_My_Mechanic.Receive_Chat_Message");
                        // Restricting the broadcast to this app's package keeps the global
                        // sendBroadcast from reaching receivers in other apps.
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                    }
                    else
                    {
                        // The local broadcast uses the action "pushNotification", the same one
                        // Handle_Notification sends, but here it also carries the title, image,
                        // shop key and a "type" of "askm" so that receivers can tell the two
                        // apart.
                        Intent pushNotification = new Intent("pushNotification");
                        pushNotification.putExtra("message", notification_resp.getPayload().getMessage());
                        pushNotification.putExtra("title", notification_resp.getTitle());
                        pushNotification.putExtra("images", notification_resp.getPayload().getFilePath());
                        pushNotification.putExtra("active", "loaded");
                        pushNotification.putExtra("type", "askm");
                        pushNotification.putExtra("shopsk", notification_resp.getPayload().getShopSK());
                        // Integer.parseInt throws NumberFormatException for a null or non-numeric
                        // shop key, and no catch in this class covers it; for example, "42" sets
                        // 42.
                        Constants.mPreferred_ShopSk = Integer.parseInt(notification_resp.getPayload().getShopSK());
                        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                    }



                } else {
                    // The preferred shop is stored before the notification is shown, so it is
                    // already set when HomePage opens the chat from the tap.
                    Constants.mPreferred_ShopSk = Integer.parseInt(notification_resp.getPayload().getShopSK());
                    // A null or empty file path selects the plain notification at the check below,
                    // and any other value selects the big-image layout.
                    String imageUrl = notification_resp.getPayload().getFilePath();
                    String title = notification_resp.getTitle();
                    String message = notification_resp.getPayload().getMessage();
                    // from activity you are opening on click of notification
                    Intent resultIntent = new Intent(getApplicationContext(), HomePage.class);
                    // These flags make the tap start HomePage in a fresh task, clearing any
                    // activities already in the app's task.
                    resultIntent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    resultIntent.putExtra("message", message);
                    resultIntent.putExtra("title", title);
                    resultIntent.putExtra("images", imageUrl);
                    resultIntent.putExtra("background", false);
                    // "ASKM" is the value HomePage receives to choose what to open; the extras
                    // above carry the message content itself.
                    resultIntent.putExtra("notificationload", "ASKM");
                    // TextUtils.isEmpty treats null and "" alike, so a message without an image
                    // path still gets a notification.
                    if (TextUtils.isEmpty(imageUrl)) {
                        showNotificationMessage(getApplicationContext(), title, message, resultIntent);
                    } else {
                        // image is present, show notification with image
                        showNotificationMessageWithBigImage(getApplicationContext(), title, message, resultIntent, imageUrl);
                    }
                }



            }

            else if(notification_resp.getPayload().getNotificationType().equalsIgnoreCase("APPVST"))
            {

                // The broadcast depends only on the fragment's static visibility flag, not on
                // foreground state, and a notification is still posted afterwards in every status
                // case below.
                if (AppoinmentFragment.isVisible)
                {
                    Intent intent = new Intent();
                    Bundle dataBundle = new Bundle();
                    try {
                        dataBundle.putString("notify", object.getString("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtras(dataBundle);
                    intent.setAction("com.calromex.s3dsoft.AppoinmentFragment.Receive_Chat_Message");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }

                // These shared keys are written before the status branch, so each of its cases,
                // including WFUA which then overrides shopSk, sees them already set.
                Constants.shopSk = notification_resp.getPayload().getShopSK();
                Constants.customerSk = notification_resp.getPayload().getCustomerSk();
                Constants.statusCode = notification_resp.getPayload().getStatusCode();


                // WFUA is compared case-insensitively, but BKD below uses equals, so "bkd" in
                // lower case falls through to the generic NotificationUtils branch.
                if(notification_resp.getPayload().getStatusCode().equalsIgnoreCase("WFUA"))
                {
                    String imageUrl = notification_resp.getPayload().getFilePath();
                    String title = notification_resp.getTitle();
                    String message = notification_resp.getPayload().getMessage();

                    Intent in = new Intent(getApplicationContext(), ApproveVehicle.class);
                    Constants.shopSk = notification_resp.getPayload().getParentShopSK();
                    Constants.customerSk = notification_resp.getPayload().getCustomerSk();

                    // Only the title and message are passed on; the image path read above is not
                    // used by this notification.
                    Load_WFUANotification(getApplicationContext(),title, message);
                } else if (notification_resp.getPayload().getStatusCode().equals("BKD"))
                {
                    // BKD (booked) builds its notification inline instead of through
                    // NotificationUtils, and on tap it opens HomePage with "notificationload" set
                    // to "appointment".
                    NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    String title = notification_resp.getTitle();
                    String message = notification_resp.getPayload().getMessage();
                    // Every notification built in this class uses id 1, so a new one replaces
                    // whichever of them is showing. The sound is res/raw/alert.
                    Uri alarmSound = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131623937");
                    // Android 8.0 (API 26) and later need a notification channel; the else branch
                    // builds a channel-less notification for older releases.
                    if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
                        CharSequence notificationChannelGroupName = title;
                        NotificationChannelGroup channelGroup = new NotificationChannelGroup(title, notificationChannelGroupName);
                        List<NotificationChannelGroup> groupList = new ArrayList<>();
                        groupList.add(channelGroup);
                        mNotificationManager.createNotificationChannelGroups(groupList);

                        // The channel id is the title doubled around an underscore, so a title of
                        // "Booked" gives the group "Booked" and the channel "Booked_Booked";
                        // messages with the same title share one channel.
                        String GROUP_CHANNEL_ID = title + "_" + title;


                        CharSequence name = title;
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel = null;
                        // Re-creating a channel that already exists does not change its sound,
                        // vibration or importance, so the settings below only take effect the
                        // first time a given title is seen.
                        mChannel = new NotificationChannel(GROUP_CHANNEL_ID, name, importance);
                        mChannel.enableLights(true);
                        mChannel.enableVibration(true);
                        mChannel.setGroup(title);
                        // In an Android vibration pattern the first value is a delay and the rest
                        // alternate between on and off, so this waits 100 ms, vibrates 200 ms,
                        // pauses 300 ms, and so on.
                        mChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
                        mChannel.setSound(alarmSound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        mNotificationManager.createNotificationChannel(mChannel);
                        NotificationChannel mChannel1 = null;
                        // Reading the channel back returns the same id that was just used, so
                        // channel always equals GROUP_CHANNEL_ID.
                        mChannel1 = mNotificationManager.getNotificationChannel(GROUP_CHANNEL_ID);
                        String channel = mChannel1.getId();

                        Intent in = new Intent(getApplicationContext(), HomePage.class);
                        in.putExtra("notificationload", "appointment");
                        // FLAG_UPDATE_CURRENT gives the matching PendingIntent to HomePage this
                        // intent's "appointment" extra; only one notification (id 1) shows at a time.
                        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // setGroup("") and the channel group created above are separate settings;
                        // the notification is placed in the channel, which the channel ties to the
                        // group named by the title.
                        NotificationCompat.Builder notificationBuilder  = new NotificationCompat.Builder(getApplicationContext(), channel)
                                .setContentTitle(title)
                                .setContentText(message)
                                .setContentIntent(pIntent)
                                .setGroup("")
                                .setSound(alarmSound)
                                .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);

                        mNotificationManager.notify(1, notificationBuilder.build());
                    }
                    else
                    {
                        // Build inbox style message
                        NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
                        // The inbox style holds a single line, the message, which is shown when
                        // the notification is expanded.
                        inbox.addLine(message);

                        Intent in = new Intent(getApplicationContext(), HomePage.class);
                        in.putExtra("notificationload", "appointment");
                        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // Unlike the API 26+ builder, this one sets auto-cancel, so a tap also
                        // dismisses the notification.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                                getApplicationContext()).setAutoCancel(true)
                                .setTicker(title)
                                .setWhen(0)
                                .setContentTitle(title)
                                .setContentIntent(pIntent)
                                .setSound(alarmSound)
                                .setStyle(inbox)
                                .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                                .setContentText(message);

                        Notification mNotification = builder.build();
                        mNotificationManager.notify(1, mNotification);
                    }
                }
                else
                {
                    // Any status other than WFUA or BKD goes through NotificationUtils; the
                    // big-image layout is chosen when a file path is present.
                    String imageUrl = notification_resp.getPayload().getFilePath();
                    String title = notification_resp.getTitle();
                    String message = notification_resp.getPayload().getMessage();
                    // from activity you are opening on click of notification
                    Intent resultIntent = new Intent(getApplicationContext(), HomePage.class);
                    resultIntent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    resultIntent.putExtra("message", message);
                    resultIntent.putExtra("title", title);
                    resultIntent.putExtra("images", imageUrl);
                    resultIntent.putExtra("background", false);
                    // "notificationload" tells HomePage which screen the home tab opens, as for the
                    // notices built below.
                    resultIntent.putExtra("notificationload", "appointment");
                    if (TextUtils.isEmpty(imageUrl)) {
                        showNotificationMessage(getApplicationContext(), title, message, resultIntent);
                    } else {
                        // image is present, show notification with image
                        showNotificationMessageWithBigImage(getApplicationContext(), title, message, resultIntent, imageUrl);
                    }

                }

            }
            else if(notification_resp.getPayload().getNotificationType().equalsIgnoreCase("OFFPRO"))
            {
                // Offers and promotions always go to NotificationUtils, whether the app is in the
                // foreground or the background, with the offer key added for the screen that is
                // opened.
                String imageUrl = notification_resp.getPayload().getFilePath();
                String title = notification_resp.getTitle();
                String message = notification_resp.getPayload().getMessage();

                // from activity you are opening on click of notification
                Intent resultIntent = new Intent(getApplicationContext(), HomePage.class);
                resultIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                resultIntent.putExtra("message", message);
                resultIntent.putExtra("title", title);
                resultIntent.putExtra("images", imageUrl);
                resultIntent.putExtra("background", false);
                resultIntent.putExtra("notificationload", "OFFPRO");
                // getOfferSK is passed through as returned, with no parsing, so its extra type is
                // whatever the model declares.
                resultIntent.putExtra("offersk", notification_resp.getPayload().getOfferSK());
                if (TextUtils.isEmpty(imageUrl)) {
                    showNotificationMessage(getApplicationContext(),title,message,resultIntent);
                } else {
                    showNotificationMessageWithBigImage(getApplicationContext(),title,message,resultIntent,imageUrl);
                }
            }
            else if(notification_resp.getPayload().getNotificationType().equalsIgnoreCase("INFO"))
            {
                // INFO messages carry only a title and a message; no Constants fields are written
                // for them.
                String title = notification_resp.getTitle();
                String message = notification_resp.getPayload().getMessage();
                Load_InfoNotification(getApplicationContext(),title, message);
            }
            else if(notification_resp.getPayload().getNotificationType().equalsIgnoreCase("RATEAPPVST"))
            {
                String title = notification_resp.getTitle();
                String message = notification_resp.getPayload().getMessage();
                // The appointment key is stored in shared state before the notification is built,
                // because the rate notification's intent carries only "RateUs" and no key.
                Constants.AppointmentSK = notification_resp.getPayload().getAppointmentSK();
                Load_RateNotification(getApplicationContext(),title, message);
            } else if (notification_resp.getPayload().getNotificationType().equalsIgnoreCase("SERVREM"))
            {
                // Service reminders are handled like OFFPRO but carry the customer vehicle key
                // instead of an offer key.
                String imageUrl = notification_resp.getPayload().getFilePath();
                String title = notification_resp.getTitle();
                String message = notification_resp.getPayload().getMessage();

                // from activity you are opening on click of notification
                Intent resultIntent = new Intent(getApplicationContext(), HomePage.class);
                resultIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                resultIntent.putExtra("message", message);
                resultIntent.putExtra("title", title);
                resultIntent.putExtra("images", imageUrl);
                resultIntent.putExtra("background", false);
                resultIntent.putExtra("notificationload", "SERVREM");
                // The vehicle key travels in the intent itself rather than in Constants, unlike
                // the appointment and shop keys.
                resultIntent.putExtra("customervehicleSk", notification_resp.getPayload().getCustomerVehicleSK());
                if (TextUtils.isEmpty(imageUrl)) {
                    showNotificationMessage(getApplicationContext(),title,message,resultIntent);
                } else {
                    showNotificationMessageWithBigImage(getApplicationContext(),title,message,resultIntent,imageUrl);
                }
            }
        }
    }

    /**
     * Posts the rating prompt that opens HomePage with "notificationload" set to "RateUs". Its
     * channel, sound and id-1 behaviour match the BKD branch above.
     */
    private void Load_RateNotification(Context context,String title, String message) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Builds an android.resource URI from this package's name and a numeric resource id; the
        // same URI serves as both the channel sound and the builder sound.
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/2131623937");

        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
            CharSequence notificationChannelGroupName = title;
            NotificationChannelGroup channelGroup = new NotificationChannelGroup(title, notificationChannelGroupName);
            List<NotificationChannelGroup> groupList = new ArrayList<>();
            groupList.add(channelGroup);
            mNotificationManager.createNotificationChannelGroups(groupList);
            // Same naming rule as for BKD: a title of "Rate" gives the channel id "Rate_Rate".
            String GROUP_CHANNEL_ID = title + "_" + title;


            CharSequence name = title;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(GROUP_CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setGroup(title);
            mChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            mChannel.setSound(alarmSound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);
            NotificationChannel mChannel1 = null;
            mChannel1 = mNotificationManager.getNotificationChannel(GROUP_CHANNEL_ID);
            String channel = mChannel1.getId();

            Intent in = new Intent(getApplicationContext(), HomePage.class);
            in.putExtra("notificationload", "RateUs");
            // Request code 0 with a HomePage intent matches the PendingIntents built in the other
            // helpers, because extras are ignored when intents are matched; FLAG_UPDATE_CURRENT
            // then overwrites the extras of any posted notification that shares it, and the latest
            // one wins.
            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder  = new NotificationCompat.Builder(getApplicationContext(), channel)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(pIntent)
                    .setGroup("")
                    .setSound(alarmSound)
                    .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);

            mNotificationManager.notify(1, notificationBuilder.build());
        }
        else
        {
            // Build inbox style message
            NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
            inbox.addLine(message);

            Intent in = new Intent(getApplicationContext(), HomePage.class);
            in.putExtra("notificationload", "RateUs");
            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The pre-API 26 path uses the deprecated channel-less builder constructor, and
            // setWhen(0) sets the timestamp to the epoch.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    getApplicationContext()).setAutoCancel(true)
                    .setTicker(title)
                    .setWhen(0)
                    .setContentTitle(title)
                    .setContentIntent(pIntent)
                    .setSound(alarmSound).setStyle(inbox)
                    .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                    .setContentText(message);

            Notification mNotification = builder.build();
            mNotificationManager.notify(1, mNotification);
        }
    }

    /**
     * Posts a general information notice that opens HomePage with "notificationload" set to
     * "INFO", using the same channel scheme, sound and notification id 1 as the rate prompt.
     */
    private void Load_InfoNotification(Context context,String title, String message) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/2131623937");

        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
            CharSequence notificationChannelGroupName = title;
            NotificationChannelGroup channelGroup = new NotificationChannelGroup(title, notificationChannelGroupName);
            List<NotificationChannelGroup> groupList = new ArrayList<>();
            groupList.add(channelGroup);
            mNotificationManager.createNotificationChannelGroups(groupList);
            String GROUP_CHANNEL_ID = title + "_" + title;


            CharSequence name = title;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(GROUP_CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setGroup(title);
            mChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            mChannel.setSound(alarmSound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);
            NotificationChannel mChannel1 = null;
            mChannel1 = mNotificationManager.getNotificationChannel(GROUP_CHANNEL_ID);
            String channel = mChannel1.getId();


            Intent in = new Intent(getApplicationContext(), HomePage.class);
            in.putExtra("notificationload", "INFO");
            // FLAG_UPDATE_CURRENT gives the matching PendingIntent to HomePage this intent's extras.
            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder notificationBuilder  = new NotificationCompat.Builder(getApplicationContext(), channel)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(pIntent)
                    .setGroup("")
                    .setSound(alarmSound)
                    .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);

            mNotificationManager.notify(1, notificationBuilder.build());
        }
        else
        {
            // Build inbox style message
            NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
            inbox.addLine(message);

            Intent in = new Intent(getApplicationContext(), HomePage.class);
            in.putExtra("notificationload", "INFO");
            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    getApplicationContext()).setAutoCancel(true)
                    .setTicker(title)
                    .setWhen(0)
                    .setContentTitle(title)
                    .setContentIntent(pIntent)
                    .setSound(alarmSound).setStyle(inbox)
                    .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                    .setContentText(message);

            Notification mNotification = builder.build();
            mNotificationManager.notify(1, mNotification);
        }
    }

    /**
     * Posts the approval notice for the WFUA status, whose tap opens ApproveVehicle directly
     * rather than HomePage, with an intent that carries no extras.
     */
    private void Load_WFUANotification(Context context,String title, String message) {


        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26+ this channel gets no custom sound and the builder sets none, so the channel's
        // default sound applies; only the older branch sets the app sound.
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
            // This shared field is written only on the API 26+ branch; older releases leave it
            // unchanged.
            Constants.mChat_notify = 8;
            CharSequence notificationChannelGroupName = title;
            NotificationChannelGroup channelGroup = new NotificationChannelGroup(title, notificationChannelGroupName);
            List<NotificationChannelGroup> groupList = new ArrayList<>();
            groupList.add(channelGroup);
            mNotificationManager.createNotificationChannelGroups(groupList);
            String GROUP_CHANNEL_ID = title + "_" + title;


            CharSequence name = title;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(GROUP_CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setGroup(title);
            mChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            mNotificationManager.createNotificationChannel(mChannel);
            NotificationChannel mChannel1 = null;
            mChannel1 = mNotificationManager.getNotificationChannel(GROUP_CHANNEL_ID);
            String channel = mChannel1.getId();

            // The intent carries no extras, so ApproveVehicle depends on the shopSk and customerSk
            // values stored in Constants before this call.
            Intent intent = new Intent(context, ApproveVehicle.class);
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder  = new NotificationCompat.Builder(context, channel)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setGroup("")
                    .setContentIntent(pIntent)
                    .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);

            mNotificationManager.notify(1, notificationBuilder.build());
        }
        else
        {
            // Build inbox style message
            NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
            inbox.addLine(message);
            // On older releases the sound URI is built here, since the API 26+ branch above uses
            // none.
            Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/2131623937");
            Intent intent = new Intent(context, ApproveVehicle.class);
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Create notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context).setAutoCancel(true)
                    .setTicker(title)
                    .setWhen(0)
                    .setContentTitle(title)
                    .setContentIntent(pIntent)
                    .setSound(alarmSound).setStyle(inbox)
                    .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                    .setContentText(message);

            Notification mNotification = builder.build();
            mNotificationManager.notify(1, mNotification);
        }
    }

    /**
     * Overrides any flags already on the intent with NEW_TASK and CLEAR_TASK (setFlags replaces
     * rather than adds), then lets NotificationUtils build the notification with the image URL.
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);
        // Callers already set this same pair of flags, so the result is unchanged for them, but an
        // intent passed in with other flags would lose those flags here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, intent, imageUrl);

    }
    /**
     * Same as the big-image helper but without an image. The intent's flags are reset to NEW_TASK
     * and CLEAR_TASK before it is handed to NotificationUtils.
     */
    private void showNotificationMessage(Context context, String title, String message, Intent intent) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, intent);

    }

    /**
     * Acts only while the app is in the foreground: it sends the body text as a local
     * "pushNotification" broadcast and plays a sound. In the background this method posts nothing.
     */
    private void Handle_Notification(String push_message) {
        // app is in foreground, broadcast the push message
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext()))
        {
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", push_message);
            // LocalBroadcastManager delivers only to receivers registered inside this process, so
            // no other app sees the message.
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }
}
