/*
 * Response model for a chat send. Chat_Confirm_Task checks ServerMsg.Msg for "SUCCESS" and then
 * Status.Status to choose code 3 or 2, and on code 3 hands this whole object on, so the view
 * reaches the saved message through Status.SentChat.NewChatMsg. Every nested class is a non-static
 * inner class, and NewChatMsg and ServerMsg here are distinct from the same-named classes in
 * Send_Chat_Inputs and Get_Chat_Outputs.
 */
package com.calromex.s3dsoft.Chat_Function;

public class Send_Chat_Outputs {


    /**
     * Field Status of type Status, whose own boolean is also named Status; the task reads
     * getStatus().Status, which is the boolean.
     */
    public Status Status;
    /**
     * Its DisplayMsg is used by the task as a preference key when the send is refused.
     */
    public ServerMsg ServerMsg;

    public Status getStatus() {
        return Status;
    }

    public void setStatus(Status status) {
        Status = status;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    /**
     * The message as returned after a send; it carries VideoScreenshot but has no
     * ParentChatMessageSK, Message_From or ToSK, unlike the request's NewChatMsg.
     */
    public class NewChatMsg {


        public String ChatMessageSK;
        public String FromSK;
        public String Message;

        public String getSender_Name() {
            return Sender_Name;
        }

        public void setSender_Name(String sender_Name) {
            Sender_Name = sender_Name;
        }

        public String Sender_Name;


        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String StatusCode;
        public String getFromType() {
            return FromType;
        }

        public void setFromType(String fromType) {
            FromType = fromType;
        }

        public String FromType;
        public String FileType;
        public String DateCreated;
        public String IsRead;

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

        public String getVideoScreenshot() {
            return VideoScreenshot;
        }

        public void setVideoScreenshot(String videoScreenshot) {
            VideoScreenshot = videoScreenshot;
        }

        public String VideoScreenshot;
    }

    /**
     * Outcome block: Status true together with Msg "SUCCESS" is the only combination the task
     * treats as sent.
     */
    public class Status {
        public SentChat SentChat;

        public String getStatusMsg() {
            return StatusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            StatusMsg = statusMsg;
        }

        public String StatusMsg;
        /**
         * Primitive boolean, so if left unset it stays false, which the task treats as a refused
         * send (code 2).
         */
        public boolean Status;

        public boolean getStatus() {
            return Status;
        }

        public void setStatus(boolean status) {
            Status = status;
        }

        public SentChat getSentChat() {
            return SentChat;
        }

        public void setSentChat(SentChat sentChat) {
            SentChat = sentChat;
        }
    }






    /**
     * Wrapper for the stored message plus the image file name and notifType of a send.
     */
    public class SentChat {
        /**
         * Here NewChatMsg means Send_Chat_Outputs.NewChatMsg, the inner class above, not the
         * request's class.
         */
        public NewChatMsg NewChatMsg;

        public String getImgFileName() {
            return ImgFileName;
        }

        public void setImgFileName(String imgFileName) {
            ImgFileName = imgFileName;
        }

        public String ImgFileName;

        public String getNotifType() {
            return notifType;
        }

        public void setNotifType(String notifType) {
            this.notifType = notifType;
        }

        public String notifType;

        public NewChatMsg getNewChatMsg() {
            return NewChatMsg;
        }

        public void setNewChatMsg(NewChatMsg newChatMsg) {
            NewChatMsg = newChatMsg;
        }

    }
    /**
     * Same fields as the fetch reply's ServerMsg but a separate type, so the two cannot be
     * assigned to each other.
     */
    public class ServerMsg {
        public String Msg;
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
