/*
 * Runs the app the way a phone would, for a manual look. It calls Phone.boot(), starts the launch
 * intent the manifest names, and then loops: it idles the main looper, starts any requested
 * services and opens each newly started activity. The loop ends once no new screen has appeared
 * for 3 seconds. It then prints the last screen's class and the visible text of its view tree.
 */
package com.calromex.s3dsoft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start example, the host's part only: it opens the launcher activity that the
 * manifest names, as the phone would, lets the app run and open its screens until it settles, and
 * prints what the screen shows. -Ds3dsoft.server=http://127.0.0.1:8080 points the app at the
 * replacement server. Run it by name: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Must run first: it sets the VM name and creates the manifest's providers before any
        // activity is built.
        Phone.boot();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = open(intent);
        long quietSince = System.currentTimeMillis();
        // The 3 s quiet window restarts on each new screen, while services and looper passes leave
        // it alone. A screen opened at 2.9 s keeps the loop going until 5.9 s.
        while (System.currentTimeMillis() - quietSince < 3000) {
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every service start queued on the application, creating each service and
            // delivering one start command, since Robolectric does not run started services by
            // itself.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                        .create().startCommand(0, 1);
            }
            // Only activities started by the current screen are followed, at most one new screen
            // per pass.
            if ((intent = shadowOf(screen).getNextStartedActivity()) != null) {
                screen = open(intent);
                quietSince = System.currentTimeMillis();
            }
            // A real sleep gives background threads, such as network callbacks, time to post their
            // work to the main looper.
            Thread.sleep(20);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * Walks the tree depth-first, and an invisible view hides its whole subtree. A TextView with
     * text prints its text, an empty one prints its hint in brackets, and whitespace-only results
     * are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!shown.trim().isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
