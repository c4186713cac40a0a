package com.calromex.s3dsoft;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the phone does for the app at process start that Robolectric leaves to the host. */
final class Phone {

    /**
     * Reads the providers from the application's package manager, so it needs the application to
     * exist.
     */
    static void boot() throws Exception {
        // The phone's VM, by which Retrofit delivers its callbacks on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        // The system creates the providers the manifest declares (Firebase initialises in one).
        Context context = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // An absent provider class makes Class.forName throw, and boot passes that on.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }
}
