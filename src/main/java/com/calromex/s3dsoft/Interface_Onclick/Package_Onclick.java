/*
 * Callback contract with one method that receives a String array.
 */
package com.calromex.s3dsoft.Interface_Onclick;

public interface Package_Onclick {
    void onMethodCallback(String[] pames);
}
