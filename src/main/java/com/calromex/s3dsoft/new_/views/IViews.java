/*
 * Declares callback contracts, one nested interface per view, each extending ICommonProgress and
 * pairing a result callback that receives an untyped Object with an error callback that receives a
 * String. Every callback takes an int requestCode so one implementer can tell which request a call
 * answers.
 */
package com.calromex.s3dsoft.new_.views;

import com.calromex.s3dsoft.new_.interfaces.ICommonProgress;

public interface IViews {


    interface FAQ extends ICommonProgress {
        /**
         * Most sibling interfaces declare this same Error signature, so a class implementing
         * several of them has one Error method serving all, told apart only by requestCode.
         */
        void Error (int requestCode , String error);
        void FAQResult (int requestCode, Object result);
    }

    interface New_Appointment extends ICommonProgress {
        void New_AppoinmentResult(int requestCode, Object result);
        /**
         * This error callback has its own name, so it never merges with the shared Error method.
         */
        void New_Appointment_Error(int requestCode , String error);
    }

    interface VehicleVisuals extends ICommonProgress {
        void Error (int requestCode , String error);
        void VehicleVisualsResult(int requestCode, Object result);
    }

    interface AddcustVehicle extends ICommonProgress{
        void Error (int requestCode , String error);
        void VehicleResult(int requestCode, Object result);
    }
    interface Offer extends ICommonProgress{
        void Error (int requestCode,String error);
        void OfferResult(int requestCode , Object result);
    }
    interface Recalls extends ICommonProgress{
        void Error (int requestCode , String error);
        void RecallResult(int requestCode ,Object result);
    }

    interface VehicleList extends ICommonProgress{
        void Error (int requestCode , String error);
        void VehicleListResult (int requestCode , Object result);
    }

    interface SpecificationView extends ICommonProgress{

        void Error (int requestCode , String error);
        void SpecificationViewResult (int requestCode,Object  result);
    }

    interface Appointments extends ICommonProgress {
        void AppointmentsResult (int requestCode , Object result);
        void Error(int requestCode , String error);
    }

}
