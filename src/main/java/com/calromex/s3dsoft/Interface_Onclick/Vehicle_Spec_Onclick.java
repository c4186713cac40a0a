/*
 * Callback contract with one method that receives a url string and a position.
 */
package com.calromex.s3dsoft.Interface_Onclick;

public interface Vehicle_Spec_Onclick {
    void onMethodCallback(String url,int  position);
}
