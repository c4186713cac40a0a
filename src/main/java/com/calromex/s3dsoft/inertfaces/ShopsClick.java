/*
 * Single-method callback that receives an int position from its caller.
 */
package com.calromex.s3dsoft.inertfaces;

public interface ShopsClick {
    void onMethodCallback_Shops(int positon);
}
