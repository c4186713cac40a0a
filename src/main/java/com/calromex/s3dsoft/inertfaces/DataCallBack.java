/*
 * Single-method callback whose stop() takes no data and returns nothing.
 */
package com.calromex.s3dsoft.inertfaces;

public interface DataCallBack {
    void stop();
}
