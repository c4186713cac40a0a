package com.calromex.s3dsoft.Utils;

public interface Config {
    // global topic to receive app wide push notifications
    String TOPIC_GLOBAL = "global";

    // broadcast receiver intent filters
    String REGISTRATION_COMPLETE = "registrationComplete";
    /**
     * Action strings used by the broadcast filters; senders and receivers must use identical
     * values.
     */
    String PUSH_NOTIFICATION = "pushNotification";

    // id to handle the notification in the notification tray
    int NOTIFICATION_ID = 100;
    /**
     * Separate id so the big-image notification does not replace the plain one.
     */
    int NOTIFICATION_ID_BIG_IMAGE = 101;

    String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID"; // Place here your Google project id
    String MESSAGE_KEY = "message";
    String SHARED_PREF = "ah_firebase";
    String APP_SERVER_URL = "http://10.0.2.2/gcm_server_php/register.php";
}
