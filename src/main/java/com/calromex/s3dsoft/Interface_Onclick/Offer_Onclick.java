/*
 * Callback contract whose single onMethodOnclick method receives an int position.
 */
package com.calromex.s3dsoft.Interface_Onclick;

public interface Offer_Onclick {
    void onMethodOnclick(int  position);
}
