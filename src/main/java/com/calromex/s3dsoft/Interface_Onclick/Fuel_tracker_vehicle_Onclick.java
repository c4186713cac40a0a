/*
 * Callback contract with one method that receives an int position.
 */
package com.calromex.s3dsoft.Interface_Onclick;

public interface Fuel_tracker_vehicle_Onclick {
    void onMethodCallback(int  position);
}
