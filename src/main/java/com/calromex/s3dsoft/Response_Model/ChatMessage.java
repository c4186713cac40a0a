/*
 * Represents one chat entry as seven public, mutable fields, all filled by a single constructor
 * that performs no checks.
 */
package com.calromex.s3dsoft.Response_Model;

public class ChatMessage {

    public boolean left;
    public String message;
    public String dateandTime;
    public String image;
    public String name;
    public String File_type;
    public String VideoScreenshot;

    /**
     * The arguments are assigned in parameter order to the fields of the same names, and nulls are
     * stored as given.
     */
    public ChatMessage(boolean left, String message,String dateandTime,String image,String name,String File_type,String VideoScreenshot) {
        super();
        this.left = left;
        this.message = message;
        this.dateandTime = dateandTime;
        this.image = image;
        this.name = name;
        this.File_type = File_type;
        this.VideoScreenshot = VideoScreenshot;


    }
}
