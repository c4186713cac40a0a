package com.calromex.s3dsoft;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.HomePage;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the replacement server, which starts once per test JVM on
 * a free loopback port; s3dsoft.server points the app's addresses at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so one server serves every test in the JVM, and nothing here resets its data between
     * tests.
     */
    protected static final ShopServer server = startServer();

    private static ShopServer startServer() {
        // Port 0 asks for any free port; url() reports the one chosen.
        ShopServer started = ShopServer.start(0);
        // Set during class initialisation, before any test boots the app, so the app picks up the
        // address on start.
        System.setProperty("s3dsoft.server", started.url());
        return started;
    }

    @Before
    public void boot() throws Exception {
        Phone.boot();
    }

    /** Lets the replies to this test's requests land in this test, not in the next one's app. */
    @After
    public void settle() throws InterruptedException {
        // About half a second in all: 20 rounds of idling the main looper, then sleeping 25 ms, so
        // late replies are delivered now.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A label as the server serves it in English. */
    protected static String label(String key) {
        // Locked like the other readers of server.data(), since the server thread may change it.
        synchronized (server.data()) {
            return server.data().getAsJsonObject("labels").getAsJsonObject("en_US").get(key).getAsString();
        }
    }

    /** The launcher activity that the manifest names, opened as the phone opens it. */
    protected static HomePage launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(HomePage.class, intent).setup().get();
    }

    /** The session a sign-in leaves for customer 1001 (john), restored by the launcher from the server. */
    protected static MainActivity signedIn() {
        PreferenceManager prefs = PreferenceManager.getInstance();
        // These keys stand for a finished sign-in, so the launcher goes straight to MainActivity.
        prefs.setString("LOGOUTSession", "login");
        prefs.setInt("CustomerSK", 1001);
        prefs.setInt("ShopCustomerSK", 221);
        prefs.setString("Selected_languag", "en_US");
        return next(launch(), MainActivity.class);
    }

    /** Idles the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) {
        // Gives up after 15 s, so a stuck screen fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                // A short sleep between idles gives replies from the server thread time to reach
                // the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for the activity to start another screen (running the services the app starts meanwhile)
     * and opens that screen as the system would.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // A one-element array, because the lambda cannot assign a local variable but can store
        // into one.
        Intent[] started = new Intent[1];
        idleUntil(() -> {
            // Runs started services on each round, so services the activity starts while the test
            // waits still run.
            runStartedServices();
            return (started[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            fail("opened " + started[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Runs the services the app asked to start, as the system would. */
    protected static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                // create and then startCommand(flags 0, startId 1), as the system does for a first
                // start.
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }
}
