/*
 * Drives the profile tab of a signed-in main screen through Robolectric and checks each option
 * against the shared server's data. profileTab() builds the tab and tap() presses one row by its
 * label; each test then follows the screen that row starts. Reads and writes of server.data()
 * happen inside blocks synchronized on that object. Tests that change customer 1001 or the
 * settings restore the saved value in a finally block, so later tests find the data as it was.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.Change_Language;
import com.calromex.s3dsoft.activity.Change_Password;
import com.calromex.s3dsoft.activity.HomePage;
import com.calromex.s3dsoft.activity.Permit_term_activity;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile tab's options, photo, password, language, terms / privacy pages and sign out. */
public class ProfileTest extends AppTest {

    /**
     * Set by profileTab(); callers use this activity afterwards to find views and the screens it
     * starts. Each call to profileTab() replaces it.
     */
    private MainActivity main;

    /** Customer 1001 as the server holds it (live: read and change under the data lock). */
    private static JsonObject john() {
        // Walks the customers array on every call rather than caching, so callers get the live
        // object; writing to it changes the server's data directly, which is why callers hold the
        // data lock.
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("customers")) {
            if (e.getAsJsonObject().get("CustomerSK").getAsString().equals("1001")) return e.getAsJsonObject();
        }
        // Fails the test instead of returning null when there is no customer 1001.
        throw new AssertionError("no customer 1001");
    }

    /** The option rows of the profile tab, laid out whole (camera and storage granted earlier). */
    private RecyclerView profileTab() {
        // Granted on the application before the activity exists, so any permission check the
        // screens make already sees these as granted.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        main = signedIn();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        RecyclerView list = main.findViewById(R.id.profilelistview);
        // The list has no adapter right after the tab is selected; idleUntil keeps running pending
        // work until one is set.
        idleUntil(() -> list.getAdapter() != null);
        // A RecyclerView creates child views only for the area it is laid out in. An exact 1080 by
        // 6000 measure gives room for every option row, so getChildCount covers the whole list and
        // not just one screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** Taps the row titled with the label, or the sign-out button when the key is "Logout". */
    private void tap(String titleKey) {
        // Each tap builds a new signed-in main screen, so a test that taps twice works with the
        // second activity, which replaces main.
        RecyclerView list = profileTab();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The sign-out row is matched by its visible button rather than by its title, because
            // it is not an ordinary titled row.
            if (titleKey.equals("Logout") && row.findViewById(R.id.btn_logout).isShown()) {
                row.findViewById(R.id.btn_logout).performClick();
                return;
            }
            // A row's shown title is compared with the label for the key; the first matching row
            // is clicked.
            if (((TextView) row.findViewById(R.id.titlename)).getText().toString().equals(label(titleKey))) {
                row.findViewById(R.id.profile_list_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + titleKey);
    }

    @Test
    public void optionsShowTheServersRowsWithoutProfileAndSignOutAsAButton() {
        RecyclerView list = profileTab();
        List<String> rows = new ArrayList<>();
        View logout = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every row holds both the option part and the sign-out part. Which part is shown
            // decides what the row is, so rows are sorted by visibility and not by position.
            if (row.findViewById(R.id.profile_list_layout).isShown()) rows.add(((TextView) row.findViewById(R.id.titlename)).getText().toString());
            if (row.findViewById(R.id.layout_logout).isShown()) logout = row;
        }
        // The whole list must equal these five labels in this order, so an extra, missing or
        // reordered row fails.
        assertEquals(List.of(label("change_language"), label("Change_Password"), label("preferred_location"), label("term_use"),
                label("privacy_policy")), rows);
        assertEquals(label("Logout"), ((TextView) logout.findViewById(R.id.btn_logout)).getText().toString());
        // The version line is the Version label, one space, then 1.0.
        assertEquals(label("Version") + " 1.0", ((TextView) logout.findViewById(R.id.app_version)).getText().toString());
        assertEquals("John Carter", ((TextView) main.findViewById(R.id.profileName)).getText().toString());
    }

    @Test
    public void galleryPhotoIsCroppedUploadedShownAndStored() throws Exception {
        String before;
        // The current photo value is saved under the lock so that the finally block can put it
        // back, whatever the test changes.
        synchronized (server.data()) {
            before = john().get("ProfileImage").getAsString();
        }
        try {
            profileTab();
            main.findViewById(R.id.profilePic).performClick();
            AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(label("Add_photo"), shadowOf(choice).getTitle().toString());
            // Index 1 of the Add_photo chooser leads to the gallery path, as the chooser intent
            // checked below confirms.
            shadowOf(choice).clickOnItem(1);
            // The gallery hands back a picture; uCrop is asked to crop it and hands back its output file.
            Intent gallery = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
            // A small real JPEG is written to the cache so the app has a picture it can decode at
            // the returned URI.
            File picked = new File(app().getCacheDir(), "picked.jpg");
            try (FileOutputStream out = new FileOutputStream(picked)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // receiveResult hands the result to the activity as if the gallery had returned it;
            // the next started activity must then be uCrop.
            shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            Intent crop = shadowOf(main).getNextStartedActivity();
            assertEquals(UCrop.class.getPackage().getName() + ".UCropActivity", crop.getComponent().getClassName());
            assertEquals(Uri.fromFile(picked), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
            Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // The test writes a 30 by 30 picture to the output path the app gave uCrop, then
            // returns that URI as uCrop's result.
            try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
                Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

            ImageView photo = main.findViewById(R.id.profilePic);
            // Waits for both the image view and the stored profile URL, since the two are not
            // required to be ready at the same time.
            idleUntil(() -> photo.getDrawable() != null && !LoginDetails.GetProfile_Image().isEmpty());
            String shown = LoginDetails.GetProfile_Image();
            synchronized (server.data()) {
                // The server stores the URL with its own base replaced by {server}, so the shown
                // URL goes through the same replacement before comparing.
                assertEquals(shown.replace(server.url(), "{server}"), john().get("ProfileImage").getAsString());
            }
            assertTrue(shown, shown.startsWith(server.url() + "/mobileapp/Images/Media?MediaSK="));
        } finally {
            synchronized (server.data()) {
                john().addProperty("ProfileImage", before);
            }
        }
    }

    /**
     * Opens the change-password screen from a new profile tab, fills the three fields and submits.
     * It returns without idling, so callers wait for any server answer themselves.
     */
    private Change_Password passwordScreen(String old, String fresh, String confirm) {
        tap("Change_Password");
        Change_Password screen = next(main, Change_Password.class);
        ((EditText) screen.findViewById(R.id.oldpassword)).setText(old);
        ((EditText) screen.findViewById(R.id.newpassword)).setText(fresh);
        ((EditText) screen.findViewById(R.id.confirmpassword)).setText(confirm);
        // Cleared just before the click so the caller's assertion sees only the toast from this
        // submission.
        ShadowToast.reset();
        screen.findViewById(R.id.submitbtn).performClick();
        return screen;
    }

    @Test
    public void passwordChangeIsStoredAndClosesTheScreen() {
        try {
            Change_Password screen = passwordScreen("secret1", "secret9", "secret9");
            // The screen finishes only once the change has gone through.
            idleUntil(screen::isFinishing);
            assertEquals(label("msg_password_changed"), ShadowToast.getTextOfLatestToast());
            synchronized (server.data()) {
                assertEquals("secret9", john().get("Password").getAsString());
            }
        } finally {
            synchronized (server.data()) {
                // Puts the old password back so later tests find the stored value unchanged.
                john().addProperty("Password", "secret1");
            }
        }
    }

    @Test
    public void wrongOldPasswordOrMismatchedConfirmationIsRefused() {
        Change_Password mismatch = passwordScreen("secret1", "secret9", "secret8");
        // No idling is needed here: the mismatch toast is already there right after the click.
        assertEquals(label("Password_mismatch"), ShadowToast.getTextOfLatestToast());
        assertFalse(mismatch.isFinishing());

        Change_Password wrong = passwordScreen("secret0", "secret9", "secret9");
        // The wrong old password is only known after the server answers, so the test idles until
        // some toast appears.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(label("msg_old_password_wrong"), ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        synchronized (server.data()) {
            // Neither refused attempt may have changed the stored password.
            assertEquals("secret1", john().get("Password").getAsString());
        }
    }

    @Test
    public void newLanguageRelabelsTheMainScreen() {
        tap("change_language");
        Change_Language screen = next(main, Change_Language.class);
        RecyclerView languages = screen.findViewById(R.id.languageoptions);
        // Exactly two language rows are expected; the second one must be named Français.
        idleUntil(() -> languages.getChildCount() == 2);
        TextView french = languages.getChildAt(1).findViewById(R.id.language_name);
        assertEquals("Français", french.getText().toString());
        ((View) french.getParent()).performClick();

        // Picking a language starts a new MainActivity, which must show the French labels.
        MainActivity relabelled = next(screen, MainActivity.class);
        // The preference key is read as it stands, Selected_languag.
        assertEquals("fr_FR", PreferenceManager.getInstance().getString("Selected_languag", ""));
        String frenchProfile;
        synchronized (server.data()) {
            // The expected title comes from the server's fr_FR labels, so the test keeps working
            // when that label text changes.
            frenchProfile = server.data().getAsJsonObject("labels").getAsJsonObject("fr_FR").get("Profile").getAsString();
        }
        // The fourth navigation entry is the one compared with the French Profile label.
        assertEquals(frenchProfile, ((BottomNavigationView) relabelled.findViewById(R.id.navigation)).getMenu().getItem(3).getTitle().toString());
    }

    /** A shop that sets no home colour: the profile tab, the language and the terms screens still open. */
    @Test
    public void screensOpenWithoutAHomeColour() {
        JsonObject settings;
        synchronized (server.data()) {
            settings = server.data().getAsJsonObject("settings");
            // An empty colour string is the case under test; the finally block sets it back to
            // #FFFFFF.
            settings.addProperty("HomeBGColor", "");
        }
        try {
            // The test passes as long as both screens open; it makes no assertion on their
            // content.
            tap("change_language");
            next(main, Change_Language.class);
            tap("term_use");
            next(main, Permit_term_activity.class);
        } finally {
            synchronized (server.data()) {
                settings.addProperty("HomeBGColor", "#FFFFFF");
            }
        }
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        // Each pair holds an option key and the server path its page must load.
        for (String[] option : new String[][]{{"term_use", "/mobileapp/Pages/Terms"}, {"privacy_policy", "/mobileapp/Pages/Privacy"}}) {
            tap(option[0]);
            Permit_term_activity page = next(main, Permit_term_activity.class);
            assertEquals(label(option[0]), ((TextView) page.findViewById(R.id.title)).getText().toString());
            // The web view must have loaded the server base followed by that path.
            assertEquals(server.url() + option[1], shadowOf((android.webkit.WebView) page.findViewById(R.id.help_webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void signOutDropsTheDeviceAndReturnsLoggedOut() {
        // A device row for customer 1001 is added so the test can check afterwards that signing
        // out removed it.
        JsonObject phone = new JsonObject();
        phone.addProperty("CustomerDeviceDataSK", "9901");
        phone.addProperty("CustomerSK", "1001");
        phone.addProperty("DeviceID", "tF-phone");
        synchronized (server.data()) {
            server.data().getAsJsonArray("devices").add(phone);
        }
        tap("Logout");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(label("logout_stmt"), shadowOf(confirm).getMessage().toString());
        // Only the confirm button is exercised; confirming signs the user out.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        HomePage home = next(main, HomePage.class);
        assertTrue(main.isFinishing());
        // The logged-in flag becomes the string logout.
        assertEquals("logout", LoginDetails.IsLoggedIn());
        // HomePage then moves on to Login_Dashboard.
        next(home, Login_Dashboard.class);
        synchronized (server.data()) {
            // JsonArray.contains compares elements by equality, so any row with these three values
            // left in the array fails the test.
            assertFalse(server.data().getAsJsonArray("devices").contains(phone));
        }
    }
}
