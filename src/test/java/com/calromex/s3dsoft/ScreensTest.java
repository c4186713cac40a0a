/*
 * Walks the app's screens from launch the way a finger would, checking at each step that controls
 * are visible, sized, on screen and uncovered. Every tap goes through touch, which first calls
 * shown, then sends a down and an up event at the control's middle to its window's root.
 * drawFrames then runs the main looper and draws about a second of frames, so page slides and
 * newly started screens settle before the next assertion. shown decides coverage with topmost,
 * which finds the view a finger would meet, and within, which walks parent links.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calromex.s3dsoft.PreferredLocation.PreferredLoc_Option;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.Change_Language;
import com.calromex.s3dsoft.activity.MenuDetailsPage;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The way in from the start by a finger's touches, on a phone of 360 x 740 dp drawn by native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreensTest extends AppTest {

    @Test
    public void signInAndTheTabsAreReachedByTouch() {
        Login_Dashboard d = next(launch(), Login_Dashboard.class);
        // The tab views sit inside the TabLayout's first child, so child 1 of that strip is the
        // second tab.
        ViewGroup tabs = (ViewGroup) ((TabLayout) d.findViewById(R.id.tabanim_tabs)).getChildAt(0);
        ViewPager pages = d.findViewById(R.id.tabanim_viewpagers);
        touch(tabs.getChildAt(1));
        assertEquals(1, pages.getCurrentItem());
        shown(d.findViewById(R.id.countryid), d.findViewById(R.id.ed_mobile), d.findViewById(R.id.button));
        touch(tabs.getChildAt(0));
        assertEquals(0, pages.getCurrentItem());
        shown(d.findViewById(R.id.chooselanguage), d.findViewById(R.id.rememberme), d.findViewById(R.id.forgotpass));
        type(d.findViewById(R.id.usernameedit), "john");
        type(d.findViewById(R.id.password), "secret1");
        touch(d.findViewById(R.id.signinbtn));
        MainActivity main = next(d, MainActivity.class);

        ViewPager tabPages = main.findViewById(R.id.main_pager);
        // Each bottom navigation item is expected to switch main_pager to its own page: tools 1,
        // vehicle 2, profile 3, home 0.
        touch(main.findViewById(R.id.navigation_tools));
        assertEquals(1, tabPages.getCurrentItem());
        shown(row(main.findViewById(R.id.toolsrecyclerview)));
        touch(main.findViewById(R.id.navigation_vehicle));
        assertEquals(2, tabPages.getCurrentItem());
        shown(main.findViewById(R.id.addvehicles), row(main.findViewById(R.id.vehiclelist)).findViewById(R.id.options));
        touch(main.findViewById(R.id.navigation_profile));
        assertEquals(3, tabPages.getCurrentItem());
        shown(main.findViewById(R.id.profilePic));
        touch(row(main.findViewById(R.id.profilelistview)).findViewById(R.id.profile_list_layout));
        Change_Language languages = next(main, Change_Language.class);
        shown(languages.findViewById(R.id.backbutton), row(languages.findViewById(R.id.languageoptions)));
        touch(main.findViewById(R.id.navigation_home));
        assertEquals(0, tabPages.getCurrentItem());
        touch(main.findViewById(R.id.appointmentlayoutview));
        MenuDetailsPage appointments = next(main, MenuDetailsPage.class);
        shown(appointments.findViewById(R.id.layout_top), appointments.findViewById(R.id.home));
        touch(main.findViewById(R.id.asklayoutview));
        next(main, PreferredLoc_Option.class); // john keeps two shops: he picks one first
    }

    /** Each control shows with a size, inside the screen, and is what a finger at its middle meets. */
    private static void shown(View... views) {
        for (View v : views) {
            // Views without a positive id are named by their class, so failure messages still say
            // which control failed.
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            assertTrue(name + " shows", v.isShown());
            assertTrue(name + " is " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() > 0);
            int width = v.getResources().getDisplayMetrics().widthPixels, height = v.getResources().getDisplayMetrics().heightPixels;
            assertTrue(name + " at " + at[0] + "," + at[1] + " is on the screen",
                    at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= width && at[1] + v.getHeight() <= height);
            // The point tested is the control's middle, the same point touch taps: a 200 x 48 px
            // view at 40,100 is probed at 140,124.
            View met = topmost(v.getRootView(), at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
            // Either the view met there is the control or one of its children, or the control lies
            // inside the view met, as when the control takes no room at that point. Any other view
            // there means something is drawn over it.
            assertTrue(name + " is covered", within(met, v) || within(v, met));
        }
    }

    /** A finger's tap at the middle of the control, through its window. */
    private static void touch(View v) {
        shown(v);
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sending through the root view makes the event pass the same hit testing as a real
        // finger, so a covering view would take the tap instead.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share one point and are 50 ms apart, so they read as a tap rather than a
        // drag or a long press.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        drawFrames(v.getRootView());
    }

    /** The phone draws its window a second long, frame by frame: a page slides in as it is drawn. */
    private static void drawFrames(View window) {
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms each advance the clock 960 ms, about one second at 60 frames a
        // second. Drawing after each step lets animations that advance on draw calls progress.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(screen);
        }
    }

    private static void type(EditText field, String text) {
        // Tapping first checks the field is reachable and gives it focus; the text is then set
        // directly, not key by key.
        touch(field);
        field.setText(text);
    }

    private static View row(RecyclerView list) {
        // Rows appear only after binding and layout run, so this waits for at least one child
        // before taking the first.
        idleUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** The deepest visible view under the point, the last drawn first. */
    private static View topmost(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // The bounds are half open: a point at the left edge plus the width lies outside, so
        // adjacent views never both claim one pixel. Invisible and gone views, and their children,
        // are never met.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        // Later children are drawn over earlier ones, so they are tried first; a plain view starts
        // at -1, skips the loop and returns itself.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View met = topmost(((ViewGroup) v).getChildAt(i), x, y);
            if (met != null) {
                return met;
            }
        }
        return v;
    }

    private static boolean within(View inner, View outer) {
        // The walk stops when a parent is not a View, as at the top of a window, giving null.
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }
}
