/*
 * Carries a rating for an appointment: the appointment, customer and shop keys, the rating and
 * free-text comments, all as strings.
 */
package com.calromex.s3dsoft.models;

public class RatingRequest {

    public String AppointmentSK;

    public String CustomerSK;

    public String ShopSK;

    /**
     * Rating is a string with no range or number check, so "5" and "abc" are stored alike and
     * validation has to happen outside this object.
     */
    public String Rating;

    public String Comments;

    public String getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(String appointmentSK) {
        AppointmentSK = appointmentSK;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }
}
