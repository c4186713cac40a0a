/*
 * Drives the vehicles tab of the signed-in main screen and the screens it starts, checking both
 * the list and the custVehicles rows in server.data(). open() takes the intent the current screen
 * started, pauses that screen and builds the new one. back() destroys a finished screen and
 * resumes the one under it, or resumes main and waits for the vehicle list's adapter to be
 * replaced. vehiclesTab() sets the list field that the row helpers read, so each test calls it
 * first.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.activity.Add_Vehicle;
import com.calromex.s3dsoft.activity.Choose_Vehicle_Image;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.activity.Vehicle_Spec_View;
import com.calromex.s3dsoft.activity.Vehicle_Specs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/** The vehicles tab of the main screen - list, add, edit, delete, specifications, history, booking. */
public class VehiclesTest extends AppTest {

    /**
     * Pauses and resumes main directly, since main is not held by an ActivityController here.
     */
    private final Instrumentation system = InstrumentationRegistry.getInstrumentation();
    private MainActivity main;
    private RecyclerView list;

    /** Signs in and taps the vehicles tab; returns once the list (or its empty state) is in. */
    private RecyclerView vehiclesTab() {
        main = signedIn();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_vehicle);
        // The list is looked up inside the wait because its view only appears after the tab is
        // selected.
        idleUntil(() -> (list = main.findViewById(R.id.vehiclelist)) != null && list.getAdapter() != null);
        return list;
    }

    /** Opens the screen that the activity started, pausing the activity behind it. */
    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) {
        Intent[] started = new Intent[1];
        // Waits for the start, then checks that it targets the expected screen before pausing the
        // caller.
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        system.callActivityOnPause(from);
        return Robolectric.buildActivity(screen, started[0]).setup();
    }

    /** Closes a finished screen and resumes the one under it, waiting for the list to be rebuilt. */
    private void back(ActivityController<?> screen, ActivityController<?> under) {
        // The finished screen is torn down through its controller. With no screen under it, main
        // is resumed and is expected to reload the list with a new adapter.
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        if (under != null) {
            under.resume();
            return;
        }
        RecyclerView.Adapter<?> old = list.getAdapter();
        system.callActivityOnResume(main);
        idleUntil(() -> list.getAdapter() != old);
    }

    private static View row(RecyclerView rv, int pos) {
        // A layout pass at 1080 by 8000 px binds the view holders.
        // findViewHolderForAdapterPosition returns null for a position that was not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private List<String> plates() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(text(row(list, i), R.id.txt_lic_no));
        return out;
    }

    /** The row menu of the vehicle with this plate: its entries, and the one with this label tapped. */
    private List<String> menu(String plate, String labelKey) {
        // Opens the row's options popup and reads its entries as strings. With a null key, nothing
        // is tapped.
        row(list, plates().indexOf(plate)).findViewById(R.id.options).performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < popup.getListView().getAdapter().getCount(); i++) entries.add(popup.getListView().getAdapter().getItem(i).toString());
        if (labelKey != null) popup.performItemClick(entries.indexOf(label(labelKey)));
        return entries;
    }

    /** Taps the rows with these values in the year, make, model and trim lists, until the screen closes. */
    private static void choose(ActivityController<Vehicle_Specs> specs, String... values) {
        RecyclerView rv = specs.get().findViewById(R.id.vehiclespecs);
        for (String value : values) {
            RecyclerView.Adapter<?> shown = rv.getAdapter();
            int i = 0;
            while (!text(row(rv, i), R.id.txt_bottom).equals(value)) i++;
            row(rv, i).findViewById(R.id.parentlayout).performClick();
            idleUntil(() -> rv.getAdapter() != shown || specs.get().isFinishing());
        }
    }

    private static JsonObject stored(String plate) {
        synchronized (server.data()) {
            for (JsonElement v : server.data().getAsJsonArray("custVehicles")) {
                if (v.getAsJsonObject().get("LicencePlateNo").getAsString().equals(plate)) return v.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static void save(Add_Vehicle add, String plate) {
        ((EditText) add.findViewById(R.id.edt_licence_plate)).setText(plate);
        add.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void addEditAndDeleteFromTheVehiclesTab() {
        vehiclesTab();
        int count = list.getAdapter().getItemCount();
        main.findViewById(R.id.fab).performClick();
        ActivityController<Add_Vehicle> add = open(main, Add_Vehicle.class);
        add.get().findViewById(R.id.txt_year).performClick();
        ActivityController<Vehicle_Specs> specs = open(add.get(), Vehicle_Specs.class);
        // The year row leads through the year, make and model lists. The chosen model comes back
        // to Add_Vehicle.
        choose(specs, "2021", "Ford", "Escape");
        back(specs, add);
        assertEquals("Escape", text(add.get().getWindow().getDecorView(), R.id.txt_model));
        add.get().findViewById(R.id.txt_color).performClick();
        ActivityController<Choose_Vehicle_Image> image = open(add.get(), Choose_Vehicle_Image.class);
        ((ListView) image.get().findViewById(R.id.colorview)).performItemClick(null, 2, 2);
        RecyclerView pictures = image.get().findViewById(R.id.gridview);
        idleUntil(() -> pictures.getAdapter() != null);
        row(pictures, 0).findViewById(R.id.parent_layout).performClick();
        back(image, add);
        assertEquals("Black", text(add.get().getWindow().getDecorView(), R.id.txt_color));
        // The plate typed in lower case is listed and stored upper-case, as TCV 100.
        save(add.get(), "tcv 100");
        idleUntil(add.get()::isFinishing);
        assertEquals(label("msg_vehicle_added"), ShadowToast.getTextOfLatestToast());
        back(add, null);
        assertEquals(count + 1, list.getAdapter().getItemCount());
        assertTrue(plates().contains("TCV 100"));
        JsonObject added = stored("TCV 100");
        assertEquals("5008", added.get("VehicleSK").getAsString());
        assertEquals("Escape", added.get("ModelName").getAsString());
        assertEquals("Black", added.get("Color").getAsString());
        assertTrue(added.get("VehiclePicture").getAsString().endsWith("ford.png"));

        menu("TCV 100", "Edit");
        ActivityController<Add_Vehicle> edit = open(main, Add_Vehicle.class);
        assertEquals("Ford", text(edit.get().getWindow().getDecorView(), R.id.txt_make));
        save(edit.get(), "TCV 101");
        idleUntil(edit.get()::isFinishing);
        back(edit, null);
        assertTrue(plates().contains("TCV 101"));
        assertFalse(plates().contains("TCV 100"));
        // Editing keeps the same CustomerVehicleSK, so the existing row is updated rather than a
        // new one added.
        assertEquals(added.get("CustomerVehicleSK"), stored("TCV 101").get("CustomerVehicleSK"));

        menu("TCV 101", "Delete");
        // A reload that began before the delete may land first: wait for the list without the row.
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        assertEquals(label("msg_vehicle_deleted"), ShadowToast.getTextOfLatestToast());
        assertFalse(plates().contains("TCV 101"));
        assertNull(stored("TCV 101"));
    }

    @Test
    public void savingNeedsMakeModelAPlateAndAFreePlate() {
        vehiclesTab();
        int stored;
        synchronized (server.data()) {
            // The server count before the attempts. None of the refused saves may change it.
            stored = server.data().getAsJsonArray("custVehicles").size();
        }
        main.findViewById(R.id.addvehicles).performClick();
        ActivityController<Add_Vehicle> add = open(main, Add_Vehicle.class);
        // A make typed with "Use" leaves the model to choose.
        add.get().findViewById(R.id.txt_year).performClick();
        ActivityController<Vehicle_Specs> specs = open(add.get(), Vehicle_Specs.class);
        // Only the year is chosen. A make typed into the search and confirmed with Use closes the
        // screen and leaves the model unset.
        choose(specs, "2021");
        ((SearchView) specs.get().findViewById(R.id.searcheditfn)).setQuery("Zastava", false);
        specs.get().findViewById(R.id.usebutton).performClick();
        back(specs, add);
        // With no model chosen, saving is refused with please_select_vehicle, even though the
        // plate is empty too.
        save(add.get(), "");
        assertEquals(label("please_select_vehicle"), ShadowToast.getTextOfLatestToast());
        add.get().findViewById(R.id.txt_model).performClick();
        specs = open(add.get(), Vehicle_Specs.class);
        ((SearchView) specs.get().findViewById(R.id.searcheditfn)).setQuery("Yugo", false);
        specs.get().findViewById(R.id.usebutton).performClick();
        back(specs, add);
        assertEquals("Zastava", text(add.get().getWindow().getDecorView(), R.id.txt_make));
        save(add.get(), "");
        assertEquals(label("Enter_LicencePlate_VIN"), ShadowToast.getTextOfLatestToast());
        // John's Toyota has ABC123; the server compares plates without spaces, dashes and case.
        save(add.get(), "abc-123");
        idleUntil(() -> label("msg_vehicle_already").equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.get().isFinishing());
        synchronized (server.data()) {
            assertEquals(stored, server.data().getAsJsonArray("custVehicles").size());
        }
    }

    @Test
    public void noVehiclesShowsTheEmptyStateAndPullToRefreshLoadsThem() throws Exception {
        // John's vehicles belong to no one for the first load, and are his again before the refresh.
        List<JsonObject> johns = new ArrayList<>();
        synchronized (server.data()) {
            for (JsonElement v : server.data().getAsJsonArray("custVehicles")) {
                if (v.getAsJsonObject().get("CustomerSK").getAsString().equals("1001")) johns.add(v.getAsJsonObject());
            }
            // Negating CustomerSK hides john's vehicles for the first load. The finally block
            // restores them even if the assertions fail.
            for (JsonObject v : johns) v.addProperty("CustomerSK", "-1001");
        }
        try {
            vehiclesTab();
            assertEquals(0, list.getAdapter().getItemCount());
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.txt_no_records_found).getVisibility());
        } finally {
            synchronized (server.data()) {
                for (JsonObject v : johns) v.addProperty("CustomerSK", "1001");
            }
        }
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeContainer);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection lets the test call onRefresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        RecyclerView.Adapter<?> empty = list.getAdapter();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idleUntil(() -> list.getAdapter() != empty);
        // After the refresh, the spinner is stopped and the list replaces the empty state.
        assertFalse(swipe.isRefreshing());
        assertEquals(johns.size(), list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.txt_no_records_found).getVisibility());
        assertTrue(plates().contains("ABC123"));
    }

    @Test
    public void serviceHistoryOfARowListsItsDeliveredVisits() {
        vehiclesTab();
        menu("ABC123", "Service_History");
        // The history opens in an alert dialog. It must list as many visits as the server has DLVD
        // appointments for customer vehicle 3001.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ListView visits = dialog.findViewById(R.id.lv_service_details);
        int delivered = 0;
        synchronized (server.data()) {
            for (JsonElement a : server.data().getAsJsonArray("appointments")) {
                JsonObject o = a.getAsJsonObject();
                if (o.get("CustomerVehicleSK").getAsString().equals("3001") && o.get("StatusCode").getAsString().equals("DLVD")) delivered++;
            }
        }
        assertEquals(delivered, visits.getAdapter().getCount());
        // A vehicle with no delivered visit offers no history.
        assertFalse(menu("XYZ789", null).contains(label("Service_History")));
    }

    @Test
    public void specificationsOfARowShowLabelledValues() {
        vehiclesTab();
        menu("ABC123", "View_Specification");
        ActivityController<Vehicle_Spec_View> view = open(main, Vehicle_Spec_View.class);
        RecyclerView rows = view.get().findViewById(R.id.specificationlist);
        idleUntil(() -> rows.getAdapter() != null);
        // Toyota Camry LE: every value but the rear wiper is filled.
        assertEquals(14, rows.getAdapter().getItemCount());
        assertEquals(label("OilSpecification"), text(row(rows, 0), R.id.txt_top));
        assertEquals("0W-20 synthetic", text(row(rows, 0), R.id.txt_bottom));
    }

    @Test
    public void bookingFromARowOpensTheBookingScreenForThatVehicle() {
        vehiclesTab();
        menu("XYZ789", "BOOK_Appointment");
        // Booking starts MenuDetailsPage with the ACTIVITY extra set to 10. The vehicle travels
        // through Constants.mList_hash under the keys custvehsk and vehicleinfo.
        Intent booking = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuDetailsPage.class.getName(), booking.getComponent().getClassName());
        assertEquals(10, booking.getIntExtra(Constants.ACTIVITY, 0));
        assertEquals("3002", Constants.mList_hash.get(0).get("custvehsk"));
        assertEquals(label("event_title_lpn") + " XYZ789", Constants.mList_hash.get(0).get("vehicleinfo"));
    }
}
