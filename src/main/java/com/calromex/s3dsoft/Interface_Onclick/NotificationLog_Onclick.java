/*
 * Callback contract whose one notification method receives an int position.
 */
package com.calromex.s3dsoft.Interface_Onclick;

public interface NotificationLog_Onclick {
    void onMethodNotification_Callback(int  position);
}
