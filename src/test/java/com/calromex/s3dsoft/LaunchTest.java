/*
 * Drives the app's launcher under Robolectric against the shared test server and checks where it
 * leads. It can reach the sign-in dashboard with tab titles from label(), a restored session, the
 * forced-update screen, or the no-internet screen. The forced-update test writes server.data()
 * under its lock and puts the settings back in a finally block, so later launches see the original
 * values.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.App_Update;
import com.calromex.s3dsoft.activity.HomePage;
import com.calromex.s3dsoft.activity.Showinterneterror;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The launcher loads languages and labels, restores a session, forces an update, or reports no network. */
public class LaunchTest extends AppTest {

    @Test
    public void loggedOutOpensSignInWithTheServersLabels() {
        // With no stored session, the launcher is expected to reach the sign-in dashboard. The tab
        // titles are compared with label() for the Signin and Signup keys rather than with fixed
        // strings.
        Login_Dashboard dashboard = next(launch(), Login_Dashboard.class);
        TabLayout tabs = dashboard.findViewById(R.id.tabanim_tabs);
        assertEquals(label("Signin"), tabs.getTabAt(0).getText().toString());
        assertEquals(label("Signup"), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void storedSessionIsRestoredIntoTheMainScreen() {
        // signedIn() leaves the stored customer in LoginDetails. The name and the comma-joined
        // preferred location list must match the stored session.
        signedIn();
        assertEquals("John Carter", LoginDetails.getName());
        assertEquals("221,222", LoginDetails.GetPreferredLocation());
    }

    @Test
    public void forcedUpdateOfAnotherVersionOpensAppUpdate() {
        JsonObject settings = server.data().getAsJsonObject("settings");
        // Writes take the lock on server.data(), the object the test server shares. ForceUpdate
        // set to 1 with a version other than the app's is expected to lead to App_Update.
        synchronized (server.data()) {
            settings.addProperty("ForceUpdate", "1");
            settings.addProperty("ForceLogout", "1");
            settings.addProperty("AndroidVersion", "2.0");
        }
        try {
            next(launch(), App_Update.class);
        } finally {
            synchronized (server.data()) {
                settings.addProperty("ForceUpdate", "0");
                settings.addProperty("ForceLogout", "0");
                settings.addProperty("AndroidVersion", "1.0");
            }
        }
    }

    @Test
    public void noNetworkShowsTheInternetErrorScreen() {
        // Clearing the shadow ConnectivityManager's active network makes the app see no connection
        // at launch.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Showinterneterror screen = next(launch(), Showinterneterror.class);
        TextView retry = screen.findViewById(R.id.refresh);
        // The message is the first child of the layout that holds the Retry button.
        assertEquals("No internet connection", ((TextView) ((ViewGroup) retry.getParent()).getChildAt(0)).getText().toString());
        assertEquals("Retry", retry.getText().toString());
        assertEquals("Exit", ((TextView) screen.findViewById(R.id.finish)).getText().toString());
        // Tapping Retry while still offline shows the verifyint preference string as a toast and
        // keeps the screen open. Only Exit finishes it.
        retry.performClick();
        assertTrue(ShadowToast.showedToast(PreferenceManager.getInstance().getString("verifyint", " ")));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.finish).performClick();
        assertTrue(screen.isFinishing());
    }
}
