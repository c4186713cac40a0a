/*
 * Read-only holder for the notification-log reply: a server message and a list of log rows, each
 * with its type, title, texts, a UTC date and a color, all as Strings filled by reflection.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

/**
 * Response of NotificationLogs/GetListOfNotificationLogsLabel.
 */
public class NotificationLog_Response {
    private ServerMessage ServerMsg;
    private ArrayList<ListOfNotificationLogs> ListOfNotificationLogs;

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    public ArrayList<ListOfNotificationLogs> getListOfNotificationLogs() {
        return ListOfNotificationLogs;
    }

    public static class ListOfNotificationLogs {
        private String NotificationType;
        private String Information;
        /**
         * ReplaceText is only stored; nothing in this class substitutes it into Information or
         * Description.
         */
        private String ReplaceText;
        private String Title;
        /**
         * The date stays the raw String of the reply, with no parsing or time-zone conversion
         * here.
         */
        private String UTCDate;
        private String Description;
        private String Color;

        public String getNotificationType() {
            return NotificationType;
        }

        public String getInformation() {
            return Information;
        }

        public String getReplaceText() {
            return ReplaceText;
        }

        public String getTitle() {
            return Title;
        }

        public String getUTCDate() {
            return UTCDate;
        }

        public String getDescription() {
            return Description;
        }

        public String getColor() {
            return Color;
        }
    }
}
