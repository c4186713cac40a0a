/*
 * Tests the tools tab's warning lights and vehicle visuals, from the signed-in MainActivity down
 * to the video player, checking titles, texts and the URL handed to the video view. open() signs
 * in once per test, selects the tools tab and taps the row whose title matches a label, and
 * next(...) follows each screen the tap starts. layout() gives lists a fixed size so their rows
 * exist as children to tap. Tests that change the server's data do so while synchronized on it and
 * put it back in a finally block.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.VideoView;

import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.*;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Warning lights and vehicle visuals, from their rows of the tools tab to the video player. */
public class VisualsTest extends AppTest {

    /**
     * JUnit builds a new instance per test, so each test signs in at most once, on its first
     * open().
     */
    private MainActivity main;

    private static void layout(View v) {
        // Lists have no child rows until measured and laid out; a 1080 by 6000 exact size leaves
        // room for every row these tests tap.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    /** Taps the row of the tools tab titled with the label and opens the screen it starts. */
    private <T extends Activity> T open(String titleKey, Class<T> screen) {
        // Signs in and switches to the tools tab only on the first call; later calls reuse that
        // screen.
        if (main == null) {
            main = signedIn();
            ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_tools);
        }
        RecyclerView tools = main.findViewById(R.id.toolsrecyclerview);
        // More than two rows means the tools list has loaded, so the rows with the wanted titles
        // can be there.
        idleUntil(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() > 2);
        layout(tools);
        for (int i = 0; i < tools.getChildCount(); i++) {
            // Compares each row's shown title with the label for the key, so the match follows the
            // current language.
            if (label(titleKey).equals(((TextView) tools.getChildAt(i).findViewById(R.id.titles)).getText().toString())) {
                tools.getChildAt(i).findViewById(R.id.toolsview).performClick();
                return next(main, screen);
            }
        }
        throw new AssertionError("no tool " + titleKey);
    }

    /** The URL the player plays. */
    private static String playing(VisualVideoPage page) {
        // The player's first child is the VideoView, whose shadow reports the URI it was given.
        return shadowOf((VideoView) ((ExoVideoView) page.findViewById(R.id.videoView)).getChildAt(0)).getVideoURIString();
    }

    private static String video(String name) {
        // e.g. video("V111.mp4") gives the server URL followed by
        // /mobileapp/Media/Video?name=V111.mp4.
        return server.url() + "/mobileapp/Media/Video?name=" + name;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The thumbnails of a child-video strip once the server's list is in. */
    private static LinearLayout strip(Activity screen) {
        LinearLayout strip = screen.findViewById(R.id.container);
        // Thumbnails are added only once the server's list arrives, so an empty strip means not
        // loaded yet.
        idleUntil(() -> strip.getChildCount() > 0);
        return strip;
    }

    /**
     * Taps the thumbnail of the first child whose caption equals the title, failing the test if
     * none matches.
     */
    private static void tapThumb(LinearLayout strip, String title) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (title.equals(((TextView) strip.getChildAt(i).findViewById(R.id.editText)).getText().toString())) {
                strip.getChildAt(i).findViewById(R.id.img_thumb).performClick();
                return;
            }
        }
        throw new AssertionError("no child video " + title);
    }

    private Warning_lights_Grid grid() {
        Warning_lights_Grid grid = open("Warning_Lights", Warning_lights_Grid.class);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());   // the spinner goes once the reply is in
        return grid;
    }

    private MenuDetailsPage systems() {
        MenuDetailsPage systems = open("Vehicle_Visuals", MenuDetailsPage.class);
        RecyclerView list = systems.findViewById(R.id.llv_offer);
        // A null adapter means the systems list has not arrived; layout then creates its rows.
        idleUntil(() -> list.getAdapter() != null);
        layout(list);
        return systems;
    }

    /** Warning lights: the grid (red, yellow, green), a light's causes, its related video in the player. */
    @Test
    public void warningLightShowsItsCausesAndPlaysItsVideo() {
        Warning_lights_Grid grid = grid();
        RecyclerView lights = grid.findViewById(R.id.gridview);
        // Four lights come back for the default language.
        assertEquals(4, lights.getAdapter().getItemCount());
        layout(lights);
        lights.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        Warning_lights_Details details = next(grid, Warning_lights_Details.class);
        assertEquals("Oil pressure", text(details, R.id.lights_title));
        // Each cause is shown with a bullet and followed by a blank line.
        assertEquals("● Failed oil pump\n\n● Low oil level\n\n", text(details, R.id.causes_details));
        RecyclerView anims = details.findViewById(R.id.related_anims);
        layout(anims);
        anims.getChildAt(0).findViewById(R.id.parent).performClick();
        VisualVideoPage page = next(details, VisualVideoPage.class);
        assertEquals(video("P100_av.mp4"), playing(page));
        assertEquals("How engine oil works", text(page, R.id.title));
    }

    /** The warning lights' branches: a light with no causes or videos, then a language the server has no lights for. */
    @Test
    public void aLightWithoutCausesAndALocaleWithoutLights() {
        Warning_lights_Grid grid = grid();
        RecyclerView lights = grid.findViewById(R.id.gridview);
        layout(lights);
        lights.getChildAt(3).findViewById(R.id.parent_layout).performClick();   // green: headlights
        Warning_lights_Details details = next(grid, Warning_lights_Details.class);
        assertEquals("Headlights on", text(details, R.id.lights_title));
        assertEquals(View.GONE, details.findViewById(R.id.possible_causes).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.related_anims_title).getVisibility());
        // Closing this grid lets the next grid() call open a fresh one.
        grid.finish();

        JsonObject all;
        JsonElement british;
        synchronized (server.data()) {
            all = server.data().getAsJsonObject("warningLights");
            // The removed element is kept so the finally block can restore it under the same key.
            british = all.remove("en_UK");
        }
        try {
            // The key is spelled as the preference manager stores it.
            PreferenceManager.getInstance().setString("Selected_languag", "en_UK");
            RecyclerView none = grid().findViewById(R.id.gridview);
            // Passes if the grid has no adapter or an empty one.
            assertTrue(none.getAdapter() == null || none.getAdapter().getItemCount() == 0);   // not the English lights
        } finally {
            // Restored to en_US so later tests get the default lights.
            PreferenceManager.getInstance().setString("Selected_languag", "en_US");
            synchronized (server.data()) {
                all.add("en_UK", british);
            }
        }
    }

    /** Vehicle visuals: a system, its child videos, a child's own children, and the player given that video's URL. */
    @Test
    public void vehicleVisualsPlaysAChildsChildVideo() {
        MenuDetailsPage systems = systems();
        RecyclerView list = systems.findViewById(R.id.llv_offer);
        assertEquals("Engine", ((TextView) list.getChildAt(0).findViewById(R.id.video_title)).getText().toString());
        assertEquals("Brakes", ((TextView) list.getChildAt(1).findViewById(R.id.video_title)).getText().toString());
        assertEquals(View.GONE, systems.findViewById(R.id.txt_no_records_found).getVisibility());
        list.getChildAt(0).findViewById(R.id.video_row).performClick();

        VideoParentChildActivity engine = next(systems, VideoParentChildActivity.class);
        assertEquals("Engine", text(engine, R.id.textView2));
        LinearLayout children = strip(engine);
        assertEquals(2, children.getChildCount());   // oil filter, timing belt
        tapThumb(children, "Oil filter");
        Vehicle_Visual_Videos oilFilter = next(engine, Vehicle_Visual_Videos.class);
        assertEquals("Oil filter", text(oilFilter, R.id.textView2));
        // The oil filter's own children form a second strip.
        tapThumb(strip(oilFilter), "Clogged oil filter");
        VisualVideoPage page = next(oilFilter, VisualVideoPage.class);
        assertEquals(video("V111.mp4"), playing(page));
        assertEquals("Clogged oil filter", text(page, R.id.title));
    }

    /** A system without a title: tapping its picture in the pager still plays its video. */
    @Test
    public void aSystemWithoutATitlePlaysFromItsPicture() {
        JsonObject brakes;
        synchronized (server.data()) {
            brakes = server.data().getAsJsonArray("vehicleVideos").get(1).getAsJsonObject();
            // Blanks the second system's title, the Brakes entry, for this test only.
            brakes.addProperty("Title", "");
        }
        try {
            MenuDetailsPage systems = systems();
            ((RecyclerView) systems.findViewById(R.id.llv_offer)).getChildAt(1).findViewById(R.id.video_row).performClick();
            VideoParentChildActivity screen = next(systems, VideoParentChildActivity.class);
            ViewPager pager = screen.findViewById(R.id.view_pager);
            // instantiateItem returns the fragment of the current page, whose view holds the
            // picture.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            page.getView().findViewById(R.id.image).performClick();
            assertEquals(video("V200.mp4"), playing(next(screen, VisualVideoPage.class)));
        } finally {
            synchronized (server.data()) {
                // Restores the title other tests expect.
                brakes.addProperty("Title", "Brakes");
            }
        }
    }

    /** A system's screen left before its video's address arrives: the reply starts nothing and nothing fails. */
    @Test
    public void aSystemLeftBeforeItsVideoArrivesStaysClosed() {
        MenuDetailsPage systems = systems();
        ((RecyclerView) systems.findViewById(R.id.llv_offer)).getChildAt(1).findViewById(R.id.video_row).performClick();
        // A second controller built from the same intent lets the test pause, stop and destroy the
        // screen itself.
        ActivityController<VideoParentChildActivity> screen = Robolectric.buildActivity(VideoParentChildActivity.class,
                next(systems, VideoParentChildActivity.class).getIntent()).setup();
        ViewPager pager = screen.get().findViewById(R.id.view_pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        int views;
        synchronized (server.data()) {
            views = server.data().getAsJsonArray("videoViews").size();
            page.getView().findViewById(R.id.image).performClick();
            screen.pause().stop().destroy();
        }
        // Waits until the server has recorded a new view, which shows that the tap's request
        // reached it.
        idleUntil(() -> {
            synchronized (server.data()) {
                return server.data().getAsJsonArray("videoViews").size() > views;
            }
        });
        // Then idles a further second so the reply is delivered to the destroyed screen.
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);   // the reply reaches the closed screen
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    /** Vehicle visuals with a reply without systems: "No data". */
    @Test
    public void noSystemsShowsNoData() {
        JsonElement videos;
        synchronized (server.data()) {
            // Removes the whole vehicle videos entry and keeps it for restoring.
            videos = server.data().remove("vehicleVideos");
        }
        try {
            View noData = open("Vehicle_Visuals", MenuDetailsPage.class).findViewById(R.id.txt_no_records_found);
            // Passes once the no-data text shows.
            idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        } finally {
            synchronized (server.data()) {
                server.data().add("vehicleVideos", videos);
            }
        }
    }

    /** The vehicle visuals' branches: a child with no children of its own plays at once; a searched part with none shows an empty strip. */
    @Test
    public void aPartWithoutChildrenPlaysAtOnce() {
        MenuDetailsPage systems = systems();
        RecyclerView list = systems.findViewById(R.id.llv_offer);
        // Row 1 is Brakes.
        list.getChildAt(1).findViewById(R.id.video_row).performClick();
        VideoParentChildActivity brakes = next(systems, VideoParentChildActivity.class);
        tapThumb(strip(brakes), "Brake pads");
        VisualVideoPage page = next(brakes, VisualVideoPage.class);   // not another level of videos
        assertEquals(video("V210.mp4"), playing(page));

        ((SearchView) systems.findViewById(R.id.searcheditfn)).setQuery("pads", false);
        // Setting the query filters the list, so it is laid out again before its rows are read.
        layout(list);
        // Only one entry matches "pads".
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.video_row).performClick();
        VideoParentChildActivity pads = next(systems, VideoParentChildActivity.class);
        assertEquals("Brake pads", text(pads, R.id.textView2));
        // Waits for the spinner to close, so the empty strip is checked after the reply and not
        // before.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((LinearLayout) pads.findViewById(R.id.container)).getChildCount());
    }
}
