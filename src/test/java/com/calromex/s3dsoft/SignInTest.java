/*
 * Drives the dashboard's sign-in and sign-up tabs end to end against the test server, checking
 * toasts, dialogs, the screen each step starts and the server's own data tables. Each test starts
 * from launch() and moves from screen to screen with next(...), while the private helpers at the
 * end find a tab's view, fill fields, wait for a dialog or a toast and count matching records. The
 * server's JsonObject data is shared with the server, so each read or change of it here is made
 * while synchronized on that object. Tests that add records remove them again in a finally block,
 * so later tests see the same data.
 */
package com.calromex.s3dsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calromex.s3dsoft.PreferredLocation.ConfigurePreferred_location;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.activity.NewUser;
import com.calromex.s3dsoft.activity.OTPPage;
import com.calromex.s3dsoft.activity.TermsActivity;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.ui.fragments.LoginFra;
import com.calromex.s3dsoft.new_.ui.fragments.RegistrationFra;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in, forgot password, register: from Login_Dashboard, against the server. */
public class SignInTest extends AppTest {

    @Test
    public void signInWithOneAccountOpensTheMainScreen() {
        // Set before launch(), so the password check at the end runs with the remembered-sign-in
        // flag on.
        PreferenceManager.getInstance().setBoolean("RememberMe", true);   // signed in before with "remember me"
        Login_Dashboard d = next(launch(), Login_Dashboard.class);
        signIn(d, "john", "secret1");
        next(d, MainActivity.class);
        // 1001 is john's CustomerSK, the same key the forgot-password test counts resets under.
        assertEquals(1001, LoginDetails.getCUSTOMERSK());
        assertEquals("John Carter", LoginDetails.getName());
        assertPasswordNotKept();
    }

    @Test
    public void signInWithTwoAccountsChoosesOneAndConfirmsItsOtp() {
        Login_Dashboard d = next(launch(), Login_Dashboard.class);
        signIn(d, "twins", "secret2");
        // Passing null as the previous dialog accepts any showing dialog that holds the account
        // list.
        Dialog chooser = dialogWith(R.id.shoplocationlist, null);
        // Position 1 is the second account; its row must be laid out for row() to find it.
        View row = row(chooser, 1);
        assertEquals("Calromex Auto Care Airport", text(row, R.id.shoptitle));
        row.performClick();
        // The chooser is passed so that, while it still shows, it is not taken for the
        // confirmation dialog.
        Dialog ask = dialogWith(R.id.submit, chooser);
        // The masked number ends in 0002, the same ending as 5552220002, whose last code is typed
        // below.
        assertTrue(text(ask, R.id.emailid).contains("XXXXXX 0002"));
        ask.findViewById(R.id.submit).performClick();
        OTPPage otp = next(d, OTPPage.class);
        // server.lastOtp returns the code the server issued for that number, so the test types the
        // real code.
        type(otp, R.id.otpedit, server.lastOtp("5552220002"));
        otp.findViewById(R.id.submit_otp).performClick();
        next(otp, MainActivity.class);
        // 1003 is the account picked from row 1, not 1002, which is Alex Morgan in row 0.
        assertEquals(1003, LoginDetails.getCUSTOMERSK());
        assertEquals("Sam Morgan", LoginDetails.getName());
    }

    @Test
    public void forgotPasswordResetsTheAccountTheUserProves() {
        View v = tab(next(launch(), Login_Dashboard.class), LoginFra.class);
        // Counts before and after rather than asserting a fixed total, since resets pile up across
        // tests.
        int john = count("passwordResets", "CustomerSK", "1001");
        type(v, R.id.usernameedit, "john");
        // john has one account, so the reset is sent at once with no chooser.
        expectToast(label("msg_password_sent"), () -> v.findViewById(R.id.forgotpass).performClick());
        assertEquals(john + 1, count("passwordResets", "CustomerSK", "1001"));

        // twins has two accounts, so forgot password now asks the user to pick one.
        type(v, R.id.usernameedit, "twins");
        v.findViewById(R.id.forgotpass).performClick();
        Dialog chooser = dialogWith(R.id.shoplocationlist, null);
        assertEquals(label("Identify_Yourself"), text(chooser, R.id.title));
        View row = row(chooser, 0);
        assertEquals("Alex Morgan", text(row, R.id.customername));
        row.performClick();
        Dialog verify = dialogWith(R.id.verify, chooser);
        int alex = count("passwordResets", "CustomerSK", "1002");
        // A number not on Alex's account is refused and no reset is counted for it.
        type(verify, R.id.mobilenumber, "5552220009");
        expectToast(label("Mobile_not_registered"), () -> verify.findViewById(R.id.verify).performClick());
        // An e-mail address typed in the mobile field proves the account as well.
        type(verify, R.id.mobilenumber, "alex.morgan@mail.example");
        expectToast(label("msg_password_sent"), () -> verify.findViewById(R.id.verify).performClick());
        assertEquals(alex + 1, count("passwordResets", "CustomerSK", "1002"));
    }

    @Test
    public void registrationCreatesACustomerWhoCanThenSignIn() {
        Login_Dashboard d = next(launch(), Login_Dashboard.class);
        String mobile = newMobile(), name = "nina" + mobile, mail = name + "@mail.example";
        OTPPage otp = requestOtp(d, mobile);
        assertEquals(label("Please_enter_the_verification_code_sent_to") + " " + mobile, text(otp, R.id.codetitle));
        type(otp, R.id.otpedit, server.lastOtp(mobile));
        otp.findViewById(R.id.submit_otp).performClick();
        NewUser n = next(otp, NewUser.class);
        EditText phone = n.findViewById(R.id.mobile);
        assertEquals(mobile, phone.getText().toString());
        // The number comes from the OTP step, so the form shows it but does not let it be edited.
        assertFalse(phone.isEnabled());
        type(n, R.id.firstname, "Nina");
        type(n, R.id.lastname, "New");
        type(n, R.id.emailid, mail);
        type(n, R.id.username, name);
        type(n, R.id.ed_password, "pw1");
        type(n, R.id.ed_conf_password, "pw1");

        // The terms link is a ClickableSpan inside this text, so the test calls the first span's
        // onClick rather than tapping the whole view.
        TextView terms = n.findViewById(R.id.single);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        TermsActivity page = next(n, TermsActivity.class);
        assertEquals(label("term_use"), text(page, R.id.tooltitle));
        expectToast(label("msg_mail_sent"), () -> page.findViewById(R.id.terms_mail).performClick());
        // The address is new to this run, so exactly one mail to it means this tap sent it.
        assertEquals(1, count("mails", "To", mail));

        ((CheckBox) n.findViewById(R.id.termscondition)).setChecked(true);
        // Registration goes ahead only with the terms box ticked just above.
        n.findViewById(R.id.register).performClick();
        next(n, ConfigurePreferred_location.class);
        // The success toast is read after the next screen has started.
        assertEquals(label("msg_registration_success"), ShadowToast.getTextOfLatestToast());
        assertEquals("Nina New", LoginDetails.getName());
        assertEquals(1, count("customers", "MobileNo", mobile));
        assertPasswordNotKept();

        // Logging out first makes launch() show the dashboard again instead of a signed-in screen.
        LoginDetails.AppLogout();
        Login_Dashboard again = next(launch(), Login_Dashboard.class);
        signIn(again, name, "pw1");
        // The new customer lands on ConfigurePreferred_location, as after registering, whereas
        // john reaches MainActivity.
        next(again, ConfigurePreferred_location.class);
        assertEquals("Nina New", LoginDetails.getName());
    }

    @Test
    public void signInRefusesEmptyFieldsAndAWrongPassword() {
        Login_Dashboard d = next(launch(), Login_Dashboard.class);
        View v = tab(d, LoginFra.class);
        type(v, R.id.usernameedit, "");
        // An empty user name is refused by both the sign-in and the forgot-password buttons.
        expectToast(label("Enter_Username"), () -> v.findViewById(R.id.signinbtn).performClick());
        expectToast(label("Enter_Username"), () -> v.findViewById(R.id.forgotpass).performClick());
        type(v, R.id.usernameedit, "john");
        expectToast(label("Enter_Password"), () -> v.findViewById(R.id.signinbtn).performClick());
        // secret2 is the twins' password, so it is wrong for john.
        type(v, R.id.password, "secret2");
        expectToast(label("msg_login_failed"), () -> v.findViewById(R.id.signinbtn).performClick());
        // No started activity means a failed sign-in stays on the dashboard.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void registrationRefusesBadMobilesAWrongOtpAndATakenUserName() {
        Login_Dashboard d = next(launch(), Login_Dashboard.class);
        View v = signUpTab(d);
        // Five digits fail the mobile check before the server is asked.
        type(v, R.id.ed_mobile, "55512");
        expectToast(label("mobileno_valid"), () -> v.findViewById(R.id.button).performClick());
        // This number is already on a customer, so the server refuses to send a code.
        type(v, R.id.ed_mobile, "5551234567");
        expectToast(label("msg_already_registered"), () -> v.findViewById(R.id.button).performClick());

        String mobile = newMobile();
        OTPPage otp = requestOtp(d, mobile);
        // Types a code that cannot match: if the server's code is 1234 it types 4321, otherwise
        // 1234.
        type(otp, R.id.otpedit, "1234".equals(server.lastOtp(mobile)) ? "4321" : "1234");
        expectToast(label("OTP_you_entered_incorrect"), () -> otp.findViewById(R.id.submit_otp).performClick());
        assertNull(shadowOf(otp).getNextStartedActivity());
        // Resending issues a fresh code, which is why lastOtp is read again after it.
        expectToast(label("otp_success") + " " + label("By_Sms"), () -> otp.findViewById(R.id.resendoperate).performClick());
        type(otp, R.id.otpedit, server.lastOtp(mobile));
        otp.findViewById(R.id.submit_otp).performClick();

        NewUser n = next(otp, NewUser.class);
        EditText user = n.findViewById(R.id.username);
        // The user-name check runs when focus leaves the field, so the field is focused first and
        // focus then moved to firstname.
        user.requestFocus();
        user.setText("john");
        expectToast(label("Sorry") + ", john " + label("is_already_taken"), () -> n.findViewById(R.id.firstname).requestFocus());
        // A taken name is cleared from the field as well as reported.
        assertEquals("", user.getText().toString());
    }

    @Test
    public void forgotPasswordWithThreeAccountsOffersAllThree() {
        // The random suffix makes the three accounts the only ones with this user name.
        String name = "trio" + new Random().nextInt(1000000);
        JsonObject[] added = new JsonObject[3];
        JsonArray customers;
        synchronized (server.data()) {
            customers = server.data().getAsJsonArray("customers");
            for (int i = 0; i < 3; i++) {
                added[i] = new JsonObject();
                added[i].addProperty("UserName", name);
                // ShopSK 221, 222 and 223 give each account its own shop.
                added[i].addProperty("ShopSK", String.valueOf(221 + i));
                added[i].addProperty("FirstName", "Trio" + i);
                customers.add(added[i]);
            }
        }
        // The finally block removes the three records even when an assertion fails.
        try {
            View v = tab(next(launch(), Login_Dashboard.class), LoginFra.class);
            type(v, R.id.usernameedit, name);
            v.findViewById(R.id.forgotpass).performClick();
            Dialog chooser = dialogWith(R.id.shoplocationlist, null);
            // One row per account sharing the name, so all three are offered.
            assertEquals(3, ((RecyclerView) chooser.findViewById(R.id.shoplocationlist)).getAdapter().getItemCount());
        } finally {
            synchronized (server.data()) {
                for (JsonObject c : added) customers.remove(c);
            }
        }
    }

    // ------------------------------------------------------------------------------------------

    private static View tab(Login_Dashboard d, Class<? extends Fragment> type) {
        // Finds the dashboard fragment of the given type and returns its view, failing the test if
        // none is attached.
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The user taps the sign-up tab. */
    private static View signUpTab(Login_Dashboard d) {
        ((TabLayout) d.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();
        // Idling the main looper lets the tab switch attach the registration fragment before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return tab(d, RegistrationFra.class);
    }

    /**
     * Enters the mobile on the sign-up tab, asks for a code and returns the OTP screen that opens.
     */
    private static OTPPage requestOtp(Login_Dashboard d, String mobile) {
        View v = signUpTab(d);
        type(v, R.id.ed_mobile, mobile);
        v.findViewById(R.id.button).performClick();
        return next(d, OTPPage.class);
    }

    private static void signIn(Login_Dashboard d, String user, String password) {
        View v = tab(d, LoginFra.class);
        type(v, R.id.usernameedit, user);
        type(v, R.id.password, password);
        v.findViewById(R.id.signinbtn).performClick();
    }

    /** The password is kept nowhere, and the "Password" key still holds the label that hints it. */
    private static void assertPasswordNotKept() {
        // The default " " differs from the label, so an absent key would fail too.
        assertEquals(label("Password"), PreferenceManager.getInstance().getString("Password", " "));
        // Constants.LOGIN preferences are opened in mode 0, private to the app.
        assertNull(app().getSharedPreferences(Constants.LOGIN, 0).getString("password", null));
    }

    private static String newMobile() {
        // nextInt gives 0 to 8999999, so the suffix is 1000000 to 9999999 and the number always
        // has ten digits; e.g. 234567 gives 5561234567.
        return "556" + (1000000 + new Random().nextInt(9000000));
    }

    /**
     * Accepts a View, a Dialog or an Activity as the root and sets the EditText with that id below
     * it.
     */
    private static void type(Object root, int id, String text) {
        EditText e = root instanceof View ? ((View) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        e.setText(text);
    }

    /**
     * Same lookup as type, returning the TextView's text as a string.
     */
    private static String text(Object root, int id) {
        TextView t = root instanceof View ? ((View) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return t.getText().toString();
    }

    /** The dialog (not the progress HUD) that shows after the given one, holding the view. */
    private static Dialog dialogWith(int id, Dialog after) {
        // Waits until the latest dialog is new, showing and holds the view; the id test skips the
        // progress HUD and the after test skips the previous dialog.
        idleUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest != after && latest.isShowing() && latest.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The tappable row at that position of a dialog's list. */
    private static View row(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.shoplocationlist);
        // The click goes to parentlayout inside the item view, so that inner view is returned.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.parentlayout);
    }

    private static void expectToast(String expected, Runnable action) {
        // Resetting first keeps an earlier toast from satisfying the wait below.
        ShadowToast.reset();
        action.run();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static int count(String table, String field, String value) {
        int n = 0;
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray(table)) {
                JsonElement f = e.getAsJsonObject().get(field);
                // Missing or JSON-null fields are skipped, and values are compared as strings, so
                // a numeric 1001 matches "1001".
                if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) n++;
            }
        }
        return n;
    }
}
