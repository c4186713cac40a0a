// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics SDK), which no registry serves
// here: the kit the app hands to Fabric.with; it reports nothing (no crash-reporting service on
// this host).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
