/*
 * Holds app-wide values: screen titles, a temporary photo file name, fixed ids and a key string,
 * user-type and result enums, and a few mutable static fields that any class can read and change.
 */
package com.calromex.s3dsoft.new_.helper;

import android.graphics.Bitmap;

public class AppConstants {

    public static final String REGISTRATION = "Registration";
    /**
     * PAC_DASHBOARD and DOC_DASHBOARD hold the same text, so comparing a title string cannot tell
     * the two apart.
     */
    public static final String PAC_DASHBOARD = "Dashboard";
    public static final String USER_APPROVAL = "User Approval";
    public static final String DOCTORS_LIST = "Doctors List";
    public static final String DOC_DASHBOARD = "Dashboard";
    public static final String DOCTORS_VISIT = "Doctor Visit";
    public static final String PUBLISH_SCHEDULE = "Publish Schedule";
    public static final String APPOINTMENTS = "Appointments";
    public static final String BOOK_APPOINTMENT = "Book Appointment";
    public static final String MEMBER_LIST = "Member List";
    public static final String CHANGE_PASSWORD = "Change Password";
    public static final String LOG_TESTING = "Testing";

    public static final String HELP = "Help";
    public static final String SIGN_OUT = "Sign Out";
    public static final String ABOUT_US = "About Us";
    public static final String FORGOT_PASSWORD = "Forgot Password";
    public static final String TEMP_PHOTO_FILE_NAME = "RxConnect.jpg";

    /**
     * HOSPITAL_SK and USER_SK are both fixed at 1.
     */
    public static final int HOSPITAL_SK = 1;

    public static final int USER_SK = 1;
    public static final String PUSH_NOTIFICATION_SERVER_API_KEY = "YOUR_PUSH_NOTIFICATION_SERVER_API_KEY";

    /**
     * croping and CROPIMG are mutable statics shared by every caller and are not stored anywhere,
     * so they last only while the process lives; CROPIMG starts null.
     */
    public static int croping = 0;
    public static Bitmap CROPIMG = null;

    /**
     * LOGIN is a mutable string starting as DOC, the same text as the DOC name in UserType.
     */
    public static String LOGIN = "DOC";

    public enum UserType {
        DOC,
        PAT
    }

    public enum CMESSAGE {
        SUCCESS,
        LOGINID_EXISTS,
        FAILED,
        Msg,
        EXCEPTION,
        INACTIVE,
        ADMIN_REJECT,
        WAITING_APPROVAL
    }
}
