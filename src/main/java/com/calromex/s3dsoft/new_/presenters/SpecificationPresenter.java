/*
 * Loads specifications for the int ID given through a new SpecificationTask and forwards the reply
 * to the view. Code 44 reaches SpecificationViewResult. Every other code reaches Error but is
 * reported as 44, the same value as success, so the view can tell them apart only by which method
 * is called. A throw while starting the task gives Error(-6) instead.
 */
package com.calromex.s3dsoft.new_.presenters;

import android.content.Context;

import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.tasks.SpecificationTask;
import com.calromex.s3dsoft.new_.views.IViews;

public class SpecificationPresenter implements IPresenters.ISpecificationView {
    IViews.SpecificationView mview;
    ITaskFinishListener mITaskFinishListener;
    public SpecificationPresenter(IViews.SpecificationView v) {
        mview = v;
        mITaskFinishListener = new ITaskFinishListener() {
            @Override
            public void onFinished(int code, Object object) {
                if (code==44){
                    mview.SpecificationViewResult(code,object);
                }else{
                    mview.Error(44, (String) object);
                }
            }
        };
    }
    @Override
    public void getVehicleSpecifications(Context ctx, int ID) {
        PreferenceManager pref = PreferenceManager.getInstance();
        SpecificationTask specificationTask = new SpecificationTask(ctx, mITaskFinishListener);
        try {
            specificationTask.getVehicleSpecifications(ID);
        } catch (Exception e) {
            e.printStackTrace();
            mview.Error(-6, pref.getString("validationfailed", " "));

        }

    }

}
