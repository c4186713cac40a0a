/*
 * Callback contract whose single ForgotOnclick method receives an int position.
 */
package com.calromex.s3dsoft.Interface_Onclick;

public interface ForgotOnclick {
    void ForgotOnclick(int position);
}
