package com.calromex.s3dsoft.models;

/**
 * Notification list model; only its row type is used.
 */
public class GetNotificationList {

    /**
     * Static nested, so rows are built without an outer instance.
     */
    public static class Notification_List {
        public String Message;
        public String DateCreated;
    }
}
