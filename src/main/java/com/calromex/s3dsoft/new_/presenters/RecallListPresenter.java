/*
 * Fetches recalls for the given Long values through a new RecallListTask and hands the reply to
 * the view. Code 34 reaches RecallResult; any other code reaches Error unchanged, with the object
 * cast to String. A throw from starting the task gives Error(-6) with the "validationfailed" text.
 */
package com.calromex.s3dsoft.new_.presenters;

import android.content.Context;

import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.tasks.RecallListTask;
import com.calromex.s3dsoft.new_.views.IViews;

import java.util.ArrayList;

public class RecallListPresenter implements IPresenters.IRecallsPresenter {
    IViews.Recalls mView;
    ITaskFinishListener mTaskFinishListener;

    public RecallListPresenter(IViews.Recalls view) {
        mView = view;
        mTaskFinishListener = new ITaskFinishListener() {
            @Override
            public void onFinished(int code, Object Object) {
                if (code == 34) {
                    mView.RecallResult(code, Object);
                } else {
                    mView.Error(code, (String) Object);
                }

            }
        };
    }


    /**
     * The list is passed straight to the task; nothing here checks it for null or empty.
     */
    @Override
    public void getRecallList(Context context, ArrayList<Long> longs) {
        PreferenceManager pref = PreferenceManager.getInstance();
        RecallListTask recalllisttask = new RecallListTask(context, mTaskFinishListener);
        try {
            recalllisttask.getRecallList(longs);

        } catch (Exception e) {
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            mView.Error(-6, pref.getString("validationfailed", " "));


        }

    }
}
