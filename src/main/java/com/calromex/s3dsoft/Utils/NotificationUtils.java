package com.calromex.s3dsoft.Utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import com.calromex.s3dsoft.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Posts the push notifications that open a screen when tapped, and plays the alert sound. The
 * caller builds the intent of the screen to open (with its extras and flags); a tap starts it.
 * From Android O the notifications go to one high-importance channel that carries the alert sound.
 */
public class NotificationUtils {

    /**
     * Once a channel is created, its importance and sound stay as first set, so changing them
     * needs a new id.
     */
    private static final String CHANNEL_ID = "s3dsoft_push";
    /**
     * There is one id per kind. A new text notification replaces the previous text one, and a
     * picture one replaces the previous picture one, but a text and a picture notification can be
     * shown side by side.
     */
    private static final int NOTIFICATION_ID = 100;
    private static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    private final Context mContext;

    public NotificationUtils(Context context) {
        this.mContext = context;
    }

    /**
     * True unless a foreground process of this app is running, i.e. no screen of the app is shown.
     */
    public static boolean isAppIsInBackground(Context context) {
        // Only a foreground process that lists this package counts. A null manager or process list
        // counts as background.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public void showNotificationMessage(String title, String message, Intent intent) {
        showNotificationMessage(title, message, intent, null);
    }

    /**
     * Shows a big-picture notification when imageUrl is a web address whose image loads, else a
     * text notification. Nothing is posted for an empty message.
     */
    public void showNotificationMessage(String title, String message, Intent intent, String imageUrl) {
        // An empty message posts nothing and plays no sound.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Uri alarmSound = getAlertSound();
        Bitmap bitmap = null;
        // The image is fetched only for a non-empty text longer than four characters that matches
        // a web URL.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
            // Blocks the calling thread until the image is read or the download fails. A null
            // result falls back to the text notification.
            bitmap = getBitmapFromURL(imageUrl);
        }
        int id = bitmap != null ? NOTIFICATION_ID_BIG_IMAGE : NOTIFICATION_ID;
        // The request code is the notification id. The new notification replaces the one shown under
        // that id, so its PendingIntent is replaced too and keeps no extras of the earlier intent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, id, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The channel is created before the notification is built and posted. From Android O, the
        // channel's sound and importance apply instead of setSound and setPriority.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, createChannel(alarmSound))
                .setTicker(title)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(title);
            // HTML tags are stripped for the summary only; the content text shows the message as
            // given.
            bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
            bigPictureStyle.bigPicture(bitmap);
            builder.setStyle(bigPictureStyle);
        } else {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.addLine(message);
            builder.setStyle(inboxStyle);
        }
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Posting under an id already shown replaces that notification.
            notificationManager.notify(id, notification);
        }
    }

    /**
     * Plays the alert sound (res/raw/alert).
     */
    public void playNotificationSound() {
        try {
            // getRingtone may return null. Any other failure is only logged, so no alert sound is
            // played.
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, getAlertSound());
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Uri getAlertSound() {
        // Points at the raw resource by package name and numeric id. The channel and
        // playNotificationSound use the same URI.
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + R.raw.alert);
    }

    /**
     * Creates the channel once (Android O and later) and returns its id. The channel is named after
     * the app and plays the alert sound.
     */
    private String createChannel(Uri alarmSound) {
        // Below O there are no channels, and the builder ignores the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating only when absent leaves an existing channel, including any settings the
            // user changed on it, as it is.
            if (notificationManager != null && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setSound(alarmSound, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
                notificationManager.createNotificationChannel(channel);
            }
        }
        return CHANNEL_ID;
    }

    /**
     * Downloads the image; null when it can't be had (including a call on the main thread).
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(strURL).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                // decodeStream returns null for data that is not an image, which gives the text
                // notification.
                return BitmapFactory.decodeStream(input);
            } finally {
                // Closed even when decoding throws.
                input.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
