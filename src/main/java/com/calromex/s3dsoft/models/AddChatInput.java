/*
 * Holds one chat message as a mutable bean: keys are longs, while flags, status, sender type,
 * text, image path and creation date are strings, each with a plain getter and setter.
 */
package com.calromex.s3dsoft.models;

/**
 * With no constructor declared, every long starts at 0 and every String at null until its setter
 * runs.
 */
public class AddChatInput {

    private String FileType;

    /**
     * Kept as text rather than a boolean, and stored unchecked.
     */
    private String IsRead;

    private String ImagePath;

    private long ChatMessageSK;

    private long FromSK;

    private String Message;

    /**
     * Like the other keys, this reads 0 until its setter is called.
     */
    private long ParentChatMessageSK;

    private String StatusCode;

    private String FromType;

    private String DateCreated;


    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        // The parameter differs in case from the field, so the bare name on the left resolves to
        // the field without a this qualifier.
        FileType = fileType;
    }

    public String getIsRead() {
        return IsRead;
    }

    public void setIsRead(String isRead) {
        IsRead = isRead;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public long getChatMessageSK() {
        return ChatMessageSK;
    }

    public void setChatMessageSK(long chatMessageSK) {
        ChatMessageSK = chatMessageSK;
    }

    public long getFromSK() {
        return FromSK;
    }

    public void setFromSK(long fromSK) {
        FromSK = fromSK;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public long getParentChatMessageSK() {
        return ParentChatMessageSK;
    }

    public void setParentChatMessageSK(long parentChatMessageSK) {
        ParentChatMessageSK = parentChatMessageSK;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getFromType() {
        return FromType;
    }

    public void setFromType(String fromType) {
        FromType = fromType;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }
}
