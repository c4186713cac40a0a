/*
 * An uncaught-exception handler that opens HomePage from the activity it was given and then ends
 * the process.
 */
package com.calromex.s3dsoft.Utils;

import android.app.Activity;
import android.content.Intent;

import com.calromex.s3dsoft.activity.HomePage;

public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String EXTRA_MY_EXCEPTION_HANDLER = "EXTRA_MY_EXCEPTION_HANDLER";


    private Activity activity;

    public MyExceptionHandler(Activity a) {
        this.activity = a;
    }

    public void uncaughtException(Thread thread, Throwable exception) {
        Intent intent = new Intent(activity, HomePage.class);
        // Marks the relaunch intent so the started screen can tell that this handler opened it.
        intent.putExtra(EXTRA_MY_EXCEPTION_HANDLER, MyExceptionHandler.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        activity.startActivity(intent);
        // startActivity only hands the request to the system, so the process can be killed right
        // after, and HomePage starts in a new process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
