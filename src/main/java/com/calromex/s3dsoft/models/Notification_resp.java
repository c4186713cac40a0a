/*
 * Holds a push notification's title and its payload. Payload inherits the chat fields of
 * Receive_Notifi_Output and exposes four of them, NotificationType, message, FilePath and ShopSK,
 * through getters that read the inherited fields directly. Its own fields add shop, offer,
 * appointment and vehicle keys and two appointment colours, all kept as Strings.
 */
package com.calromex.s3dsoft.models;

import com.calromex.s3dsoft.Chat_Function.Receive_Notifi_Output;

/**
 * FCM "data" JSON: a title and a payload. The payload extends the chat notification fields of
 * Receive_Notifi_Output with the appointment, offer and vehicle fields.
 */
public class Notification_resp {
    private String title;
    private Payload payload;

    public String getTitle() {
        return title;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload extends Receive_Notifi_Output {
        /**
         * The only public field of Payload and the only one without a getter, so callers read it
         * directly.
         */
        public String VideoScreenshot;
        private String CustomerSk;
        private String StatusCode;
        private String ParentShopSK;
        private String OfferSK;
        private String AppointmentSK;
        private String CustomerVehicleSK;
        /**
         * The colours are kept as Strings, so a caller has to parse them before applying them to a
         * view.
         */
        private String AppointmentColor;
        private String AppointmentTextColor;

        /**
         * These four getters return fields declared in Receive_Notifi_Output, so renaming or
         * hiding one there breaks this class.
         */
        public String getNotificationType() {
            return NotificationType;
        }

        public String getMessage() {
            return message;
        }

        public String getFilePath() {
            return FilePath;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public String getCustomerSk() {
            return CustomerSk;
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public String getParentShopSK() {
            return ParentShopSK;
        }

        public String getOfferSK() {
            return OfferSK;
        }

        public String getAppointmentSK() {
            return AppointmentSK;
        }

        public String getCustomerVehicleSK() {
            return CustomerVehicleSK;
        }

        public String getAppointmentColor() {
            return AppointmentColor;
        }

        public String getAppointmentTextColor() {
            return AppointmentTextColor;
        }
    }
}
