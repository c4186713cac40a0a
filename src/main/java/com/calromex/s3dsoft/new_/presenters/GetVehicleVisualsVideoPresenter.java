/*
 * Sends vehicle video requests to a new GetVehiclesVideoTask per call and passes the task's
 * replies to the view through one listener shared by both methods. Codes 26 and 46 reach
 * VehicleVisualsResult with the object unchanged. Any other code is reported to Error as -6, so
 * the task's own failure code is dropped and obj must be a String. A throw while starting a task
 * also yields Error(-6), with the stored "validationfailed" text.
 */
package com.calromex.s3dsoft.new_.presenters;

import android.content.Context;

import com.calromex.s3dsoft.models.List_of_Child_Video_Request;
import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.tasks.GetVehiclesVideoTask;
import com.calromex.s3dsoft.new_.views.IViews;

public class GetVehicleVisualsVideoPresenter implements IPresenters.IVehicleVisualsPresenter {
    IViews.VehicleVisuals mView;
    ITaskFinishListener iTaskFinishListener;
    public  GetVehicleVisualsVideoPresenter(IViews.VehicleVisuals v) {
        mView=v;
        iTaskFinishListener = new ITaskFinishListener() {
            @Override
            public void onFinished(int code, Object obj) {
                // For example, a reply with code 46 goes to VehicleVisualsResult, while code -7
                // arrives at Error as -6.
                if (code==26){
                    mView.VehicleVisualsResult(code,obj);
                }else if (code==46){
                    mView.VehicleVisualsResult(code,obj);
                }else{
                    mView.Error(-6, (String)obj); }
            }
        };
    }
    @Override
    public void getVehicleVideos(Context ctx) {
        PreferenceManager pref = PreferenceManager.getInstance();
        GetVehiclesVideoTask visualsVideoTask = new GetVehiclesVideoTask(ctx, iTaskFinishListener);
        try {
            visualsVideoTask.GetVehicleVideos();
        } catch (Exception e) {
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            mView.Error(-6, pref.getString("validationfailed", " "));
        }
    }

    /**
     * Same flow as getVehicleVideos, but passes req on to the task's
     * getVehicleVideoParentAndChild.
     */
    @Override
    public void getVideoParentAndChild(Context ctx, List_of_Child_Video_Request req) {
        PreferenceManager pref = PreferenceManager.getInstance();
        GetVehiclesVideoTask visualsVideoTask = new GetVehiclesVideoTask(ctx, iTaskFinishListener);
        try {
            visualsVideoTask.getVehicleVideoParentAndChild(req);
        } catch (Exception e) {
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            mView.Error(-6, pref.getString("validationfailed", " "));
        }
    }
}
