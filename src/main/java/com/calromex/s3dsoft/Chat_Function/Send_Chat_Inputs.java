/*
 * Request body for sending a chat message: a NewChatMsg with the message itself plus outer fields
 * for the image, shop and a language-label flag. Chat_Confirm_Task reads a caller's instance and
 * builds a fresh one from selected fields before posting it. NewChatMsg is a static nested class,
 * so it is created on its own with new Send_Chat_Inputs.NewChatMsg(), and field declarations are
 * interleaved with their accessors.
 */
package com.calromex.s3dsoft.Chat_Function;

import java.util.ArrayList;

public class Send_Chat_Inputs {



    /**
     * Holds one outgoing message; Chat_Confirm_Task copies Sender_Name, FromSK, Message,
     * ParentChatMessageSK, FromType, FileType, DateCreated, Message_From and ToSK from the caller
     * and sets ChatMessageSK, ImagePath, StatusCode and IsRead itself.
     */
    public static class NewChatMsg {


        public String Sender_Name;
        public String ChatMessageSK;
        public String FromSK;
        public String ParentChatMessageSK;


        public String getMessage_From() {
            return Message_From;
        }

        public void setMessage_From(String message_From) {
            Message_From = message_From;
        }

        public String Message_From;

        public String getSender_Name() {
            return Sender_Name;
        }

        public void setSender_Name(String sender_Name) {
            Sender_Name = sender_Name;
        }

        public String getFromType() {
            return FromType;
        }

        public void setFromType(String fromType) {
            FromType = fromType;
        }

        public String FromType;

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String StatusCode;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String Message;
        public String FileType;
        public String DateCreated;
        public String IsRead;

        public String getFileType() {
            return FileType;
        }

        public void setFileType(String fileType) {
            FileType = fileType;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getIsRead() {
            return IsRead;
        }

        public void setIsRead(String isRead) {
            IsRead = isRead;
        }

        public String getParentChatMessageSK() {
            return ParentChatMessageSK;
        }

        public void setParentChatMessageSK(String parentChatMessageSK) {
            ParentChatMessageSK = parentChatMessageSK;
        }

        public String getChatMessageSK() {
            return ChatMessageSK;
        }

        public void setChatMessageSK(String chatMessageSK) {
            ChatMessageSK = chatMessageSK;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String imagePath) {
            ImagePath = imagePath;
        }

        public String ImagePath;

        public String getFromSK() {
            return FromSK;
        }

        public void setFromSK(String fromSK) {
            FromSK = fromSK;
        }


        public ArrayList getToSK() {
            return ToSK;
        }

        public void setToSK(ArrayList toSK) {
            ToSK = toSK;
        }

        /**
         * Raw ArrayList, so element types are not checked at compile time; the notification model
         * carries recipients as String[] instead.
         */
        public ArrayList ToSK;
    }



    /**
     * Always set to "Y" by Chat_Confirm_Task, whatever the caller passed.
     */
    public String NeedLangaugeLabel;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }



    /**
     * Always sent as an empty string by Chat_Confirm_Task.
     */
    public String ImgFileName;
    /**
     * The image content, copied unchanged from the caller's instance.
     */
    public String ImgBase64String;
    public String ShopSK;


    public String getImgFileName() {
        return ImgFileName;
    }

    public void setImgFileName(String imgFileName) {
        ImgFileName = imgFileName;
    }


    public String getImgBase64String() {
        return ImgBase64String;
    }

    public void setImgBase64String(String imgBase64String) {
        ImgBase64String = imgBase64String;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }



    public NewChatMsg getNewChatMsg() {
        return NewChatMsg;
    }

    public void setNewChatMsg(NewChatMsg newChatMsg) {
        NewChatMsg = newChatMsg;
    }

    /**
     * Field and type share the name NewChatMsg; in the getter's return the name resolves to this
     * field, since Java prefers a variable over a type in an expression.
     */
    public NewChatMsg  NewChatMsg;

}
