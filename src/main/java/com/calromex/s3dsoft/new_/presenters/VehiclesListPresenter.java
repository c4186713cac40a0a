/*
 * Requests the vehicle list through a new VehicleListTask and hands the reply to the view. The
 * listener sends every code to VehicleListResult, 38 and any other alike, so the view must check
 * the code itself. Error is reached only when starting the task throws, with -6 and the stored
 * "validationfailed" text.
 */
package com.calromex.s3dsoft.new_.presenters;

import android.content.Context;

import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.tasks.VehicleListTask;
import com.calromex.s3dsoft.new_.views.IViews;

/**
 * Presenter for the vehicle list; a reply from the task, success or failure, reaches
 * VehicleListResult, never Error.
 */
public class VehiclesListPresenter implements IPresenters.IVehicleList{
    IViews.VehicleList mview;
    ITaskFinishListener miTaskFinishListener;
    public VehiclesListPresenter(IViews.VehicleList v) {
        mview = v;
        miTaskFinishListener = new ITaskFinishListener() {
            @Override
            public void onFinished(int code, Object object) {
                // Both branches make the same call; for example, code 38 and code -6 both arrive
                // at VehicleListResult with their object unchanged.
                if (code==38){
                    mview.VehicleListResult(code,object);

                }else{
                    // Failures keep their code (-6 with the message to show).
                    mview.VehicleListResult(code,object);
                }
            }
        };
    }

    @Override
    public void VehicleList(Context context) {
        PreferenceManager pref = PreferenceManager.getInstance();
        VehicleListTask vehicleListTask = new VehicleListTask(context, miTaskFinishListener);
        try {
            vehicleListTask.getVehivcleList();
        } catch (Exception e) {
            e.printStackTrace();
            mview.Error(-6, pref.getString("validationfailed", " "));
        }
    }
}
