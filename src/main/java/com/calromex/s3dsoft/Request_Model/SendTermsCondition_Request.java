/*
 * Groups an email, a shop key, a type, a language-label flag and a name as strings with getter and
 * setter pairs.
 */
package com.calromex.s3dsoft.Request_Model;

public class SendTermsCondition_Request {

    /**
     * Stored as given with no address validation.
     */
    private String Email;

    private String ShopSK;

    /**
     * Any string is accepted, so allowed type values are not enforced here.
     */
    private String Type;

    private String NeedLangaugeLabel;

    private String Name;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String NeedLangaugeLabel) {
        this.NeedLangaugeLabel = NeedLangaugeLabel;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String ShopSK) {
        this.ShopSK = ShopSK;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

}
