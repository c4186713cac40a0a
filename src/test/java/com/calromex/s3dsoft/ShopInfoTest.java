/*
 * Checks the tools tab's shop screens (offers, opening hours, FAQ and recalls) against the shared
 * server's data under Robolectric. tool() signs in, opens one tools row and returns the
 * MenuDetailsPage it starts. row() lays a list out in full and finds a row by its text, and
 * codes() pages through an offers ViewPager. Changes to the server's data are made under its lock
 * and undone in finally blocks. The @After method resets static fields in Constants and
 * Add_Appointment_Fragment, which outlive each test.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calromex.s3dsoft.PreferredLocation.PreferredLoc_Option;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.activity.Answer_Faq;
import com.calromex.s3dsoft.activity.HomePage;
import com.calromex.s3dsoft.activity.Faq_List_Activity;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.activity.MyLocationActivity;
import com.calromex.s3dsoft.activity.Website_Load;
import com.calromex.s3dsoft.fragments.Add_Appointment_Fragment;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Offers and shop hours, FAQ, recalls: each from its row of the tools tab. */
public class ShopInfoTest extends AppTest {

    /** The phone's geocoding service, which Robolectric lacks: it places every address at one point. */
    @Implements(Geocoder.class)
    public static class ShopGeocoder {
        /**
         * The one point every lookup returns; the hours test compares the map camera with it.
         */
        static final LatLng SHOP = new LatLng(34.05, -118.25);
        /**
         * The address text of the latest lookup. It is static so the test can read what the app
         * asked for.
         */
        static String asked;
        /**
         * Whether that lookup ran on the main looper's thread.
         */
        static boolean onMain;

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            asked = name;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            Address a = new Address(Locale.US);
            a.setLatitude(SHOP.latitude);
            a.setLongitude(SHOP.longitude);
            return Collections.singletonList(a);
        }
    }

    private MainActivity main;

    /** The offer an "apply" leaves for the booking, and the tab the recalls screen asks MainActivity for. */
    @After
    public void clearStatics() {
        // Static fields outlive both the activity and the test; setting each back keeps one test's
        // applied offer or picked shop out of the next test.
        Constants.Dynamic_Tabclick = false;
        Constants.promode_status = false;
        Constants.promocode = "";
        Constants.offersk = "";
        Constants.mFirst_Appointment = false;
        Constants.mShopnames = null;
        Add_Appointment_Fragment.mShopsk = null;
    }

    /** Lays the list out whole and returns its first row whose view id shows the text. */
    private static View row(RecyclerView list, int id, String text) {
        // RecyclerView builds children only for the space it gets, so an exact 1080 by 6000 layout
        // makes every row a child before the search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must have a TextView with the given id; the first row whose text is
            // equal wins.
            if (((TextView) list.getChildAt(i).findViewById(id)).getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the tools tab row titled with the label; it opens MenuDetailsPage. */
    private MenuDetailsPage tool(String titleKey) {
        // Signs in again on each call, so main is replaced every time.
        main = signedIn();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_tools);
        RecyclerView tools = main.findViewById(R.id.toolsrecyclerview);
        // Waits until the tools list has more than two items before searching it for the row.
        idleUntil(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() > 2);
        row(tools, R.id.titles, label(titleKey)).findViewById(R.id.toolsview).performClick();
        return next(main, MenuDetailsPage.class);
    }

    private static ViewPager offerPages(Activity screen) {
        ViewPager pages = screen.findViewById(R.id.view_pager);
        // Waits for a built page as well as the adapter, because callers read getChildAt(0) right
        // away.
        idleUntil(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        return pages;
    }

    /** The offer codes of the pager's pages, in order. */
    private static String codes(ViewPager pages) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            // A ViewPager keeps only pages near the current one as children, so each index is made
            // current and the main looper is idled before its page is looked for.
            pages.setCurrentItem(i, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int c = 0; c < pages.getChildCount(); c++) {
                View page = pages.getChildAt(c);
                // Each page carries its position as an Integer tag; only the child tagged with the
                // current index is read, so neighbouring pages are not counted twice.
                if ((int) page.getTag() == i) all.append(((TextView) page.findViewById(R.id.offer_code)).getText()).append(' ');
            }
        }
        // Codes are joined by single spaces, so three pages give for example OIL10 BRAKE0
        // WINTER20.
        return all.toString().trim();
    }

    @Test
    public void offerIsAppliedToANewBooking() {
        MenuDetailsPage offers = tool("Current_offers");
        ViewPager pages = offerPages(offers);
        View first = pages.getChildAt(0);
        assertEquals("OIL10", ((TextView) first.findViewById(R.id.offer_code)).getText().toString());
        assertEquals("10% off any oil and filter change", ((TextView) first.findViewById(R.id.offer_desc)).getText().toString());
        assertEquals(label("Apply_Offer"), ((TextView) first.findViewById(R.id.btn_offer)).getText().toString());
        // codes() leaves the pager on its last page, so the next line goes back to page 0.
        assertEquals("OIL10 BRAKE0 WINTER20", codes(pages));

        pages.setCurrentItem(0, false);
        first.performClick();
        // Applying opens a booking MenuDetailsPage with the offer's code and shop already filled
        // in.
        MenuDetailsPage booking = next(offers, MenuDetailsPage.class);
        assertEquals("OIL10", text(booking, R.id.promocodeoption));
        assertEquals("Calromex Auto Care Downtown", text(booking, R.id.chooseshop));
    }

    /** Offers from a push: an offer's notification opens the offers at that offer and counts the view. */
    @Test
    public void offerFromANotificationOpensAtThatOfferAndIsCounted() {
        // The number of view records for offer 7003 before the tap; the wait below expects exactly
        // one more.
        int seen = count("7003");
        PreferenceManager prefs = PreferenceManager.getInstance();
        // Preferences are set directly in place of a sign-in, for customer 1001 in English.
        prefs.setString("LOGOUTSession", "login");
        prefs.setInt("CustomerSK", 1001);
        prefs.setInt("ShopCustomerSK", 221);
        prefs.setString("Selected_languag", "en_US");
        // The extras are those of an offer notification: load kind OFFPRO for offer 7003.
        Intent tap = new Intent(app(), HomePage.class).putExtra("notificationload", "OFFPRO").putExtra("offersk", "7003");
        main = next(Robolectric.buildActivity(HomePage.class, tap).setup().get(), MainActivity.class);
        ViewPager pages = offerPages(next(main, MenuDetailsPage.class));
        // The pager must open on index 2, the third offer page, rather than on the first.
        assertEquals(2, pages.getCurrentItem());
        // The view record arrives after the screen opens, so the test idles until the count has
        // grown by one.
        idleUntil(() -> count("7003") == seen + 1);
    }

    /**
     * Counts the offerStats records whose OfferSK matches, under the data lock.
     */
    private static int count(String offerSk) {
        int n = 0;
        synchronized (server.data()) {
            for (com.google.gson.JsonElement stat : server.data().getAsJsonArray("offerStats")) {
                if (offerSk.equals(stat.getAsJsonObject().get("OfferSK").getAsString())) n++;
            }
        }
        return n;
    }

    @Test
    @Config(shadows = ShopGeocoder.class)
    public void shopHoursCallWebsiteAndLocate() {
        // The ShopGeocoder shadow is active only in this test, through its @Config annotation.
        MenuDetailsPage hours = tool("Opening_Hours");
        // The address is filled in only after the shop's data has loaded, so the test waits until
        // it is non-empty.
        idleUntil(() -> text(hours, R.id.shopaddress).length() > 0);
        assertEquals("Calromex Auto Care Downtown", text(hours, R.id.Shopname));
        // The address has three lines: street, then city - zip, then state,country.
        assertEquals("100 Main Street\nSpringfield - 90001\nCA,USA", text(hours, R.id.shopaddress));
        assertEquals(label("Phone") + " 5550100221", text(hours, R.id.shopnumber));
        RecyclerView days = hours.findViewById(R.id.hourslist);
        // Times use the 12-hour form with AM or PM, joined by a spaced dash.
        assertEquals("08:00 AM - 05:00 PM", ((TextView) row(days, R.id.shopdayname, "Monday").findViewById(R.id.timings)).getText().toString());

        hours.findViewById(R.id.phone).performClick();
        // ACTION_DIAL with a tel: URI opens the dialler with the number filled in, without placing
        // the call.
        Intent dial = shadowOf(hours).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100221", dial.getDataString());

        hours.findViewById(R.id.reachwebsite).performClick();
        Website_Load site = next(hours, Website_Load.class);
        assertEquals("Calromex Auto Care Downtown", text(site, R.id.tooltitle));
        assertEquals("https://calromex.example/downtown", shadowOf((WebView) site.findViewById(R.id.help_webview)).getLastLoadedUrl());

        hours.findViewById(R.id.locateme).performClick();
        MyLocationActivity map = next(hours, MyLocationActivity.class);
        GoogleMap[] ready = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> ready[0] = m);
        idleUntil(() -> ready[0] != null && ready[0].getCameraPosition().target.latitude != 0);   // once the geocoder answers
        LatLng shown = ready[0].getCameraPosition().target;
        // The geocoder is asked for street, city, state and country joined by commas; the zip is
        // left out.
        assertEquals("100 Main Street,Springfield,CA,USA", ShopGeocoder.asked);
        assertFalse(ShopGeocoder.onMain);   // the geocoder blocks: not on the main thread
        // Compared within 1e-9 degrees, since both values are doubles.
        assertEquals(ShopGeocoder.SHOP.latitude, shown.latitude, 1e-9);
        assertEquals(ShopGeocoder.SHOP.longitude, shown.longitude, 1e-9);
    }

    /** Taps the filter of a screen reached from the tools tab and picks the named shop. */
    private PreferredLoc_Option pick(MenuDetailsPage screen, String shopName) {
        // The filter must be visible before it is tapped; in web list mode it is hidden.
        View filter = screen.findViewById(R.id.filters);
        assertEquals(View.VISIBLE, filter.getVisibility());
        filter.performClick();
        PreferredLoc_Option shops = next(screen, PreferredLoc_Option.class);
        RecyclerView list = shops.findViewById(R.id.choosePrefLocList);
        // Exactly three shops must be listed before one is picked by name.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        row(list, R.id.ShopName, shopName).findViewById(R.id.parentlayout).performClick();
        return shops;
    }

    @Test
    public void aShopOfSeveralLocationsIsPickedForOffersAndHours() {
        // The Airport shop has no offers: a toast shows and no screen starts, so the chooser stays
        // open for a second pick.
        PreferredLoc_Option shops = pick(tool("Current_offers"), "Calromex Auto Care Airport");
        assertEquals(label("No_offers_available"), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(shops).getNextStartedActivity());
        row(shops.findViewById(R.id.choosePrefLocList), R.id.ShopName, "Calromex Auto Care Northside").findViewById(R.id.parentlayout).performClick();
        // Northside shows only two of the three offers, in this order.
        assertEquals("BRAKE0 WINTER20", codes(offerPages(next(shops, MenuDetailsPage.class))));

        // The hours screen started from the chooser must show the picked shop.
        MenuDetailsPage hours = next(pick(tool("Opening_Hours"), "Calromex Auto Care Northside"), MenuDetailsPage.class);
        idleUntil(() -> text(hours, R.id.shopaddress).length() > 0);
        assertEquals("Calromex Auto Care Northside", text(hours, R.id.Shopname));
        assertTrue(text(hours, R.id.shopaddress).startsWith("42 Oak Avenue"));
    }

    @Test
    public void faqCategoryListsItsQuestionsAndAnswers() {
        MenuDetailsPage faq = tool("FAQ");
        RecyclerView categories = faq.findViewById(R.id.appointment_recycler);
        idleUntil(() -> categories.getAdapter() != null);
        // The service category is only checked to exist; the general one is opened.
        row(categories, R.id.catcode, label("FAQ_SERVICE"));
        row(categories, R.id.catcode, label("FAQ_GENERAL")).findViewById(R.id.layoutparent).performClick();

        Faq_List_Activity questions = next(faq, Faq_List_Activity.class);
        assertEquals(label("FAQ_GENERAL"), text(questions, R.id.title));
        ExpandableListView list = questions.findViewById(R.id.faq_list);
        // The general category must hold exactly two questions.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Expanding group 0 adds its answer after the question, so after layout child 0 is the
        // question and child 1 the answer.
        list.expandGroup(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        assertEquals("What are your opening hours?", ((TextView) list.getChildAt(0).findViewById(R.id.questions)).getText().toString());
        assertEquals("Monday to Friday 8 AM to 5 PM, Saturday 9 AM to 1 PM.", ((TextView) list.getChildAt(1).findViewById(R.id.answers)).getText().toString());
    }

    @Test
    public void pictureAnswerOpensOnItsOwnPageAndRetiredQuestionsStayHidden() {
        // An extra active question whose answer holds an img tag; such an answer must open on its
        // own Answer_Faq page.
        JsonObject pictured = new JsonObject();
        pictured.addProperty("FaqSK", "9801");
        pictured.addProperty("ShopSK", "221");
        pictured.addProperty("Category", "FAQ_SERVICE");
        pictured.addProperty("Question", "Where is the drain plug?");
        pictured.addProperty("Answer", "<p>Here:</p><img src=\"plug.png\">");
        pictured.addProperty("IsActive", "Y");
        synchronized (server.data()) {
            server.data().getAsJsonArray("faqs").add(pictured);
        }
        try {
            MenuDetailsPage faq = tool("FAQ");
            RecyclerView categories = faq.findViewById(R.id.appointment_recycler);
            idleUntil(() -> categories.getAdapter() != null);
            row(categories, R.id.catcode, label("FAQ_SERVICE")).findViewById(R.id.layoutparent).performClick();
            Faq_List_Activity questions = next(faq, Faq_List_Activity.class);
            ExpandableListView list = questions.findViewById(R.id.faq_list);
            // The retired question of this category is left out.
            assertEquals(2, list.getExpandableListAdapter().getGroupCount());
            // Group 1 is the added picture question; expanding it and laying out the list is what
            // starts Answer_Faq.
            list.expandGroup(1);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            Answer_Faq answer = next(questions, Answer_Faq.class);
            // The whole answer HTML travels in the extra named url.
            assertEquals("<p>Here:</p><img src=\"plug.png\">", answer.getIntent().getStringExtra("url"));
            assertEquals("FAQ Answer", text(answer, R.id.title));
            // Back on the list, opening another question does not open the picture again.
            list.expandGroup(0);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            // Expanding the text-only question must not start another activity.
            assertNull(shadowOf(questions).getNextStartedActivity());
        } finally {
            synchronized (server.data()) {
                server.data().getAsJsonArray("faqs").remove(pictured);
            }
        }
    }

    /** The vehicle chooser the recalls screen shows first. */
    private static RecyclerView vehicleChooser() {
        // Reads whichever dialog was shown last, so it must be called right after the recalls
        // screen opens.
        Dialog chooser = ShadowAlertDialog.getLatestDialog();
        assertEquals(label("Select_Vehicle"), ((TextView) chooser.findViewById(R.id.head)).getText().toString());
        return chooser.findViewById(R.id.vehiclelist);
    }

    @Test
    public void recallsOfThePickedVehicle() {
        MenuDetailsPage recalls = tool("Recalls");
        // Picking the vehicle with plate XYZ789 loads its recalls into the list.
        row(vehicleChooser(), R.id.licenseno, "XYZ789").findViewById(R.id.parent_child).performClick();
        RecyclerView list = recalls.findViewById(R.id.recalls);
        idleUntil(() -> list.getAdapter() != null);
        // That vehicle must have exactly one recall.
        assertEquals(1, list.getAdapter().getItemCount());
        // The component text AIR BAGS is shown in the view with id txt_service_brakes.
        View recall = row(list, R.id.txt_service_brakes, "AIR BAGS");
        assertEquals("The passenger air bag inflator may rupture.", ((TextView) recall.findViewById(R.id.ed_summary)).getText().toString());
        assertEquals("Honda", ((TextView) recall.findViewById(R.id.tv_make)).getText().toString());
    }

    @Test
    public void vehicleWithoutRecallsShowsTheEmptyState() {
        JsonObject car = new JsonObject();
        // A new vehicle of customer 1001, added for this test only and removed in the finally
        // block.
        for (String[] kv : new String[][]{{"CustomerVehicleSK", "3981"}, {"CustomerSK", "1001"}, {"VehicleSK", "5999"}, {"ModelYear", "2022"},
                {"Make", "Kia"}, {"ModelName", "Rio"}, {"LicencePlateNo", "TF-NORC"}}) {
            car.addProperty(kv[0], kv[1]);
        }
        synchronized (server.data()) {
            server.data().getAsJsonArray("custVehicles").add(car);
        }
        try {
            MenuDetailsPage recalls = tool("Recalls");
            row(vehicleChooser(), R.id.licenseno, "TF-NORC").findViewById(R.id.parent_child).performClick();
            View none = recalls.findViewById(R.id.no_recalls_found);
            // Waits for the empty-state view to show, then checks that the list itself is gone.
            idleUntil(none::isShown);
            assertEquals(View.GONE, recalls.findViewById(R.id.recalls).getVisibility());
        } finally {
            synchronized (server.data()) {
                server.data().getAsJsonArray("custVehicles").remove(car);
            }
        }
    }

    @Test
    public void webListTypeShowsTheRecallPageInstead() {
        // settings is read outside the lock, but changed only inside it.
        JsonObject settings = server.data().getAsJsonObject("settings");
        synchronized (server.data()) {
            // With Listtype set to WebURL, the recalls screen shows a web page instead of a
            // vehicle list.
            settings.addProperty("Listtype", "WebURL");
        }
        try {
            MenuDetailsPage recalls = tool("Recalls");
            WebView page = recalls.findViewById(R.id.help_webview);
            assertTrue(page.isShown());
            assertEquals(server.url() + "/mobileapp/Pages/Recalls", shadowOf(page).getLastLoadedUrl());
            assertEquals(View.GONE, recalls.findViewById(R.id.filters).getVisibility());
            // No vehicle chooser may be shown: none of the shown dialogs may contain the vehicle
            // list.
            for (Dialog shown : ShadowDialog.getShownDialogs()) assertNull(shown.findViewById(R.id.vehiclelist));
        } finally {
            synchronized (server.data()) {
                // Set back to List so later recalls tests get the vehicle chooser again.
                settings.addProperty("Listtype", "List");
            }
        }
    }
}
