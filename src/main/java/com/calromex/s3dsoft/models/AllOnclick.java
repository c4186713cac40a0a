/*
 * Single-method callback that hands one int to whoever implements it.
 */
package com.calromex.s3dsoft.models;

public interface AllOnclick {
    void onMethodCallback(int extraData);
}
