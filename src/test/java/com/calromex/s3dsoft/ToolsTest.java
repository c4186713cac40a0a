/*
 * Exercises the tools tab of the signed-in main screen and the screens its rows open: the rows
 * offered, the fuel tracker's list, chart and refusals, business trip recording from simulated
 * fixes, and find my car. Each test reaches its screen through open(), which signs in once via
 * toolsTab() and taps the row whose title matches a label. Test rows are added to server.data()
 * under its lock, and dropOwnRows() removes those of vehicles 3901 and 3902 after each test.
 * stored() both reads and patches server rows. Positions come from the shadow LocationManager
 * through fix(), which also moves the clock past the update interval.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calromex.s3dsoft.Business_Trip_Track.*;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.*;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.*;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.*;

import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.robolectric.shadows.*;

/** The tools tab and the fuel tracker, business trips and find my car, each run from its row of the tab. */
public class ToolsTest extends AppTest {

    /** Vehicles this class adds to john's garage; they and what the app stores for them go in @After. */
    private static final String FUEL_CAR = "3901", TRIP_CAR = "3902";

    /**
     * Set by toolsTab(). open() reuses it, so several screens in one test are opened from the same
     * signed-in main screen.
     */
    private MainActivity main;

    @Before
    public void location() {
        // Granted before each test, so screens that check the fine location permission find it
        // held.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void dropOwnRows() {
        // Removes the rows of both test vehicles from the three tables so other tests see john's
        // garage as seeded. Each row in these tables is expected to carry CustomerVehicleSK. The
        // iterator's remove is used because the arrays change while they are walked.
        synchronized (server.data()) {
            for (String table : new String[]{"custVehicles", "fuelEntries", "businessTrips"}) {
                for (Iterator<JsonElement> it = server.data().getAsJsonArray(table).iterator(); it.hasNext(); ) {
                    String sk = it.next().getAsJsonObject().get("CustomerVehicleSK").getAsString();
                    if (sk.equals(FUEL_CAR) || sk.equals(TRIP_CAR)) it.remove();
                }
            }
        }
    }

    private static void add(String table, String json) {
        synchronized (server.data()) {
            // Gson's fromJson is lenient, so the tests' single-quoted, unquoted-key JSON is
            // accepted.
            server.data().getAsJsonArray(table).add(new Gson().fromJson(json, JsonObject.class));
        }
    }

    /** A copy of the server's first row whose key has the value, or null; set (field, value) pairs first. */
    private static JsonObject stored(String table, String key, String value, String... set) {
        // Patches go onto the live row before it is copied, so the set pairs change the server's
        // data while the returned copy can be read outside the lock. set is read in pairs, so it
        // needs an even length. For example, stored("appTools", "AppToolCode", "FNDCAR",
        // "IsEnable", "N") turns find my car off and returns its row.
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray(table)) {
                if (!e.getAsJsonObject().get(key).getAsString().equals(value)) continue;
                for (int i = 0; i < set.length; i += 2) e.getAsJsonObject().addProperty(set[i], set[i + 1]);
                return e.getAsJsonObject().deepCopy();
            }
            return null;
        }
    }

    /** The first row of the (laid out) list whose view id shows the text, or null. */
    private static View row(RecyclerView list, int id, String text) {
        // A layout pass at 1080 by 6000 px binds the child views; without it getChildCount() would
        // be 0. Only rows that fit in those 6000 px are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(id)).getText().toString().trim().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The tools tab of a freshly signed-in main screen. */
    private RecyclerView toolsTab() {
        // Every call signs in afresh and replaces main.
        main = signedIn();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_tools);
        RecyclerView list = main.findViewById(R.id.toolsrecyclerview);
        // Waiting for more than two rows, rather than just an adapter, keeps callers from
        // searching a list that is still filling.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        return list;
    }

    private <T extends Activity> T open(String titleKey, Class<T> screen) {
        // Signs in only when no main screen exists yet, so a second open() in the same test goes
        // back to the same tools list. If the title is missing, row() returns null and the click
        // throws.
        RecyclerView tools = main == null ? toolsTab() : main.findViewById(R.id.toolsrecyclerview);
        row(tools, R.id.titles, label(titleKey)).findViewById(R.id.toolsview).performClick();
        return next(main, screen);
    }

    /** The platform's providers report the position; the clock then passes the 5 s update interval. */
    private static void fix(double lat, double lng) {
        // Both GPS and network providers are enabled and report the same position, stamped with
        // the current wall time and elapsed realtime, so the app gets it whichever provider it
        // listens to.
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(provider, true);
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the vehicle in Choose_Business_Trip and hands its result back to the screen that asked. */
    private static void choose(Activity from, String plate) {
        // Robolectric does not route a finished activity's result back to its caller.
        // receiveResult hands the chooser's result code and intent to the asking screen.
        Choose_Business_Trip chooser = next(from, Choose_Business_Trip.class);
        RecyclerView vehicles = chooser.findViewById(R.id.vehicleslist);
        idleUntil(() -> vehicles.getAdapter() != null);
        row(vehicles, R.id.licenseno, plate).findViewById(R.id.parent_child).performClick();
        shadowOf(from).receiveResult(new Intent(from, Choose_Business_Trip.class), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Opens the fuel tracker on a new vehicle FUEL01 with one fill-up (1000 miles, 10 gallons, 2024-03-01). */
    private Fuel_Tracker fuelTracker() {
        // Seeds vehicle 3901 for customer 1001 with one earlier full-tank entry at 1000 miles,
        // which later fill-ups are measured against.
        add("custVehicles", "{CustomerVehicleSK:'3901',CustomerSK:'1001',ModelYear:'2021',Make:'Kia',ModelName:'Rio',LicencePlateNo:'FUEL01'}");
        add("fuelEntries", "{FuelTrackerSK:'3911',CustomerVehicleSK:'3901',OdometerReading:'1000',FuelQuantity:'10',IsTankFilled:'Y',FuelFilledOn:'2024-03-01'}");
        Fuel_Tracker fuel = open("Fuel_Tracker", Fuel_Tracker.class);
        // The tracker first shows a vehicle picker dialog. Picking FUEL01 loads its entries,
        // awaited as exactly one row.
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.vehiclelist);
        row(picker, R.id.licenseno, "FUEL01").findViewById(R.id.parent_child).performClick();
        RecyclerView rows = fuel.findViewById(R.id.fuellist);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        return fuel;
    }

    private static List<Entry> chart(Fuel_Tracker fuel) {
        LineChart chart = fuel.findViewById(R.id.graph);
        // Returns the points of the chart's first data set, or an empty list while the chart has
        // no data. With only the seeded entry there is no point, as the delete step shows.
        return chart.getData() == null ? new ArrayList<>() : ((LineDataSet) chart.getData().getDataSets().get(0)).getEntries();
    }

    @Test
    public void toolsTabOffersTheFixedRowsAndTheToolsTheShopEnables() {
        // The expected titles in display order. Find my car, code FNDCAR, is the tool the test
        // turns off.
        String[] keys = {"Opening_Hours", "FAQ", "Warning_Lights", "Recalls", "Find_My_Car", "Vehicle_Visuals", "Fuel_Tracker",
                "Business_Miles_Tracker", "Current_offers"};
        RecyclerView tools = toolsTab();
        // Called only for its layout pass, so the children exist before they are counted.
        row(tools, R.id.titles, "");
        assertEquals(keys.length, tools.getChildCount());
        for (int i = 0; i < keys.length; i++) {
            assertEquals(label(keys[i]), ((TextView) tools.getChildAt(i).findViewById(R.id.titles)).getText().toString());
        }
        // Turning IsEnable off on the server row and signing in again must drop exactly one row.
        // The finally block turns it back on for later tests.
        stored("appTools", "AppToolCode", "FNDCAR", "IsEnable", "N");   // the shop turns a tool off
        try {
            RecyclerView fewer = toolsTab();
            assertEquals(keys.length - 1, fewer.getAdapter().getItemCount());
            assertNull(row(fewer, R.id.titles, label("Find_My_Car")));
        } finally {
            stored("appTools", "AppToolCode", "FNDCAR", "IsEnable", "Y");
        }
    }

    /** Fuel tracker: pick the vehicle, add a fill-up (list, chart and server), edit it, delete it. */
    @Test
    public void fuelTrackerAddsEditsAndDeletesAFillUp() {
        Fuel_Tracker fuel = fuelTracker();
        RecyclerView rows = fuel.findViewById(R.id.fuellist);
        assertEquals("FUEL01", ((TextView) fuel.findViewById(R.id.show_expand_list)).getText().toString());

        // The FAB opens the add dialog. Odometer 1300 and 10 gallons against the seeded 1000 give
        // 30 miles per gallon.
        fuel.findViewById(R.id.fab).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.ed_odometer)).setText("1300");
        ((EditText) add.findViewById(R.id.ed_gallon)).setText("10");
        add.findViewById(R.id.ok).performClick();
        // Waits for both the second list row and the single chart point, since the list and the
        // chart may update at different times.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2 && chart(fuel).size() == 1);
        assertEquals(label("msg_fuel_added"), ShadowToast.getTextOfLatestToast());
        assertEquals(30f, chart(fuel).get(0).getVal(), 0.001);   // (1300 - 1000) miles / 10 gallons
        View added = row(rows, R.id.license, "1300");
        assertEquals("10", ((TextView) added.findViewById(R.id.distan)).getText().toString());
        JsonObject saved = stored("fuelEntries", "OdometerReading", "1300");
        assertEquals(FUEL_CAR, saved.get("CustomerVehicleSK").getAsString());
        // With no date picked, the new entry is stored with today's date.
        assertEquals(java.time.LocalDate.now().toString(), saved.get("FuelFilledOn").getAsString());

        added.findViewById(R.id.modeedit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.ed_gallon)).setText("12");
        edit.findViewById(R.id.ok).performClick();
        // Changing 10 to 12 gallons recomputes the point: 300 miles / 12 gallons = 25.
        idleUntil(() -> !chart(fuel).isEmpty() && chart(fuel).get(0).getVal() == 25f);
        assertEquals("12", stored("fuelEntries", "OdometerReading", "1300").get("FuelQuantity").getAsString());

        row(rows, R.id.license, "1300").findViewById(R.id.modedelete).performClick();
        // Deleting leaves only the seeded entry, so the chart goes back to empty and the server
        // row is gone.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && chart(fuel).isEmpty());
        assertEquals(label("msg_fuel_deleted"), ShadowToast.getTextOfLatestToast());
        assertNull(stored("fuelEntries", "OdometerReading", "1300"));
    }

    /** The fuel tracker's refusals: a fill-up dated after today, an odometer reading below the last one. */
    @Test
    public void fuelTrackerRefusesAFutureDateAndAnOdometerGoingBack() {
        Fuel_Tracker fuel = fuelTracker();
        RecyclerView rows = fuel.findViewById(R.id.fuellist);

        fuel.findViewById(R.id.fab).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // The add dialog's date picker caps its max date at today, compared here by day of year.
        add.findViewById(R.id.txt_date_data).performClick();
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), max.get(Calendar.DAY_OF_YEAR));   // no later day to pick
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) add.findViewById(R.id.ed_odometer)).setText("900");
        ((EditText) add.findViewById(R.id.ed_gallon)).setText("10");
        // 900 is below the seeded 1000. The app refuses it with a toast, keeps the dialog open and
        // stores nothing.
        add.findViewById(R.id.ok).performClick();
        idleUntil(() -> label("Enter_Valid_Odometer_Reading").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isShowing());
        assertNull(stored("fuelEntries", "OdometerReading", "900"));
        // A quantity that is not a number is asked for again, here and in the edit dialog below.
        ((EditText) add.findViewById(R.id.ed_odometer)).setText("1300");
        ((EditText) add.findViewById(R.id.ed_gallon)).setText("1,5");
        // The add dialog reports the quantity 1,5 with a toast and stays open.
        add.findViewById(R.id.ok).performClick();
        assertEquals(label("Enter_Fuel_Quantity"), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        add.findViewById(R.id.btn_cancel).performClick();

        // The edit dialog's picker has no limit: the server refuses the later date.
        row(rows, R.id.license, "1000").findViewById(R.id.modeedit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.txt_date_data).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar nextWeek = Calendar.getInstance();
        nextWeek.add(Calendar.DAY_OF_MONTH, 7);
        // Sets a date seven days ahead and confirms it. The field then shows it as month-day-year
        // with dashes.
        date.updateDate(nextWeek.get(Calendar.YEAR), nextWeek.get(Calendar.MONTH), nextWeek.get(Calendar.DAY_OF_MONTH));
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format(Locale.US, "%1$tm-%1$td-%1$tY", nextWeek), ((TextView) edit.findViewById(R.id.txt_date_data)).getText().toString());
        edit.findViewById(R.id.ok).performClick();
        // The server refuses the later date with the invalidates toast, and entry 3911 keeps its
        // seeded date.
        idleUntil(() -> label("invalidates").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2024-03-01", stored("fuelEntries", "FuelTrackerSK", "3911").get("FuelFilledOn").getAsString());
        ((EditText) edit.findViewById(R.id.ed_gallon)).setText("1,5");
        edit.findViewById(R.id.ok).performClick();
        // Unlike the add dialog, the edit dialog reports a quantity that is not a number as an
        // error on the field itself.
        assertEquals(label("Enter_Fuel_Quantity"), ((EditText) edit.findViewById(R.id.ed_gallon)).getError().toString());
        assertTrue(edit.isShowing());
    }

    /**
     * Haversine great-circle distance in km between [lat, lng] pairs on a sphere of radius 6371
     * km. It predicts the trip length the app should store.
     */
    private static double haversineKm(double[] a, double[] b) {
        double h = Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Business trips: start a trip for a vehicle, drive through set positions, stop, see it listed, mail the list. */
    @Test
    public void businessTripRecordsTheDrivenDistance() {
        // Seeds vehicle 3902 (TRIP01) for customer 1001. The route runs about 2.22 km north and
        // then about 1.76 km east, roughly 2.47 miles in all.
        add("custVehicles", "{CustomerVehicleSK:'3902',CustomerSK:'1001',ModelYear:'2021',Make:'Kia',ModelName:'Rio',LicencePlateNo:'TRIP01'}");
        double[][] route = {{37.7749, -122.4194}, {37.7949, -122.4194}, {37.7949, -122.3994}};   // north, then east
        // The first fix is given before the screen opens, so a start position is already known.
        fix(route[0][0], route[0][1]);
        Business_Trips_Activity trip = open("Business_Miles_Tracker", Business_Trips_Activity.class);
        TextView toggle = trip.findViewById(R.id.toggle);
        // Start opens the vehicle chooser. After TRIP01 is picked, the toggle reads Stop.
        toggle.performClick();
        choose(trip, "TRIP01");
        idleUntil(() -> label("Stop").equals(toggle.getText().toString()));

        // The trip's started service is run here so the two following fixes are recorded.
        runStartedServices();   // mapLocation.LocationService records the positions
        fix(route[1][0], route[1][1]);
        fix(route[2][0], route[2][1]);
        toggle.performClick();
        idleUntil(() -> label("Start").equals(toggle.getText().toString()));
        assertEquals(label("msg_trip_stopped"), ShadowToast.getTextOfLatestToast());
        // The expected miles are the summed legs in km divided by 1.61, formatted to two decimals
        // with a dot. They must match the server's Distance string exactly, and the end point is
        // the last fix.
        double miles = (haversineKm(route[0], route[1]) + haversineKm(route[1], route[2])) / 1.61;
        String distance = String.format(Locale.US, "%.2f", miles);
        JsonObject done = stored("businessTrips", "CustomerVehicleSK", TRIP_CAR);
        assertEquals(distance, done.get("Distance").getAsString());
        assertEquals("37.7949,-122.3994", done.get("EndLatLong").getAsString());

        // The trip list shows the same figure followed by "miles".
        trip.findViewById(R.id.tracklist).performClick();
        List_Business_Trips list = next(trip, List_Business_Trips.class);
        View listed = row(list.findViewById(R.id.trip_list), R.id.license, "TRIP01");
        assertEquals(distance + " miles", ((TextView) listed.findViewById(R.id.distan)).getText().toString().trim());

        list.findViewById(R.id.send_mail).performClick();
        AlertDialog mail = ShadowAlertDialog.getLatestAlertDialog();
        // The recipient field is the first child of the alert dialog's custom view. Sending is
        // expected to add a row with that address to the server's mails table.
        EditText to = (EditText) ((ViewGroup) mail.findViewById(android.R.id.custom)).getChildAt(0);
        to.setText("books@example.com");
        mail.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> label("msg_mail_sent").equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(stored("mails", "To", "books@example.com"));
    }

    /** Business trips: reopening the screen restores the running trip; cancelling it deletes it and stops the recording. */
    @Test
    public void anActiveTripIsRestoredAndCanBeCancelled() {
        add("custVehicles", "{CustomerVehicleSK:'3902',CustomerSK:'1001',ModelYear:'2021',Make:'Kia',ModelName:'Rio',LicencePlateNo:'TRIP01'}");
        fix(37.7749, -122.4194);
        Business_Trips_Activity trip = open("Business_Miles_Tracker", Business_Trips_Activity.class);
        TextView started = trip.findViewById(R.id.toggle);
        started.performClick();
        choose(trip, "TRIP01");
        idleUntil(() -> label("Stop").equals(started.getText().toString()));
        runStartedServices();
        // The screen is finished while the trip is still running. Reopening it must show Stop and
        // the cancel button again.
        trip.finish();

        Business_Trips_Activity again = open("Business_Miles_Tracker", Business_Trips_Activity.class);
        TextView toggle = again.findViewById(R.id.toggle);
        idleUntil(() -> label("Stop").equals(toggle.getText().toString()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.cancel).getVisibility());
        // Cancel must delete the trip on the server and reset the toggle. A later fix must not be
        // recorded, so mLat_lng_Array stays empty.
        again.findViewById(R.id.cancel).performClick();
        idleUntil(() -> stored("businessTrips", "CustomerVehicleSK", TRIP_CAR) == null);
        assertEquals(label("Start"), toggle.getText().toString());
        fix(37.7849, -122.4094);
        assertTrue(Business_Trips_Activity.mLat_lng_Array.isEmpty());
    }

    /** Find my car: save the car where the phone is (not before the phone knows it), see it listed and on the map, delete it. */
    @Test
    public void findMyCarSavesShowsAndDeletesThePosition() {
        // The list is expected to start non-empty. Its count is kept so that adding and deleting
        // can be checked against it.
        Find_My_Car screen = open("Find_My_Car", Find_My_Car.class);
        RecyclerView list = screen.findViewById(R.id.car_list);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        int before = list.getAdapter().getItemCount();
        // Before any fix, the save is refused with a toast and no chooser opens.
        screen.findViewById(R.id.save_car).performClick();
        assertEquals(label("location_unavailable"), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        fix(37.7101, -122.4102);
        // The uptime suffix makes the note unique, so stored() and row() find this test's row.
        String note = "Row G7 " + SystemClock.uptimeMillis();
        ((EditText) screen.findViewById(R.id.ed_notes)).setText(note);
        screen.findViewById(R.id.save_car).performClick();
        // XYZ789 is stored as customer vehicle 3002, as the assertion below checks.
        choose(screen, "XYZ789");
        idleUntil(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals(label("msg_car_saved"), ShadowToast.getTextOfLatestToast());
        JsonObject saved = stored("findMyCar", "Notes", note);
        assertEquals("37.7101,-122.4102", saved.get("LatLong").getAsString());
        assertEquals("3002", saved.get("CustomerVehicleSK").getAsString());
        View car = row(list, R.id.car_notes, note);
        // The vehicle line joins plate, year, make and model with two spaces between each.
        assertEquals("XYZ789  2019  Honda  Civic", ((TextView) car.findViewById(R.id.car_vehicle)).getText().toString());

        // Tapping the row moves the map. The camera target is read through getMapAsync once the
        // map is ready.
        car.findViewById(R.id.car_row).performClick();
        LatLng[] shown = new LatLng[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> shown[0] = m.getCameraPosition().target);
        idleUntil(() -> shown[0] != null);
        assertEquals(37.7101, shown[0].latitude, 1e-9);
        assertEquals(-122.4102, shown[0].longitude, 1e-9);

        // Delete brings the list back to its earlier count and removes the server row.
        car.findViewById(R.id.car_delete).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == before);
        assertEquals(label("msg_car_deleted"), ShadowToast.getTextOfLatestToast());
        assertNull(stored("findMyCar", "Notes", note));
    }
}
