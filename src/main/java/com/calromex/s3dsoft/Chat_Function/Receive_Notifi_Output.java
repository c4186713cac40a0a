/*
 * Public-field holder for an incoming chat notification; unlike the send request, ToSK here is a
 * String array.
 */
package com.calromex.s3dsoft.Chat_Function;

public class Receive_Notifi_Output {

    public String FromSK;
    public String ShopSK;
    public String ParentSK;
    public String[] ToSK;
    public String message;
    public String MessageFrom;
    public String SentTime;
    public String SentBy;
    public String MessageType;
    public String FilePath;
    public String NotificationType;
}
