/*
 * Response model for a conversation fetch: a ServerMsg status block, the parent message id and the
 * list of messages. Chat_Confirm_Task checks ServerMsg and passes the whole object to the view
 * with code 4. The nested classes are non-static inner classes, so each instance belongs to an
 * enclosing Get_Chat_Outputs, and ServerMsg here is a separate type from the one in
 * Send_Chat_Outputs even though the fields match.
 */
package com.calromex.s3dsoft.Chat_Function;

import java.util.ArrayList;

public class Get_Chat_Outputs {

    public String ParentChatMessageSK;
    /**
     * Null here makes the task report code 5 instead of 4.
     */
    public ServerMsg ServerMsg;
    /**
     * Field and element class share the name ChatMessageData; inside this class an expression
     * using the name means the field.
     */
    public ArrayList<ChatMessageData> ChatMessageData;

    public String getParentChatMessageSK() {
        return ParentChatMessageSK;
    }

    public void setParentChatMessageSK(String parentChatMessageSK) {
        ParentChatMessageSK = parentChatMessageSK;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public ArrayList<ChatMessageData> getChatMessageData() {
        return ChatMessageData;
    }

    public void setChatMessageData(ArrayList<ChatMessageData> chatMessageData) {
        ChatMessageData = chatMessageData;
    }

    /**
     * One stored chat message; all values, including IsRead and DateCreated, are kept as strings
     * with no parsing here.
     */
    public class ChatMessageData {

        public String StatusCode;
        public String Message;
        public String FileType;
        public String DateCreated;
        public String IsRead;
        public String ParentChatMessageSK;
        public String ChatMessageSK;
        public String MessageTime;
        /**
         * ByName stands where the send request uses Sender_Name.
         */
        public String ByName;
        public String ImagePath;
        public String FromSK;
        public String FromType;
        /**
         * Has no counterpart in Send_Chat_Inputs.NewChatMsg.
         */
        public String VideoScreenshot;

        public String getVideoScreenshot() {
            return VideoScreenshot;
        }

        public void setVideoScreenshot(String videoScreenshot) {
            VideoScreenshot = videoScreenshot;
        }

        public String getFromType() {
            return FromType;
        }

        public void setFromType(String fromType) {
            FromType = fromType;
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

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

        public String getMessageTime() {
            return MessageTime;
        }

        public void setMessageTime(String messageTime) {
            MessageTime = messageTime;
        }

        public String getByName() {
            return ByName;
        }

        public void setByName(String byName) {
            ByName = byName;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String imagePath) {
            ImagePath = imagePath;
        }

        public String getFromSK() {
            return FromSK;
        }

        public void setFromSK(String fromSK) {
            FromSK = fromSK;
        }
    }

    /**
     * Status block read by Chat_Confirm_Task: the Msg field is accessed directly, so renaming it
     * breaks the fetch path even though getMsg() exists.
     */
    public class ServerMsg {

        public String Msg;
        /**
         * DisplayMsg and ExMsg are not read on the fetch path; only whether ServerMsg and Msg are
         * present decides the result code.
         */
        public String DisplayMsg;
        public String ExMsg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }
    }
}
