/*
 * Query holding two shop keys and two dates, all as strings, with a getter and setter for each.
 */
package com.calromex.s3dsoft.models;

import androidx.annotation.Keep;

@Keep
public class AppointmentAdvisor_Request {

    /**
     * ShopSK and PresentShopSK are stored independently, with no link enforced between them.
     */
    private String ShopSK;

    private String PresentShopSK;

    /**
     * CurrentDate and SelectedDate are separate values; nothing here compares them or checks their
     * format.
     */
    private String CurrentDate;

    private String SelectedDate;

    public String getSelectedDate() {
        return SelectedDate;
    }

    public void setSelectedDate(String SelectedDate) {
        this.SelectedDate = SelectedDate;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String ShopSK) {
        this.ShopSK = ShopSK;
    }

    public String getPresentShopSK() {
        return PresentShopSK;
    }

    public void setPresentShopSK(String PresentShopSK) {
        this.PresentShopSK = PresentShopSK;
    }
}
