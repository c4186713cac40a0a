/*
 * Forwards customer-vehicle requests from a view to a new CustVehicleTask per call and routes the
 * task's completion callback back to that view. The one listener built in the constructor is
 * shared by every task this presenter creates, so all replies pass through the same code switch.
 * Codes -7 and -6 go to the view's Error with the result cast to String; every other code, 32
 * included, goes to VehicleResult with the result untouched. If starting a task throws, the view
 * instead gets Error(-6) with the stored "validationfailed" text, with " " passed as the default.
 */
package com.calromex.s3dsoft.new_.presenters;

import android.content.Context;

import com.calromex.s3dsoft.models.AddCustVehicleRequest;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryInput;
import com.calromex.s3dsoft.new_.interfaces.ITaskFinishListener;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.tasks.CustVehicleTask;
import com.calromex.s3dsoft.new_.views.IViews;

public class CustVehiclePresenter implements IPresenters.IVehiclePresenter {
    /**
     * View that receives every result and error; it is set once in the constructor and called
     * without a null check, so a null view fails on the first callback.
     */
    IViews.AddcustVehicle vehicle;
    /**
     * Completion callback handed to each CustVehicleTask; built once so every request shares the
     * same routing.
     */
    ITaskFinishListener iTaskFinishListener;

    public CustVehiclePresenter(IViews.AddcustVehicle iview) {
        vehicle = iview;
        // Routes by code: 32 or any code other than -6 and -7 reaches VehicleResult, e.g. code 5
        // with a list object goes there unchanged, while -6 or -7 goes to Error and needs res to
        // be a String.
        iTaskFinishListener =(Code, res)->{
                if(Code==32){
                    vehicle.VehicleResult(Code, res);
                } else if(Code==-7){
                    vehicle.Error(Code,(String) res);
                } else if(Code==-6){
                    vehicle.Error(Code,(String) res);
                } else {
                    vehicle.VehicleResult(Code, res);
                }
            };
        }



    /**
     * Starts an add request on a fresh task; the reply arrives later through the shared listener,
     * while a throw from addCustVehicle itself is turned into Error(-6).
     */
    @Override
    public void addCustVehicle(Context ctx, AddCustVehicleRequest addCustVehicleRequest) {
        PreferenceManager pref = PreferenceManager.getInstance();
        CustVehicleTask custVehicleTask = new CustVehicleTask(ctx, iTaskFinishListener);
        try {
            custVehicleTask.addCustVehicle(addCustVehicleRequest);
        } catch (Exception e) {
            // The stack trace only goes to the log; the view still gets the -6 error below.
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            vehicle.Error(-6, pref.getString("validationfailed", " "));


        }
    }


    /**
     * Same flow as addCustVehicle, but calls the task's modify operation with the given request.
     */
    @Override
    public void modifyCustVehicle(Context ctx, AddCustVehicleRequest req) {
        PreferenceManager pref = PreferenceManager.getInstance();
        CustVehicleTask custVehicleTask = new CustVehicleTask(ctx, iTaskFinishListener);
        try {
            custVehicleTask.modifyCustVehicle(req);
        } catch (Exception e) {
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            vehicle.Error(-6, pref.getString("validationfailed", " "));


        }
    }

    /**
     * Loads the vehicle list with the tag "oncreate"; the four *_eventList methods below repeat
     * this call with only the tag changed ("yr", "model", "trim", "make").
     */
    @Override
    public void getVehicleList(Context context, GetVehicleListByCatagoryInput getVehicleListByCatagoryInput) {
        PreferenceManager pref = PreferenceManager.getInstance();
        CustVehicleTask custVehicleTask = new CustVehicleTask(context, iTaskFinishListener);
        try {
            custVehicleTask.GetVehicleListByCatagory(getVehicleListByCatagoryInput,"oncreate");
        } catch (Exception e) {
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            vehicle.Error(-6, pref.getString("validationfailed", " "));


        }

    }

    @Override
    public void yr_eventList(Context context,GetVehicleListByCatagoryInput getVehicleListByCatagoryInput){
        PreferenceManager pref = PreferenceManager.getInstance();
        CustVehicleTask custVehicleTask = new CustVehicleTask(context, iTaskFinishListener);
        try {
            custVehicleTask.GetVehicleListByCatagory(getVehicleListByCatagoryInput, "yr");
        } catch (Exception e) {
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            vehicle.Error(-6, pref.getString("validationfailed", " "));


        }
    }

    @Override
    public void model_eventList(Context context,GetVehicleListByCatagoryInput getVehicleListByCatagoryInput) {
        PreferenceManager pref = PreferenceManager.getInstance();
        CustVehicleTask custVehicleTask = new CustVehicleTask(context, iTaskFinishListener);
        try {
            custVehicleTask.GetVehicleListByCatagory(getVehicleListByCatagoryInput, "model");
        } catch (Exception e) {
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            vehicle.Error(-6, pref.getString("validationfailed", " "));


        }
    }

    @Override
    public void trim_eventList(Context context,GetVehicleListByCatagoryInput getVehicleListByCatagoryInput){
        PreferenceManager pref = PreferenceManager.getInstance();
        CustVehicleTask custVehicleTask = new CustVehicleTask(context, iTaskFinishListener);
        try {
            custVehicleTask.GetVehicleListByCatagory(getVehicleListByCatagoryInput,"trim");
        } catch (Exception e) {
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            vehicle.Error(-6, pref.getString("validationfailed", " "));


        }

    }

    @Override
    public void make_eventList(Context context,GetVehicleListByCatagoryInput getVehicleListByCatagoryInput){
        PreferenceManager pref = PreferenceManager.getInstance();
        CustVehicleTask custVehicleTask = new CustVehicleTask(context, iTaskFinishListener);
        try {
            custVehicleTask.GetVehicleListByCatagory(getVehicleListByCatagoryInput,"make");
        } catch (Exception e) {
            e.printStackTrace();
            // call view back with text message  only  ( Validation failed )
            vehicle.Error(-6, pref.getString("validationfailed", " "));


        }

    }
}
