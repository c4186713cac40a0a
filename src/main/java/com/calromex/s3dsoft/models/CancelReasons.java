/*
 * Pairs a reason name with a boolean status that stays false until setReasonStatus is called.
 */
package com.calromex.s3dsoft.models;

public class CancelReasons
{
    private String  mReasonname;

    private boolean IsReasonStatus = false;

    public String getmReasonname() {
        return mReasonname;
    }

    public void setmReasonname(String mReasonname) {
        this.mReasonname = mReasonname;
    }

    /**
     * The accessor name drops the Is prefix that the field carries.
     */
    public boolean isReasonStatus() {
        return IsReasonStatus;
    }

    public void setReasonStatus(boolean reasonStatus) {
        IsReasonStatus = reasonStatus;
    }
}
