/*
 * Callback contract whose single permitOnClick method receives an int position.
 */
package com.calromex.s3dsoft.Interface_Onclick;

public interface ProfileListPermitOnClick {
    void permitOnClick(int position);
}
