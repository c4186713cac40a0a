/*
 * Callback contract whose single Approve method receives an int position.
 */
package com.calromex.s3dsoft.Interface_Onclick;

public interface onApproveVehicle {
    void Approve(int  position);
}
