/*
 * Robolectric tests that drive the appointment screens against the shared test server's JSON data.
 * Every helper that reads or writes that data locks server.data(): appointment seeds rows with the
 * next free key, while find and lastAppointment return deep copies for assertions. opened,
 * appointments, row, listed and menu move between screens the way the system would, pausing and
 * resuming controllers. bookUpToTheDay, services, confirm and filter make up the booking steps.
 * Each test seeds rows, walks the UI and then checks toasts, on-screen texts and the stored JSON.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.ApproveVehicle;
import com.calromex.s3dsoft.activity.HomePage;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.activity.OfferCode;
import com.calromex.s3dsoft.activity.RatingAppointment_Detail;
import com.calromex.s3dsoft.fragments.AppoinmentFragment;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.gson.*;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Appointments: list, filter, cancel, view, approve; book and edit; rate a visit. */
public class AppointmentsTest extends AppTest {

    /** Adds an appointment (Camry, one job) as the shop's desk would: john's at 221 with Anna at 2 pm unless told. */
    private static String appointment(String status, String date) {
        // Delegates with CustomerSK 1001, ShopSK 221 and RecId 12. The six-argument form lets a
        // test place a competing booking under another customer, shop and RecId.
        return appointment("1001", "221", "12", date, "14:00", status);
    }

    private static String appointment(String customer, String shop, String advisor, String date, String time, String status) {
        // Held for the whole read-modify-append, so the key chosen and the row added change the
        // table as one step.
        synchronized (server.data()) {
            JsonArray all = server.data().getAsJsonArray("appointments");
            long sk = 0;
            // The new key is the highest existing AppointmentSK plus one, and 1 for an empty
            // table. For example, keys 4 and 9 give 10 and AppointmentID "APT10".
            for (JsonElement e : all) sk = Math.max(sk, e.getAsJsonObject().get("AppointmentSK").getAsLong());
            JsonObject a = new JsonObject();
            // Flat name/value pairs, consumed two at a time by the loop below; every value is
            // stored as a JSON string.
            String[] fields = {"AppointmentSK", String.valueOf(sk + 1), "AppointmentID", "APT" + (sk + 1), "CustomerSK", customer,
                "CustomerVehicleSK", "3001", "ShopSK", shop, "AppointmentDate", date, "AppointmentTime", time, "RecId", advisor,
                "StatusCode", status};
            for (int i = 0; i < fields.length; i += 2) a.addProperty(fields[i], fields[i + 1]);
            // Each seeded appointment carries exactly one job, which is why the details and edit
            // checks expect one job row and "Brake inspection". Gson's JsonParser accepts the
            // single quotes.
            a.add("AppJobEntry", new JsonParser().parse("[{'JobSK':'3','JobName':'Brake inspection'}]"));
            all.add(a);
            // Returned as a string because the list model and find both compare AppointmentSK as
            // text.
            return String.valueOf(sk + 1);
        }
    }

    private static JsonObject find(String table, String field, String value) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray(table)) {
                // The first row whose field matches is copied, so later changes to the data cannot
                // alter a value a test is asserting on. A row lacking the field would throw here.
                if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject().deepCopy();
            }
            // Null means no such row, which the rating test uses to show that nothing was stored.
            return null;
        }
    }

    private static JsonObject lastAppointment() {
        synchronized (server.data()) {
            JsonArray all = server.data().getAsJsonArray("appointments");
            // The most recently appended row. The slot test relies on this staying the competing
            // booking when a refused booking adds nothing. An empty table throws.
            return all.get(all.size() - 1).getAsJsonObject().deepCopy();
        }
    }

    /** "02:00 PM" as the server stores it: "14:00". */
    private static String stored24(Object hour) {
        // Locale.US keeps the AM/PM parse independent of the JVM default, and LocalTime.toString
        // drops zero seconds, which gives "HH:mm".
        return LocalTime.parse(hour.toString(), DateTimeFormatter.ofPattern("hh:mm a", Locale.US)).toString();
    }

    private static String text(Object in, int id) {
        // Accepts a View or an Activity; anything else fails the cast to Activity.
        return ((TextView) (in instanceof View ? ((View) in).findViewById(id) : ((Activity) in).findViewById(id))).getText().toString();
    }

    /** The MenuDetailsPage the activity started, opened as the system would (kept, to pause and resume it). */
    private static ActivityController<MenuDetailsPage> opened(Activity from) {
        Intent[] started = {null};
        // getNextStartedActivity removes the intent it returns, so each call sees only starts not
        // consumed before. The one-element array lets the lambda keep it.
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(MenuDetailsPage.class.getName(), started[0].getComponent().getClassName());
        // setup takes the new screen through create, start and resume, and the controller is
        // returned so a test can pause or destroy it.
        return Robolectric.buildActivity(MenuDetailsPage.class, started[0]).setup();
    }

    /** The appointment list, from the home tab's Appointments button. */
    private static ActivityController<MenuDetailsPage> appointments() {
        MainActivity main = signedIn();
        // The home tab's views are inflated after sign-in completes, so the button is waited for
        // before it is tapped.
        idleUntil(() -> main.findViewById(R.id.appointmentlayoutview) != null);
        main.findViewById(R.id.appointmentlayoutview).performClick();
        return opened(main);
    }

    private static int position(String sk) {
        // Searches the fragment's static list by key and returns -1 when absent, which lets waits
        // detect a row leaving the list after a cancel.
        for (int i = 0; i < AppoinmentFragment.mAppointment_Array.size(); i++) {
            if (AppoinmentFragment.mAppointment_Array.get(i).getAppointmentSK().equals(sk)) return i;
        }
        return -1;
    }

    /** A row of a list, scrolled to (again if a reload took the list back to the top). */
    private static View row(RecyclerView list, int position) {
        idleUntil(() -> {
            // A position is only laid out once scrolled to; each poll asks for the scroll again,
            // and the next idle pass lays it out.
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View listed(MenuDetailsPage list, String sk) {
        // Waits until the data holds the key before looking for its view, because the list loads
        // after the screen opens.
        idleUntil(() -> position(sk) >= 0);
        return row(list.findViewById(R.id.appointmentlist), position(sk));
    }

    /** Picks an item of the row's ⋮ menu. */
    private static void menu(MenuDetailsPage list, String sk, int item) {
        // In these tests item 1 cancels a BKD row and views a WFUA one, while item 0 edits a BKD
        // row and approves a WFUA one.
        listed(list, sk).findViewById(R.id.options).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(item);
    }

    /** A new booking up to a shop (by row) and the first bookable day after today, with its hours loaded. */
    private static ActivityController<MenuDetailsPage> bookUpToTheDay(ActivityController<MenuDetailsPage> list, int shop)
            throws Exception {
        list.get().findViewById(R.id.addappointment).performClick();
        // Paused to match the system, which pauses the list when the booking screen covers it;
        // callers resume it to see the new row.
        list.pause();
        ActivityController<MenuDetailsPage> booking = opened(list.get());
        MenuDetailsPage book = booking.get();
        // Empties the queue of activities the booking screen started by itself, so a later
        // getNextStartedActivity finds only what the test's taps start, such as the calendar
        // insert.
        while (shadowOf(book).getNextStartedActivity() != null) { } // calendar permission requests: the system's
        Object before = ShadowDialog.getLatestDialog();
        // The shop button is tapped again on each poll until a dialog other than the one seen
        // before is showing.
        idleUntil(() -> {
            book.findViewById(R.id.chooseshop).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerviewshop), shop).findViewById(R.id.parentlayout).performClick();
        book.findViewById(R.id.selecteddate).performClick();
        CompactCalendarView calendar = ShadowDialog.getLatestDialog().findViewById(R.id.compactcalendar_view);
        Date[] day = {null};
        idleUntil(() -> {
            Calendar c = Calendar.getInstance();
            // Walks forward from tomorrow for up to 30 days and keeps the first day whose first
            // event is green. For example, if tomorrow has no event and the day after is green,
            // that day is chosen. The Calendar is rebuilt on each poll, so every poll starts again
            // from today.
            for (int i = 1; i <= 30 && day[0] == null; i++) {
                c.add(Calendar.DATE, 1);
                List<Event> events = calendar.getEvents(c.getTime());
                if (!events.isEmpty() && events.get(0).getColor() == Color.GREEN) day[0] = c.getTime();
            }
            return day[0] != null;
        });
        // A day is drawn, not a view: the calendar hands the tap to its listener.
        Field field = CompactCalendarView.class.getDeclaredField("compactCalendarController");
        field.setAccessible(true);
        Object controller = field.get(calendar);
        field = controller.getClass().getDeclaredField("listener");
        field.setAccessible(true);
        ((CompactCalendarView.CompactCalendarViewListener) field.get(controller)).onDayClick(day[0]);
        Spinner time = book.findViewById(R.id.selecttime);
        // More than two entries are needed because the tests select positions 1 and 2.
        idleUntil(() -> time.getAdapter() != null && time.getAdapter().getCount() > 2);
        return booking;
    }

    /** Opens the services screen, taps the first job's box some times and comes back with OK. */
    private static String services(ActivityController<MenuDetailsPage> booking, int taps) {
        booking.get().findViewById(R.id.selectservices).performClick();
        // Paused as the system would while the services screen is in front; it is resumed after
        // OK, as on return.
        booking.pause();
        MenuDetailsPage services = opened(booking.get()).get();
        RecyclerView jobs = services.findViewById(R.id.jobspackages);
        idleUntil(() -> jobs.getAdapter() != null);
        // Each tap toggles the first job's box: one tap selects it, and two taps leave no service
        // chosen.
        for (int i = 0; i < taps; i++) row(jobs, 0).findViewById(R.id.jobcheck).performClick();
        services.findViewById(R.id.ok).performClick();
        booking.resume();
        // The first job's name as the services list showed it, for comparison with the stored
        // AppJobEntry.
        return text(row(jobs, 0), R.id.job_name);
    }

    /** Taps book (or update) and answers the add-to-calendar question. */
    private static void confirm(MenuDetailsPage book, int answer) {
        book.findViewById(R.id.bookappointment).performClick();
        // The question is an AppCompat AlertDialog. BUTTON_POSITIVE leads to the calendar insert
        // being started and BUTTON_NEGATIVE does not, as the booking tests show.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        // The booking or edit screen finishes once the server has accepted it, so this wait ends
        // after the store.
        idleUntil(book::isFinishing);
    }

    /** Picks a radio button of the screen's filter sheet. */
    private static void filter(MenuDetailsPage page, int button) {
        page.findViewById(R.id.filters).performClick();
        // The sheet is a DialogFragment added as a child of the fragment in the screen's
        // container, so it is found there once it has been added.
        Fragment screen = page.getSupportFragmentManager().findFragmentById(R.id.menu_details_container);
        idleUntil(() -> !screen.getChildFragmentManager().getFragments().isEmpty());
        ((DialogFragment) screen.getChildFragmentManager().getFragments().get(0)).getView().findViewById(button).performClick();
    }

    /** The services filter: a type the shop has none of empties the list; a screen closed before a failed reply stays closed. */
    @Test
    public void servicesFilterShowsOnlyItsTypeAndAClosedScreenIgnoresALateFailure() throws Exception {
        // Shop row 0, then the services screen as its own controller so it can be destroyed while
        // a request is still open.
        ActivityController<MenuDetailsPage> booking = bookUpToTheDay(appointments(), 0);
        booking.get().findViewById(R.id.selectservices).performClick();
        booking.pause();
        ActivityController<MenuDetailsPage> services = opened(booking.get());
        RecyclerView jobs = services.get().findViewById(R.id.jobspackages);
        idleUntil(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0);
        JsonArray all;
        synchronized (server.data()) {
            all = server.data().getAsJsonArray("jobs");
            JsonArray plain = new JsonArray();
            // Only rows of type "JOB" are kept; the original array is held so the finally block
            // can put it back.
            for (JsonElement j : all) if (j.getAsJsonObject().get("JobType").getAsString().equals("JOB")) plain.add(j);
            server.data().add("jobs", plain);   // no packages
        }
        // Bound on loopback with a backlog of one and never accepted. It is closed as the try
        // block ends, before finally runs, so the later request has no listener.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            filter(services.get(), R.id.rbutton3);
            // With only plain jobs left, the third filter has nothing to show.
            idleUntil(() -> jobs.getAdapter().getItemCount() == 0);

            // The next filter's request goes to the silent port, and the screen is destroyed
            // before any reply can arrive.
            System.setProperty("s3dsoft.server", "http://127.0.0.1:" + silent.getLocalPort());
            filter(services.get(), R.id.rbutton2);
            services.pause().stop().destroy();
        } finally {   // the closed socket fails the request
            System.setProperty("s3dsoft.server", server.url());
            synchronized (server.data()) {
                server.data().add("jobs", all);
            }
            // Cleared so a job list cached during this test does not carry over to the next one.
            Constants.mJob_Package_list = null;
        }
        long end = System.currentTimeMillis() + 1000;
        // The test passes by not failing: the late failure must not crash a destroyed screen.
        idleUntil(() -> System.currentTimeMillis() > end);   // the failure reaches the closed screen
    }

    @Test
    public void cancelWithAReasonTakesTheRowOffTheActiveListAndIntoCancelled() {
        // The filter string is emptied so the list opens unfiltered; it is emptied again at the
        // end so the next test starts the same way.
        String sk = appointment("BKD", "2031-02-03");
        Constants.mBottom_Sheet_App_list = "";
        MenuDetailsPage list = appointments().get();
        menu(list, sk, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.radiogroup);
        // Reason row 2 is the one stored as "Booked by mistake", as the assertion below shows.
        row(reasons, 2).findViewById(R.id.reasonradio).performClick();
        ((TextView) dialog.findViewById(R.id.comment)).setText("Sold the car");
        dialog.findViewById(R.id.yes).performClick();
        // The row leaves the active list before any stored state is checked, so the reply has been
        // handled by then.
        idleUntil(() -> position(sk) < 0);
        assertEquals(label("msg_appointment_cancelled"), ShadowToast.getTextOfLatestToast());
        assertEquals("CNLD", find("appointments", "AppointmentSK", sk).get("StatusCode").getAsString());
        JsonObject why = find("cancellations", "AppointmentSK", sk);
        assertEquals("Booked by mistake", why.get("Reason").getAsString());
        assertEquals("Sold the car", why.get("Comments").getAsString());

        // The third filter shows only cancelled rows, so every entry in the array must be CNLD.
        filter(list, R.id.rbutton3);
        assertEquals(label("CNLD"), text(listed(list, sk), R.id.bt_status));
        assertTrue(AppoinmentFragment.mAppointment_Array.stream().allMatch(a -> a.getStatusCode().equals("CNLD")));
        Constants.mBottom_Sheet_App_list = "";
    }

    @Test
    public void aWaitingAppointmentIsViewedAndApproved() {
        String sk = appointment("WFUA", "2031-02-04");
        synchronized (server.data()) {
            JsonArray all = server.data().getAsJsonArray("appointments");
            // The last row is the one just seeded, because appointment appends it.
            all.get(all.size() - 1).getAsJsonObject().addProperty("StatusModifiedDate", "2031-02-01 12:30:00");
        }
        MenuDetailsPage list = appointments().get();
        menu(list, sk, 1);
        MenuDetailsPage details = opened(list).get();
        assertEquals("02-04-2031", text(details, R.id.selecteddate));
        assertEquals("02-01-2031 12:30 pm", text(details, R.id.modifierdate));   // noon, not midnight
        assertEquals(label("WFUA"), text(details, R.id.statusdescription));
        // One job row, from the single job every seeded appointment carries.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.joblist)).getAdapter().getItemCount());

        menu(list, sk, 0);
        ApproveVehicle approve = next(list, ApproveVehicle.class);
        RecyclerView waiting = approve.findViewById(R.id.vehicleapprovelist);
        idleUntil(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() > 0);
        int rows = waiting.getAdapter().getItemCount();
        // The seeded appointment is taken to be the last waiting row; after approval the list
        // shrinks by exactly one.
        row(waiting, rows - 1).findViewById(R.id.status).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> waiting.getAdapter().getItemCount() == rows - 1);
        assertEquals("APRVD", find("appointments", "AppointmentSK", sk).get("StatusCode").getAsString());
    }

    @Test
    public void aBookingWithAServiceAndAnOfferIsStoredAndListed() throws Exception {
        ActivityController<MenuDetailsPage> list = appointments();
        ActivityController<MenuDetailsPage> booking = bookUpToTheDay(list, 0);
        MenuDetailsPage book = booking.get();
        Spinner time = book.findViewById(R.id.selecttime);
        // Position 1 is the first hour after whatever sits at position 0.
        time.setSelection(1);
        String hour = time.getSelectedItem().toString();
        String day = text(book, R.id.selecteddate);
        String job = services(booking, 1);
        // One tap selected one job, and the button shows the count with its label.
        assertEquals("1 " + label("Service_sel_label"), text(book, R.id.selectservices));

        book.findViewById(R.id.promocodeoption).performClick();
        booking.pause();
        // The booking screen is paused while the offers screen is in front; tapping a code returns
        // to it, and the code shows on the promo button.
        OfferCode offers = next(book, OfferCode.class);
        RecyclerView codes = offers.findViewById(R.id.offerlist);
        String code = text(row(codes, 0), R.id.ccode);
        row(codes, 0).findViewById(R.id.parentlayout).performClick();
        booking.resume();
        assertEquals(code, text(book, R.id.promocodeoption));
        confirm(book, DialogInterface.BUTTON_POSITIVE);

        // The positive answer started a calendar insert whose begin time must be the chosen day
        // and hour in the screen's own format.
        long begin = shadowOf(book).getNextStartedActivity().getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
        assertEquals(day + " " + hour, new SimpleDateFormat("MM-dd-yyyy hh:mm a").format(new Date(begin)));
        JsonObject a = lastAppointment();
        assertEquals(code, find("offers", "OfferSK", a.get("OfferSK").getAsString()).get("OfferCode").getAsString());
        // Shop row 0 and the signed-in customer's vehicle, checked in one string so one failure
        // shows both.
        assertEquals("221 3001", a.get("ShopSK").getAsString() + " " + a.get("CustomerVehicleSK").getAsString());
        assertEquals(1, a.getAsJsonArray("AppJobEntry").size());
        assertEquals(job, a.getAsJsonArray("AppJobEntry").get(0).getAsJsonObject().get("JobName").getAsString());
        list.resume();
        View row = listed(list.get(), a.get("AppointmentSK").getAsString());
        assertEquals(day, text(row, R.id.appointmentdateval));
        // The list shows the hour in lower case, for example "02:00 pm" for "02:00 PM".
        assertEquals(hour.toLowerCase(), text(row, R.id.appointmenttimeval));
    }

    @Test
    public void aSlotTakenMeanwhileIsRefusedAndNoServiceChosenBooksNone() throws Exception {
        ActivityController<MenuDetailsPage> booking = bookUpToTheDay(appointments(), 1);
        MenuDetailsPage book = booking.get();
        // Two taps check and then uncheck the first job, so the button keeps its empty-state
        // label.
        services(booking, 2);
        assertEquals(label("Select_Services"), text(book, R.id.selectservices));
        Spinner time = book.findViewById(R.id.selecttime);
        time.setSelection(1);
        // Meanwhile one of the twins books the same advisor (Raj, at 222) at that hour.
        String day = LocalDate.parse(text(book, R.id.selecteddate), DateTimeFormatter.ofPattern("MM-dd-yyyy")).toString();
        String taken = appointment("1002", "222", "21", day, stored24(time.getSelectedItem()), "BKD");
        book.findViewById(R.id.bookappointment).performClick();
        idleUntil(() -> label("msg_slot_taken").equals(ShadowToast.getTextOfLatestToast()));
        // A refused booking keeps the screen open and stores nothing, so the competing row is
        // still the last one.
        assertFalse(book.isFinishing());
        assertEquals(taken, lastAppointment().get("AppointmentSK").getAsString());

        time.setSelection(2);
        // The negative answer skips the calendar, and the booking still stores and finishes.
        confirm(book, DialogInterface.BUTTON_NEGATIVE);
        JsonObject a = lastAppointment();
        assertEquals("1001", a.get("CustomerSK").getAsString());
        assertEquals(stored24(time.getSelectedItem()), a.get("AppointmentTime").getAsString());
        // No service chosen gives an empty AppJobEntry array rather than a missing one.
        assertEquals(0, a.getAsJsonArray("AppJobEntry").size());
    }

    @Test
    public void anEditedAppointmentShowsItsNewTimeAndOfferAndANewOneStartsWithoutItsServices() throws Exception {
        String sk = appointment("BKD", "2031-02-05");
        synchronized (server.data()) {
            JsonArray all = server.data().getAsJsonArray("appointments");
            all.get(all.size() - 1).getAsJsonObject().addProperty("OfferSK", "7001"); // OIL10
        }
        ActivityController<MenuDetailsPage> list = appointments();
        // Item 0 on a BKD row opens the edit screen; the list is paused while that screen is in
        // front.
        menu(list.get(), sk, 0);
        list.pause();
        MenuDetailsPage edit = opened(list.get()).get();
        Spinner time = edit.findViewById(R.id.selecttime);
        idleUntil(() -> time.getAdapter() != null && time.getAdapter().getCount() > 2);
        assertEquals("02-05-2031", text(edit, R.id.selecteddate));
        // The seeded "14:00" is shown preselected as "02:00 PM".
        assertEquals("02:00 PM", time.getSelectedItem());
        assertEquals("1 " + label("Service_sel_label"), text(edit, R.id.selectservices));
        assertEquals("OIL10", text(edit, R.id.promocodeoption));
        time.setSelection(1);
        String hour = time.getSelectedItem().toString();
        confirm(edit, DialogInterface.BUTTON_NEGATIVE);
        JsonObject a = find("appointments", "AppointmentSK", sk);
        // The date stays as seeded and only the time changes; the job and offer carry over
        // unchanged.
        assertEquals("2031-02-05 " + stored24(hour), a.get("AppointmentDate").getAsString() + " " + a.get("AppointmentTime").getAsString());
        assertEquals("Brake inspection", a.getAsJsonArray("AppJobEntry").get(0).getAsJsonObject().get("JobName").getAsString());
        assertEquals("7001", a.get("OfferSK").getAsString());
        list.resume();
        // The list reloads after resuming, so the row is polled until it shows the new hour.
        idleUntil(() -> hour.toLowerCase().equals(text(listed(list.get(), sk), R.id.appointmenttimeval)));

        MenuDetailsPage book = bookUpToTheDay(list, 0).get();
        // A new booking from the same list must not inherit the edited appointment's service.
        assertEquals(label("Select_Services"), text(book, R.id.selectservices));
        ((Spinner) book.findViewById(R.id.selecttime)).setSelection(1);
        confirm(book, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, lastAppointment().getAsJsonArray("AppJobEntry").size());
    }

    @Test
    public void aVisitIsRatedNotWithNoStarsAndItsDetailsShown() {
        String sk = appointment("DLVD", "2026-01-05");
        signedIn();
        // A "rate your visit" push keeps the visit and opens the launcher, whose home tab opens the rating screen.
        Constants.AppointmentSK = sk;
        // The launcher intent with "notificationload" set to "RateUs" stands for the push;
        // Constants.AppointmentSK names the visit to rate.
        Intent push = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()).putExtra("notificationload", "RateUs");
        MenuDetailsPage rate = opened(next(Robolectric.buildActivity(HomePage.class, push).setup().get(), MainActivity.class)).get();
        Dialog spinner = ShadowDialog.getLatestDialog();
        // The rating screen loads the visit behind a progress dialog, and taps made before it
        // closes are not tested.
        idleUntil(() -> !spinner.isShowing());
        rate.findViewById(R.id.submitbtn).performClick();
        assertEquals(label("provide_rating"), ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
        // Submitting without stars shows a message, keeps the screen open and writes no rating
        // row.
        assertNull(find("ratings", "AppointmentSK", sk));

        rate.findViewById(R.id.visitDetailTitle).performClick();
        RatingAppointment_Detail details = next(rate, RatingAppointment_Detail.class);
        assertEquals("Calromex Auto Care Downtown", text(details, R.id.shopnames));
        assertEquals("01-05-2026", text(details, R.id.selectebookedddate));
        // One job row, from the seeded appointment's single job.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.joblist)).getAdapter().getItemCount());

        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(4);
        ((TextView) rate.findViewById(R.id.comment)).setText("Quick and friendly");
        rate.findViewById(R.id.submitbtn).performClick();
        idleUntil(rate::isFinishing);
        assertEquals(label("msg_rating_saved"), ShadowToast.getTextOfLatestToast());
        JsonObject r = find("ratings", "AppointmentSK", sk);
        // The RatingBar value is stored as the float's text, so 4 becomes "4.0".
        assertEquals("4.0 Quick and friendly", r.get("Rating").getAsString() + " " + r.get("Comments").getAsString());
    }
}
