package com.calromex.s3dsoft.models;

import com.calromex.s3dsoft.Response_Model.Faq_Category_Response;

import java.util.ArrayList;

/**
 * Response of FAQ/FAQListForShop. Each entry has the same shape as Faq_Category_Response.FAQ.
 */
public class FAQListOutput {
    private ServerMessage ServerMsg;
    private ArrayList<Faq_Category_Response.FAQ> ShopFAQList;

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    /**
     * Null when the response has no ShopFAQList. No empty list is made here.
     */
    public ArrayList<Faq_Category_Response.FAQ> getShopFAQList() {
        return ShopFAQList;
    }
}
