/*
 * Robolectric tests that drive the app from its launcher through the preferred-location screens,
 * the main screen's tabs and MenuDetailsPage, against JSON in server.data() that the tests read
 * and change under a lock on that object. A session is set up through stored preferences before
 * the launcher activity is built. Each step clicks a view, runs the main looper, follows the
 * started activity with next, and then checks views, toasts, static Constants fields and the
 * values the server stored. Because Constants fields are static, the @Before method resets the
 * ones the screens change so no test sees another's leftovers. Server settings a test changes are
 * put back in finally blocks.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import com.calromex.s3dsoft.Chat_Function.Ask_My_Mechanic;
import com.calromex.s3dsoft.PreferredLocation.ConfigurePreferred_location;
import com.calromex.s3dsoft.PreferredLocation.PreferredLoc_Option;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.ChoosePreferLoc;
import com.calromex.s3dsoft.activity.HomePage;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.activity.MenuHomePage;
import com.calromex.s3dsoft.activity.ToolsPage;
import com.calromex.s3dsoft.activity.Vehiclevishuals;
import com.calromex.s3dsoft.fragments.Add_Appointment_Fragment;
import com.calromex.s3dsoft.fragments.AppoinmentFragment;
import com.calromex.s3dsoft.fragments.Current_offers;
import com.calromex.s3dsoft.fragments.Faq_Group_Category;
import com.calromex.s3dsoft.fragments.FragmentProfile;
import com.calromex.s3dsoft.fragments.RatingView;
import com.calromex.s3dsoft.fragments.ReCalls_View;
import com.calromex.s3dsoft.fragments.VehicleListFragment;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.ui.adapters.ViewPagerAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Preferred locations, the main screen and MenuDetailsPage, the home tab. */
public class MainScreenTest extends AppTest {

    /**
     * Runs before each test; the Constants fields below are static, so a notification type, picker
     * position or tab request left by one test's screens would otherwise carry into the next.
     */
    @Before
    public void clearScreenState() {
        // Granted before, so the profile tab and the chat start no permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Constants.mClickednotificationType = "";
        Constants.aPosition_PrefLoc = 0;
        Constants.mIspreferredaskmymechanic = false;
        Constants.Dynamic_Tabclick = false;
        Constants.DynamicTabPos = 0;
    }

    // The first sign-in without a location asks for one; none is refused; the choice is stored.
    @Test
    public void firstSignInRefusesNoLocationThenSavesTheChosenOnes() {
        // An empty preferred list means the customer has no stored location, so the launcher is
        // expected to open ConfigurePreferred_location rather than the main screen.
        String sk = newCustomer("221", "");
        ConfigurePreferred_location page = launchAs(sk, null, ConfigurePreferred_location.class);
        RecyclerView list = rows(page);
        // The row count comes from the shops in server.data(); the unmarked state is read from
        // each row's image visibility through mark.
        assertEquals(3, list.getAdapter().getItemCount()); // shops 221, 222, 223, none marked
        assertEquals(View.GONE, mark(list, 0));
        page.findViewById(R.id.tickicon).performClick();
        assertEquals(label("choose_one_location"), ShadowToast.getTextOfLatestToast());
        // Rows 0 and 2 are shops 221 and 223; both taps select, and the saved value joins them
        // with a comma as "221,223".
        tap(list, 0);
        tap(list, 2);
        assertEquals(View.VISIBLE, mark(list, 2));
        page.findViewById(R.id.tickicon).performClick();
        next(page, MainActivity.class);
        assertEquals(label("msg_location_saved"), ShadowToast.getTextOfLatestToast());
        // Checks both the server's stored copy and the local LoginDetails copy, so the save has to
        // reach both.
        assertEquals("221,223", stored(sk));
        assertEquals("221,223", LoginDetails.GetPreferredLocation());
    }

    // The profile's option lists the shops with the stored ones marked and saves a change.
    @Test
    public void profileOptionShowsStoredLocationsMarkedAndSavesTheChange() {
        // The customer starts with two stored locations, so rows 0 and 1 should open marked and
        // row 2 unmarked.
        String sk = newCustomer("221", "221,222");
        MainActivity main = launchAs(sk, null, MainActivity.class);
        tab(main, R.id.navigation_profile);
        tapRow(main.findViewById(R.id.profilelistview), R.id.titlename, label("preferred_location"));
        ChoosePreferLoc page = next(main, ChoosePreferLoc.class);
        RecyclerView list = rows(page);
        assertEquals(View.VISIBLE, mark(list, 0));
        assertEquals(View.VISIBLE, mark(list, 1));
        assertEquals(View.GONE, mark(list, 2));
        // Tapping the two marked rows unmarks them, leaving none selected, which gives the same
        // refusal toast as the first sign-in.
        tap(list, 0);
        tap(list, 1);
        page.findViewById(R.id.tickicon).performClick();
        assertEquals(label("choose_one_location"), ShadowToast.getTextOfLatestToast());
        tap(list, 2);
        page.findViewById(R.id.tickicon).performClick();
        // The save completes later, so idleUntil polls the local value; the extra two seconds of
        // main-looper time let work posted after the save run before isFinishing is checked.
        idleUntil(() -> "223".equals(LoginDetails.GetPreferredLocation()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.isFinishing());
        assertEquals("223", stored(sk));
    }

    // The location screen's search: a shop without an address is found by its name.
    @Test
    public void locationSearchFindsAShopWithoutAnAddress() {
        // Shop index 2 is the airport shop; its address fields are blanked so that only its name
        // can match, and the deep copy lets the finally block restore it for later tests.
        JsonObject airport;
        JsonObject kept;
        // Every read and write of server.data() in this class is done inside a lock on that
        // object.
        synchronized (server.data()) {
            airport = server.data().getAsJsonArray("shops").get(2).getAsJsonObject();
            kept = airport.deepCopy();
            for (String field : new String[] {"AddressSK", "AddressLine1", "City", "State", "ZipCode", "Country"}) {
                airport.addProperty(field, "");
            }
        }
        try {
            MainActivity main = signedIn();
            tab(main, R.id.navigation_profile);
            tapRow(main.findViewById(R.id.profilelistview), R.id.titlename, label("preferred_location"));
            ChoosePreferLoc page = next(main, ChoosePreferLoc.class);
            RecyclerView list = rows(page);
            ((SearchView) page.findViewById(R.id.searcheditfn)).setQuery("airport", false);
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            synchronized (server.data()) {
                // Adding each saved property back overwrites the blanked fields with their
                // original values.
                kept.entrySet().forEach(e -> airport.add(e.getKey(), e.getValue()));
            }
        }
    }

    // Hours and offers pick another shop through PreferredLoc_Option; a shop without offers is refused.
    @Test
    public void hoursAndOffersPickAnotherShop() {
        // Opening hours come from the tools tab; the tools view reference stays valid for the
        // later offers step because the main activity stays alive.
        MainActivity main = signedIn();
        tab(main, R.id.navigation_tools);
        View tools = main.findViewById(R.id.toolsrecyclerview);
        tapRow(tools, R.id.titles, label("Opening_Hours"));
        MenuDetailsPage hours = next(main, MenuDetailsPage.class);
        assertEquals(221, Constants.mPreferred_ShopSk); // the first of john's 221,222
        hours.findViewById(R.id.filters).performClick();
        PreferredLoc_Option picker = next(hours, PreferredLoc_Option.class);
        assertEquals(label("choose_location"), ((TextView) picker.findViewById(R.id.title)).getText().toString());
        // Row 1 is shop 222; the new MenuDetailsPage loads that shop's details, and its name
        // appears after a server reply, hence the polling.
        tap(rows(picker), 1);
        MenuDetailsPage other = next(picker, MenuDetailsPage.class);
        TextView shop = screen(other).getView().findViewById(R.id.Shopname);
        idleUntil(() -> "Calromex Auto Care Northside".equals(shop.getText().toString()));

        tapRow(tools, R.id.titles, label("Current_offers"));
        MenuDetailsPage offersPage = next(main, MenuDetailsPage.class);
        offersPage.findViewById(R.id.filters).performClick();
        picker = next(offersPage, PreferredLoc_Option.class);
        RecyclerView shops = rows(picker);
        tap(shops, 2); // 223 has no offers
        assertEquals(label("No_offers_available"), ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refused shop leaves the picker open.
        assertNull(shadowOf(picker).getNextStartedActivity());
        tap(shops, 1);
        assertEquals(Current_offers.class, screen(next(picker, MenuDetailsPage.class)).getClass());
        // Picking a shop stores its number in the static Constants.mPreferred_ShopSk, which the
        // next screen reads.
        assertEquals(222, Constants.mPreferred_ShopSk);
    }

    // Each tab opens from the bottom navigation, titled by the server's labels, and shows its content.
    @Test
    public void eachTabOpensFromTheMainScreen() {
        MainActivity main = signedIn();
        ViewPager pager = main.findViewById(R.id.main_pager);
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // These five arrays are parallel and indexed by the pager position of each tab, for
        // example position 2 is the vehicles item, VehicleListFragment and the licence number
        // ABC123.
        int[] items = {R.id.navigation_home, R.id.navigation_tools, R.id.navigation_vehicle, R.id.navigation_profile};
        String[] titles = {"Home", "Tools", "Vehicles", "Profile"};
        Class<?>[] tabs = {MenuHomePage.class, ToolsPage.class, VehicleListFragment.class, FragmentProfile.class};
        int[] textIds = {R.id.appointment_title, R.id.titles, R.id.txt_lic_no, R.id.profileName};
        String[] shows = {label("Appointments"), label("Recalls"), "ABC123", "John Carter"};
        // i is a new variable on each pass of the for-each, so the lambda below can capture it.
        for (int i : new int[]{3, 2, 0, 1}) { // tools last, its rows load on each visit
            tab(main, items[i]);
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = ((ViewPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(tabs[i], shown.getClass());
            // The tab titles come from the server's labels, so the menu item's title must equal
            // label of the English name.
            assertEquals(label(titles[i]), nav.getMenu().getItem(i).getTitle().toString());
            // The content loads after the tab opens, so this waits until the expected text view
            // with the expected text is somewhere under the fragment's view.
            idleUntil(() -> find(shown.getView(), textIds[i], shows[i]) != null);
        }
        // The tools tab has been visited last, so its rows are loaded and the Recalls row can be
        // tapped.
        tapRow(main.findViewById(R.id.toolsrecyclerview), R.id.titles, label("Recalls"));
        assertEquals(ReCalls_View.class, screen(next(main, MenuDetailsPage.class)).getClass());
    }

    // MenuDetailsPage shows the screen of its int (3, 4, 5, 6, 8, 15 open from their launchers in the other
    // tests), and a screen that asks MainActivity for a tab gets it.
    @Test
    public void menuDetailsPageShowsItsScreenAndTheTabAskedFor() {
        // Only the signed-in session is needed; the pages are then built directly with the screen
        // number as the ACTIVITY extra.
        signedIn();
        Object[][] screens = {{7, Faq_Group_Category.class}, {10, Add_Appointment_Fragment.class}, {2, Vehiclevishuals.class}};
        MenuDetailsPage page = null;
        for (Object[] s : screens) {
            // Casting to int makes putExtra store an int extra rather than a boxed Serializable.
            Intent intent = new Intent(app(), MenuDetailsPage.class).putExtra(Constants.ACTIVITY, (int) s[0]);
            page = Robolectric.buildActivity(MenuDetailsPage.class, intent).setup().get();
            assertEquals(s[1], screen(page).getClass());
        }
        // page now holds the last screen built, number 2, whose bottom bar has the profile button.
        page.findViewById(R.id.profile).performClick(); // the vehicle visuals' bottom bar
        MainActivity main = next(page, MainActivity.class);
        // Position 3 is the profile tab in the full four-tab layout.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
    }

    // The stored ToolsShow_Hide leaves the tools tab out and the later tabs move up.
    @Test
    public void hiddenToolsTabShiftsTheOthers() {
        signedIn();
        // Stored before MainActivity is built, so the bottom navigation is created with only three
        // items.
        PreferenceManager.getInstance().setBoolean("ToolsShow_Hide", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, ((BottomNavigationView) main.findViewById(R.id.navigation)).getMenu().size());
        tab(main, R.id.navigation_vehicle);
        ViewPager pager = main.findViewById(R.id.main_pager);
        // With tools left out, vehicles moves from position 2 to 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(VehicleListFragment.class, ((ViewPagerAdapter) pager.getAdapter()).getItem(1).getClass());
    }

    // A tapped notification opens its screen from the home tab, once.
    @Test
    public void notificationOpensItsScreenFromTheHomeTab() {
        Object[][] links = {{"appointment", AppoinmentFragment.class}, {"ASKM", Ask_My_Mechanic.class}, {"RateUs", RatingView.class}};
        for (Object[] l : links) {
            // Each pass launches a fresh launcher for customer 1001 with the notification type as
            // the notificationload extra.
            MainActivity main = launchAs("1001", (String) l[0], MainActivity.class);
            assertEquals(l[1], screen(next(main, MenuDetailsPage.class)).getClass());
            // The empty type shows the notification was consumed, so it is not acted on again,
            // which is what "once" in the test's description rests on.
            assertEquals("", Constants.mClickednotificationType);
        }
    }

    // The home tab slides the shop's offers, a tapped slide opens its shop's offers at it, and opens the appointments.
    @Test
    public void homeTabSlidesTheOffersAndOpensAppointments() {
        MainActivity main = signedIn();
        ViewPager slides = (ViewPager) ((ViewGroup) main.findViewById(R.id.slider)).getChildAt(0);
        // The slides fill after the offers arrive, so the count is polled before it is compared.
        idleUntil(() -> slides.getAdapter().getCount() > 0);
        int offers = 0;
        synchronized (server.data()) {
            for (JsonElement o : server.data().getAsJsonArray("offers")) {
                // Offers whose IsActive is "N" are not counted; every other offer should give one
                // slide.
                offers += "N".equals(o.getAsJsonObject().get("IsActive").getAsString()) ? 0 : 1; // all in 221's group
            }
        }
        assertEquals(offers, slides.getAdapter().getCount());
        for (int slide = 1; slide <= 2; slide++) { // 7002 and 7003, shop 222's first and second offers
            synchronized (server.data()) {
                // Removing the stats list means viewed only sees a view recorded during this pass
                // of the loop.
                server.data().remove("offerStats");
            }
            slides.setCurrentItem(slide);
            // Each slide's view is tagged with its Integer position, so findViewWithTag picks the
            // slide just shown.
            slides.findViewWithTag(slide).performClick();
            ViewPager page = screen(next(main, MenuDetailsPage.class)).getView().findViewById(R.id.view_pager);
            // Slide 1 maps to offer "7002" and slide 2 to "7003".
            String offerSk = "700" + (slide + 1);
            idleUntil(() -> page.getAdapter() != null && viewed(offerSk));
            assertEquals(222, Constants.mPreferred_ShopSk);
            // Slide 1 is shop 222's first offer, so the offers pager opens at 0; slide 2 opens at
            // 1.
            assertEquals(slide - 1, page.getCurrentItem());
        }
        main.findViewById(R.id.appointmentlayoutview).performClick();
        assertEquals(AppoinmentFragment.class, screen(next(main, MenuDetailsPage.class)).getClass());
    }

    // A shop banner shows alone and offers nothing to open; a shop without offers says so.
    @Test
    public void bannerShowsAloneAndAShopWithoutOffersSaysSo() {
        // A non-empty OfferBanner replaces the slider with one banner; the finally block empties
        // it again for later tests.
        setting("OfferBanner", "{server}/mobileapp/Images/Static?name=offer_oil.png");
        try {
            MainActivity main = signedIn();
            View single = main.findViewById(R.id.singleslider);
            View slider = main.findViewById(R.id.slider);
            // The slider is hidden once the settings are applied, so the wait is on its
            // visibility.
            idleUntil(() -> slider.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, single.getVisibility());
            single.performClick();
            assertEquals(label("No_offers_available"), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            setting("OfferBanner", "");
        }
        // A customer of shop 223, which has no offers, so the home tab shows the empty-offer text
        // instead.
        MainActivity main = launchAs(newCustomer("223", "223"), null, MainActivity.class);
        TextView none = main.findViewById(R.id.txt_no_offer);
        idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(label("No_offers_available"), none.getText().toString());
    }

    // Ask my mechanic: one shop goes straight to the chat, several preferred ones are picked from.
    @Test
    public void askTheMechanicForOneShopOrAPickedOne() {
        MainActivity main = signedIn(); // john prefers 221,222
        main.findViewById(R.id.asklayoutview).performClick();
        PreferredLoc_Option picker = next(main, PreferredLoc_Option.class);
        RecyclerView shops = rows(picker);
        // Two rows, one for each of john's preferred shops.
        assertEquals(2, shops.getAdapter().getItemCount());
        tap(shops, 1);
        assertEquals(Ask_My_Mechanic.class, screen(next(picker, MenuDetailsPage.class)).getClass());
        assertEquals(222, Constants.mPreferred_ShopSk);

        // With one preferred shop, the chat opens without a picker and uses 223, not the home shop
        // 221.
        main = launchAs(newCustomer("221", "223"), null, MainActivity.class);
        main.findViewById(R.id.asklayoutview).performClick();
        assertEquals(Ask_My_Mechanic.class, screen(next(main, MenuDetailsPage.class)).getClass());
        assertEquals(223, Constants.mPreferred_ShopSk);

        // With IsSingleShop "1" the chat opens directly for shop 221 even though two shops are
        // preferred; the finally block restores "0".
        setting("IsSingleShop", "1");
        try {
            main = signedIn();
            main.findViewById(R.id.asklayoutview).performClick();
            assertEquals(Ask_My_Mechanic.class, screen(next(main, MenuDetailsPage.class)).getClass());
            assertEquals(221, Constants.mPreferred_ShopSk);
        } finally {
            setting("IsSingleShop", "0");
        }
    }

    /** A new customer like john, of this shop, with these preferred locations; returns its CustomerSK. */
    private static String newCustomer(String shop, String preferred) {
        // The lock makes reading the last key and adding the new customer one step against other
        // users of server.data().
        synchronized (server.data()) {
            JsonArray customers = server.data().getAsJsonArray("customers");
            // The key is the last customer's CustomerSK plus one, for example 1001 gives "1002";
            // added customers are not removed afterwards.
            String sk = String.valueOf(customers.get(customers.size() - 1).getAsJsonObject().get("CustomerSK").getAsLong() + 1);
            // The first customer is the template; only the key, a unique user name, the shop and
            // the preferred list are changed.
            JsonObject me = customers.get(0).getAsJsonObject().deepCopy();
            me.addProperty("CustomerSK", sk);
            me.addProperty("UserName", "mainscreen" + sk);
            me.addProperty("ShopSK", shop);
            me.addProperty("PreferredLocation", preferred);
            customers.add(me);
            return sk;
        }
    }

    /**
     * Writes one entry into the server's settings object; callers that change a setting reset it
     * in a finally block.
     */
    private static void setting(String key, String value) {
        synchronized (server.data()) {
            server.data().getAsJsonObject("settings").addProperty(key, value);
        }
    }

    /**
     * Returns the PreferredLocation the server holds for the customer whose CustomerSK matches as
     * a string, or null if no customer matches.
     */
    private static String stored(String customerSk) {
        synchronized (server.data()) {
            for (JsonElement c : server.data().getAsJsonArray("customers")) {
                if (customerSk.equals(c.getAsJsonObject().get("CustomerSK").getAsString())) {
                    return c.getAsJsonObject().get("PreferredLocation").getAsString();
                }
            }
        }
        return null;
    }

    /** The launcher with this customer's stored session (and a tapped notification), up to the screen it opens. */
    private static <T extends Activity> T launchAs(String customerSk, String notification, Class<T> expected) {
        // These preference values form the stored session the launcher starts from; the key names
        // must match the app's exactly.
        PreferenceManager prefs = PreferenceManager.getInstance();
        prefs.setString("LOGOUTSession", "login");
        prefs.setInt("CustomerSK", Integer.parseInt(customerSk));
        prefs.setString("Selected_languag", "en_US");
        // notification may be null, in which case the extra is stored as null and no notification
        // is acted on.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())
                .putExtra("notificationload", notification);
        return next(Robolectric.buildActivity(HomePage.class, intent).setup().get(), expected);
    }

    /**
     * Clicks a bottom navigation item and runs the main looper so the tab switch and its posted
     * work finish before the caller checks anything.
     */
    private static void tab(MainActivity main, int item) {
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the server counted a view of the offer. */
    private static boolean viewed(String offerSk) {
        // Returns false while offerStats is absent; otherwise it matches the offer key as a quoted
        // string inside the serialized stats.
        synchronized (server.data()) {
            JsonArray stats = server.data().getAsJsonArray("offerStats");
            return stats != null && stats.toString().contains("\"OfferSK\":\"" + offerSk + "\"");
        }
    }

    private static Fragment screen(MenuDetailsPage page) {
        // The screen MenuDetailsPage shows is the fragment in its menu_details_container.
        return page.getSupportFragmentManager().findFragmentById(R.id.menu_details_container);
    }

    /** The shop rows of a location screen, once loaded. */
    private static RecyclerView rows(Activity page) {
        RecyclerView list = page.findViewById(R.id.choosePrefLocList);
        // Waits until at least one row is laid out, since the shops come from the server.
        idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static void tap(RecyclerView list, int row) {
        // getChildAt counts laid-out children, which equals the adapter position only while all
        // rows are on screen and the list is not scrolled.
        list.getChildAt(row).findViewById(R.id.parentlayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int mark(RecyclerView list, int row) {
        // Returns the visibility of the row's mark image: VISIBLE for a selected shop, GONE for an
        // unselected one.
        return list.getChildAt(row).findViewById(R.id.image).getVisibility();
    }

    /** The text view under root with this id and text. */
    private static View find(View root, int id, String text) {
        // Searches depth first and returns the first match in that order.
        if (root instanceof TextView && root.getId() == id && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof check in the loop condition ends the search at views that have no
        // children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row of a list whose text view shows this text, once it shows. */
    private static void tapRow(View list, int textId, String text) {
        // The text view is looked up again after the wait, and its parent, the row, receives the
        // click.
        idleUntil(() -> find(list, textId, text) != null);
        ((View) find(list, textId, text).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
