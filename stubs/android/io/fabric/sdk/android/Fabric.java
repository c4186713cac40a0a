// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK), which no registry serves here. Crash
// reporting is a remote service this host lacks, so with(...) starts nothing and just returns.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    /**
     * This returns void, unlike the SDK's Fabric.with, which returns the Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
        // no crash-reporting service to start
    }
}
