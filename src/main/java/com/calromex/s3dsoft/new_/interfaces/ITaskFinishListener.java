/*
 * A single callback that takes an int code and an untyped Object result.
 */
package com.calromex.s3dsoft.new_.interfaces;

public interface ITaskFinishListener {
    void onFinished(int type, Object result);
}
