/*
 * Holds a no-argument constructor and an UpdateFragment method taking an activity, fragment and
 * bundle, whose body is empty.
 */
package com.calromex.s3dsoft.FragmentManager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class Update_Fragment {

    public Update_Fragment() {
    }

    // Intentionally does nothing.
    public void UpdateFragment(FragmentActivity mobileActivity, Fragment f1, Bundle arguments) {
    }


}
