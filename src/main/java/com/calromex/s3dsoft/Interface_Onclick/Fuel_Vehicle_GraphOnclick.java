/*
 * Callback contract whose single onMethodVehicleGraph method receives an int position.
 */
package com.calromex.s3dsoft.Interface_Onclick;

public interface Fuel_Vehicle_GraphOnclick {

    void onMethodVehicleGraph(int position);
}
