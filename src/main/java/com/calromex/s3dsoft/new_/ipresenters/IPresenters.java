/*
 * Declares presenter contracts as nested interfaces, each covering one feature's data request,
 * such as appointments, vehicles, offers, FAQs and recalls. Every method returns void, so results
 * must reach callers by some route other than a return value. Each method takes an Android
 * Context.
 */
package com.calromex.s3dsoft.new_.ipresenters;

import android.content.Context;

import com.calromex.s3dsoft.models.AddCustVehicleRequest;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryInput;
import com.calromex.s3dsoft.models.List_of_Child_Video_Request;

import java.util.ArrayList;

public interface IPresenters {

    interface IAppointments {
        void Appointments(Context mContext, String mCustomerSK);
    }

    interface IVehicleList {
        void VehicleList(Context mContext);
    }

    interface ISpecificationView {
        void getVehicleSpecifications(Context mContext, int ModelSk_Id);
    }
    interface IOfferPresenter {
        /**
         * Takes the shop key before the Context, unlike the other methods here.
         */
        void getOfferList(int Shopsk, Context mContext);
    }
    interface INewAppoinmentPresenter {
        void getCustumerVehicleList(Context mContext);
    }
    /**
     * The list, make, model, trim and year calls all take the same GetVehicleListByCatagoryInput,
     * and adding and modifying a customer vehicle share the AddCustVehicleRequest type.
     */
    interface IVehiclePresenter {
        void getVehicleList(Context mContext, GetVehicleListByCatagoryInput vehicles);

        void make_eventList(Context mContext, GetVehicleListByCatagoryInput vehicles);

        void trim_eventList(Context mContext, GetVehicleListByCatagoryInput vehicles);

        void model_eventList(Context mContext, GetVehicleListByCatagoryInput vehicles);

        void yr_eventList(Context mContext, GetVehicleListByCatagoryInput vehicles);

        void addCustVehicle(Context mContext, AddCustVehicleRequest custVehicles);
        void modifyCustVehicle(Context mContext, AddCustVehicleRequest modify_custVehicles);
    }

    interface IVehicleVisualsPresenter {
        void getVehicleVideos(Context mContext);
        public void getVideoParentAndChild(Context mContext, List_of_Child_Video_Request list);
    }

    interface IFAQPresenter {
        void getFAQList(Context mContext);
    }

    interface IRecallsPresenter {
        void getRecallList(Context mContext, ArrayList<Long> modelList);
    }
}
