/*
 * Stand-in for the shop's backend, which can't be had: the account side of the replacement
 * server. Sign-in (one customer or a chooser), OTPs by SMS (random 4-digit codes, checked on
 * confirmation), registration with a unique user name, forgot and change password, the session
 * check (Registration/LoginReturn), preferred locations, profile photo and options, devices,
 * languages and labels, the app version, notification logs and counts, and the terms / privacy
 * pages.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static shopserver.ShopServer.*;

/**
 * Serves the account endpoints of the shop server by binding route names to handlers that read
 * request fields through Req and read or change rows in the server's tables (customers, otps,
 * devices, passwordResets, mails, notificationLogs). Registration needs calls in this order:
 * SendTempOTP stores a SENT code, ConfirmTempOTP marks the newest code for that number CONFIRMED,
 * and Create3dsoftCustomer accepts only that CONFIRMED code and then marks it USED. Sign-in, the
 * session check and registration record the device through device(...) and answer with
 * srv.loginReturn. The language list, label switching and the notification count share the
 * languages(...) builder and compare the client's LanguageDate with the stored one.
 */
final class Accounts {
    private final ShopServer srv;

    private Accounts(ShopServer srv) {
        this.srv = srv;
    }

    /**
     * One handler instance serves every instance route; the app version and the three static pages
     * are lambdas that use no instance state.
     */
    static void register(ShopServer srv) {
        Accounts a = new Accounts(srv);
        srv.route("Registration/NewLoginValidation", a::login);
        srv.route("Registration/SendOTP", a::sendOtp);
        srv.route("Registration/SendTempOTP", a::sendTempOtp);
        srv.route("Registration/ConfirmTempOTP", a::confirmOtp);
        srv.route("Registration/ForgotPassword", a::forgotPassword);
        srv.route("Registration/ChangePassword", a::changePassword);
        srv.route("Registration/LoginReturn", a::loginReturn);
        srv.route("ManageCustomers/IsUniqueCustomerID", a::uniqueUserName);
        srv.route("ManageCustomers/Create3dsoftCustomer", a::createCustomer);
        srv.route("ManageCustomers/PreferredLocation", a::preferredLocation);
        srv.route("ManageCustomers/UpdateImage", a::updateImage);
        srv.route("ManageCustomers/RemoveCustomerDeviceData", a::removeDevice);
        srv.route("ManageCustomers/SendTermsPrivacyEmail", a::sendTermsMail);
        srv.route("Customer/GetProfilePageOptions", a::profileOptions);
        srv.route("Locales/ListOfLanguage", a::listOfLanguage);
        srv.route("Locales/ListOfContentByLocale", a::contentByLocale);
        srv.route("app/version", q -> {
            JsonObject r = reply("Success", "msg_success");
            // The version string comes from the AndroidVersion setting, nested under AppVersion
            // with the key Tdsoft.
            r.add("AppVersion", obj("Tdsoft", srv.setting("AndroidVersion")));
            return r;
        });
        srv.route("NotificationLogs/GetListOfNotificationLogsLabel", a::notificationLogs);
        srv.route("NotificationLogs/GetNotificationLogCount", a::notificationCount);
        srv.route("NotificationLogs/MarkNotificationAsRead", a::markRead);
        srv.route("Pages/Terms", q -> page("Terms of use", "Use of the app is subject to the shop's service terms."));
        srv.route("Pages/Privacy", q -> page("Privacy policy", "The shop keeps your data only to serve your vehicles."));
        srv.route("Pages/Recalls", q -> page("Recalls", "Check the manufacturer's recall list for your vehicle."));
    }

    // ------------------------------------------------------------------------------------------
    // Sign-in and OTP

    private List<JsonObject> byUserName(String userName, String shopSk) {
        // The requested name is trimmed and compared case-insensitively with the stored name as
        // stored, only within the shop family of shopSk; rows whose IsActive is N in any case are
        // dropped, and any other IsActive value counts as active.
        return srv.rows("customers", c -> str(c, "UserName").equalsIgnoreCase(userName.trim())
                && srv.sameFamily(str(c, "ShopSK"), shopSk) && !"N".equalsIgnoreCase(str(c, "IsActive")));
    }

    /**
     * One user name can exist at several shops of the family, so every active match whose password
     * equals the request's (plain equals) is collected. With exactly one match, LoginReturn is
     * built for that customer and its device is recorded. With two or more, it is built from null
     * and CustomerList lets the app choose; for example, two matches give CustomerCount "2" and no
     * device record. EmailID always comes from the first match, and ParentShopSK defaults to 221.
     */
    private JsonObject login(Req q) {
        String user = q.s("UserName", ""), pass = q.s("Password");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : byUserName(user, q.s("ParentShopSK", "221"))) {
            if (str(c, "Password").equals(pass)) found.add(c);
        }
        if (found.isEmpty()) return reply("FAILED", "msg_login_failed");
        JsonObject lr = srv.loginReturn(found.size() == 1 ? found.get(0) : null);
        lr.addProperty("CustomerCount", String.valueOf(found.size()));
        lr.addProperty("EmailID", str(found.get(0), "EmailID"));
        JsonArray list = new JsonArray();
        for (JsonObject c : found) {
            JsonObject shop = srv.shop(str(c, "ShopSK"));
            JsonObject row = pick(c, "CustomerSK", "ShopSK", "MobileNo", "EmailID");
            row.addProperty("ShopName", str(shop, "ShopName"));
            row.addProperty("Address", srv.address(shop));
            row.addProperty("Logo", str(shop, "Logo"));
            row.addProperty("countryCode", str(c, "CountryCode"));
            row.addProperty("CountryCode", str(c, "CountryCode"));
            list.add(row);
        }
        lr.add("CustomerList", list);
        if (found.size() == 1) {
            // DeviceData is read only for a single match; without a DeviceID key the device ID
            // passed on is null.
            JsonObject d = q.o("DeviceData");
            device(found.get(0), d.has("DeviceID") ? str(d, "DeviceID") : null, str(d, "DeviceType"), str(d, "LangCode"));
        }
        JsonObject r = reply("SUCCESS", "msg_login_success");
        r.add("LoginReturn", lr);
        return r;
    }

    /** Issues a random 4-digit OTP for a mobile number; only the latest one per number counts. */
    private void issueOtp(String mobile, String countryCode, String customerSk, String purpose, String option) {
        // Each call appends a new row and never touches earlier ones; older rows stay SENT, but
        // latestOtp only sees the newest row for a number, so a resend supersedes the previous
        // code. OTPOption defaults to SMS.
        JsonObject o = obj("MobileNo", mobile, "CountryCode", countryCode, "OTP", srv.newOtp(), "CustomerSK", customerSk,
                "Purpose", purpose, "OTPOption", option == null ? "SMS" : option, "Issued", nowUtc(), "Status", "SENT");
        srv.insert("otps", o);
    }

    /**
     * Walks all otps rows and keeps the last match in the order srv.rows returns them, comparing
     * the digits() form of each stored number with mobile, which callers already pass through
     * digits().
     */
    private JsonObject latestOtp(String mobile) {
        JsonObject last = null;
        for (JsonObject o : srv.rows("otps")) if (digits(str(o, "MobileNo")).equals(mobile)) last = o;
        return last;
    }

    /**
     * CustomerSK is added only when non-null: sendOtp omits it, while sendTempOtp sends the
     * customer's key or "0" for a number with no account.
     */
    private JsonObject otpReply(String msg, String display, String mobile, String customerSk) {
        JsonObject r = reply(msg, display);
        r.addProperty("OTP", "");          // the code travels by SMS only (ShopServer.lastOtp)
        r.addProperty("Mobile", mobile);
        if (customerSk != null) r.addProperty("CustomerSK", customerSk);
        return r;
    }

    /**
     * Sends to NewMobileNo when given, else to the customer's stored number, and rejects a
     * digits() form shorter than 7 characters. The code is bound to this customer as a LOGIN OTP,
     * with the country code defaulting to the customer's.
     */
    private JsonObject sendOtp(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        if (c == null) return reply("FAILED", "customer_not_found");
        String mobile = digits(q.s("NewMobileNo", str(c, "MobileNo")));
        if (mobile.length() < 7) return otpReply("INVALID", "mobileno_valid", mobile, null);
        issueOtp(mobile, q.s("countryCode", str(c, "CountryCode")), str(c, "CustomerSK"), "LOGIN", q.s("OTPOption"));
        return otpReply("SUCCESS", "msg_otp_sent", mobile, null);
    }

    /**
     * A positive CustomerSK that resolves to a customer is a sign-in resend, and the code is bound
     * to that customer. Otherwise, a number already held by any customer, in any shop, gets
     * ALREADY_REGISTERED and nothing is issued. Otherwise, a REGISTER code with CustomerSK "0" is
     * issued, with the country code defaulting to "1". A positive CustomerSK that resolves to
     * nobody falls through to the registration checks.
     */
    private JsonObject sendTempOtp(Req q) {
        String mobile = digits(q.s("MobileNo"));
        if (mobile.length() < 7) return otpReply("INVALID", "mobileno_valid", mobile, "0");
        JsonObject c = q.n("CustomerSK") > 0 ? srv.customer(q.s("CustomerSK")) : null;
        if (c != null) {   // a resend during sign-in
            issueOtp(mobile, q.s("countryCode", str(c, "CountryCode")), str(c, "CustomerSK"), "LOGIN", q.s("OTPOption"));
            return otpReply("SUCCESS", "msg_otp_sent", mobile, str(c, "CustomerSK"));
        }
        if (!srv.rows("customers", x -> digits(str(x, "MobileNo")).equals(mobile)).isEmpty()) {
            return otpReply("ALREADY_REGISTERED", "msg_already_registered", mobile, "0");
        }
        issueOtp(mobile, q.s("countryCode", "1"), "0", "REGISTER", q.s("OTPOption"));
        return otpReply("SUCCESS", "msg_otp_sent", mobile, "0");
    }

    /**
     * Only the newest code for the number is checked, and it must still be SENT, so a code
     * confirms once and a superseded code fails even when its digits are right. On success the row
     * becomes CONFIRMED, which createCustomer requires. When the code's CustomerSK resolves to a
     * customer, that customer is marked OTP-verified and its MobileNo is replaced by the confirmed
     * number; otherwise the details are blank and only Mobile is filled.
     */
    private JsonObject confirmOtp(Req q) {
        String mobile = digits(q.s("MobileNo"));
        JsonObject o = latestOtp(mobile);
        if (o == null || !"SENT".equals(str(o, "Status")) || !str(o, "OTP").equals(q.s("OTP", ""))) {
            return reply("INVALID", "OTP_you_entered_incorrect");
        }
        o.addProperty("Status", "CONFIRMED");
        JsonObject c = srv.customer(str(o, "CustomerSK"));
        JsonObject details = new JsonObject();
        JsonObject data = new JsonObject();
        if (c != null) {
            c.addProperty("IsOTPVerified", "Y");
            c.addProperty("MobileNo", mobile);
            details = pick(c, "FirstName", "LastName", "HomePhoneNo", "CustomerPartnerID");
            details.addProperty("Email", str(c, "EmailID"));
            data.addProperty("CustomerSK", str(c, "CustomerSK"));
            data.addProperty("ShopSK", str(c, "ShopSK"));
        } else {
            for (String k : new String[]{"FirstName", "LastName", "HomePhoneNo", "CustomerPartnerID", "Email"}) {
                details.addProperty(k, "");
            }
            data.addProperty("CustomerSK", "");
            data.addProperty("ShopSK", "");
        }
        details.addProperty("Mobile", mobile);
        data.add("CustomerDetails", details);
        data.addProperty("TermsURL", srv.setting("TermsURL"));
        data.addProperty("PolicyURL", srv.setting("PrivacyURL"));
        JsonObject r = reply("Success", "msg_otp_verified");
        r.add("CustomerData", data);
        return r;
    }

    /**
     * Lists every active account with that user name in the family (ParentShopSK defaults to 221);
     * a positive CustomerSK narrows the list to that account. A reset row with a random UUID token
     * is written only when exactly one account remains. It is addressed to the EmailID, or to the
     * MobileNo when EmailID is blank. With several accounts the reply only lists them, and a
     * repeat call carrying one of their CustomerSK values reaches the single-account path.
     */
    private JsonObject forgotPassword(Req q) {
        List<JsonObject> found = byUserName(q.s("UserName", ""), q.s("ParentShopSK", "221"));
        if (q.n("CustomerSK") > 0) found.removeIf(c -> !same(str(c, "CustomerSK"), q.s("CustomerSK")));
        if (found.isEmpty()) return reply("FAILED", "customer_not_found");
        JsonObject fp = new JsonObject();
        fp.addProperty("CustomerCount", String.valueOf(found.size()));
        JsonArray list = new JsonArray();
        for (JsonObject c : found) {
            JsonObject shop = srv.shop(str(c, "ShopSK"));
            JsonObject row = pick(c, "CustomerSK", "MobileNo", "EmailID", "AllowSMS", "ProfileImage");
            row.addProperty("CustomerName", join(" ", str(c, "FirstName"), str(c, "LastName")));
            row.addProperty("ShopName", str(shop, "ShopName"));
            row.addProperty("Address", srv.address(shop));
            list.add(row);
        }
        fp.add("CustomerList", list);
        String display = "msg_success";
        if (found.size() == 1) {   // one account: send it a reset link
            JsonObject c = found.get(0);
            String to = blank(str(c, "EmailID")) ? str(c, "MobileNo") : str(c, "EmailID");
            srv.insert("passwordResets", obj("CustomerSK", str(c, "CustomerSK"), "SentTo", to,
                    "Token", UUID.randomUUID().toString(), "Date", nowUtc()));
            display = "msg_password_sent";
        }
        JsonObject r = reply("Success", display);
        r.add("ForgotPassword", fp);
        return r;
    }

    /**
     * Checks run in order: the customer exists, OldPassword equals the stored one exactly, and
     * NewPassword is not blank; only then is the password replaced, as given, without trimming.
     */
    private JsonObject changePassword(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        if (c == null) return reply("FAILED", "customer_not_found");
        if (!str(c, "Password").equals(q.s("OldPassword"))) return reply("INVALID", "msg_old_password_wrong");
        if (blank(q.s("NewPassword"))) return reply("INVALID", "Enter_Password");
        c.addProperty("Password", q.s("NewPassword"));
        return reply("Success", "msg_password_changed");
    }

    /** The session check at launch and after an OTP: settings, force-update flags and the profile. */
    private JsonObject loginReturn(Req q) {
        JsonObject r;
        // A missing or non-positive CustomerSK gets a LoginReturn built from null. An unknown or
        // deactivated customer gets SIGNOUT. Otherwise a non-blank LangCode updates the customer's
        // locale, and the device is recorded before the profile is returned.
        if (q.n("CustomerSK") <= 0) {
            r = reply("Success", "msg_success");
            r.add("LoginReturn", srv.loginReturn(null));
            return r;
        }
        JsonObject c = srv.customer(q.s("CustomerSK"));
        if (c == null || "N".equalsIgnoreCase(str(c, "IsActive"))) return reply("SIGNOUT", "msg_signout");
        if (!blank(q.s("LangCode"))) c.addProperty("LocaleCode", srv.locale(q.s("LangCode")));
        device(c, q.s("DeviceID"), q.s("DeviceType"), q.s("LangCode"));
        r = reply("Success", "msg_success");
        r.add("LoginReturn", srv.loginReturn(c));
        return r;
    }

    /**
     * Upserts by DeviceID alone: an existing row is reassigned to the given customer, so a phone
     * that signs into another account moves to it. A blank ID records nothing. DeviceType defaults
     * to Android, a blank LangCode keeps the stored one, and the row is set active again.
     */
    private void device(JsonObject c, String deviceId, String type, String lang) {
        if (blank(deviceId)) return;
        JsonObject d = srv.find("devices", "DeviceID", deviceId);
        if (d == null) {
            d = srv.insert("devices", obj("CustomerDeviceDataSK", srv.nextSk("devices", "CustomerDeviceDataSK"),
                    "DeviceID", deviceId, "DateCreated", nowUtc()));
        }
        d.addProperty("CustomerSK", str(c, "CustomerSK"));
        d.addProperty("DeviceType", blank(type) ? "Android" : type);
        if (!blank(lang)) d.addProperty("LangCode", lang);
        d.addProperty("IsActive", "Y");
    }

    // ------------------------------------------------------------------------------------------
    // Registration and profile

    private JsonObject uniqueUserName(Req q) {
        // Uses the same match as sign-in within the family of ShopSK (default 221): a stored "bob"
        // makes " Bob " taken, since the request is trimmed and case is ignored. Inactive accounts
        // are skipped, so their names count as free.
        String name = q.s("NewCustomerID");
        if (blank(name)) return reply("INVALID", "Enter_Username");
        if (!byUserName(name, q.s("ShopSK", "221")).isEmpty()) return reply("Already", "is_already_taken");
        return reply("Success", "msg_username_available");
    }

    /**
     * Checks run in order: required fields, then the newest OTP for the number must be CONFIRMED
     * and equal to the OTP sent again here, then the user name must be free in the family, then
     * the number must not be held by any customer in any shop. The row is inserted and the OTP
     * marked USED only after all checks pass, so a failed attempt leaves the confirmed code usable
     * and a success cannot be replayed. The country code comes from the OTP row, not the request.
     */
    private JsonObject createCustomer(Req q) {
        String mobile = digits(q.s("MobileNo"));
        String shopSk = q.s("ShopSK", "221");
        if (blank(q.s("UserName")) || blank(q.s("Password")) || blank(q.s("FirstName")) || mobile.isEmpty()) {
            return reply("Failed", "msg_invalid_request");
        }
        JsonObject o = latestOtp(mobile);
        if (o == null || !"CONFIRMED".equals(str(o, "Status")) || !str(o, "OTP").equals(q.s("OTP", ""))) {
            return reply("Failed", "OTP_you_entered_incorrect");
        }
        if (!byUserName(q.s("UserName"), shopSk).isEmpty()) return reply("Failed", "is_already_taken");
        if (!srv.rows("customers", x -> digits(str(x, "MobileNo")).equals(mobile)).isEmpty()) {
            return reply("Failed", "msg_already_registered");
        }
        // CustomerID is derived from the new key; a key "57" gives "C57".
        String sk = srv.nextSk("customers", "CustomerSK");
        JsonObject c = obj("CustomerSK", sk, "ShopSK", shopSk, "UserName", q.s("UserName").trim(), "Password", q.s("Password"),
                "FirstName", q.s("FirstName", ""), "LastName", q.s("LastName", ""), "EmailID", q.s("EmailID", ""),
                "MobileNo", mobile, "CountryCode", str(o, "CountryCode"), "HomePhoneNo", q.s("HomePhoneNo", ""),
                "CustomerID", "C" + sk, "CustomerPartnerID", q.s("CustomerPartnerID", ""), "IsOTPVerified", "Y",
                "PreferredLocation", "", "ProfileImage", "", "LocaleCode", srv.locale(q.s("LangCode")),
                "AllowSMS", "Y", "IsActive", "Y", "DateCreated", nowUtc());
        srv.insert("customers", c);
        o.addProperty("Status", "USED");
        device(c, q.s("DeviceID"), q.s("DeviceType"), q.s("LangCode"));
        JsonObject r = reply("SUCCESS", "msg_registration_success");
        r.add("LoginReturn", srv.loginReturn(c));
        return r;
    }

    /**
     * PreferredLocation is a comma-separated list of shop keys. Blank entries are skipped, and
     * each key, trimmed, must be a known shop in the customer's family. Duplicates keep their
     * first position, so "12, 15,12," saves "12,15". One bad key rejects the whole list without
     * saving, and an empty result is rejected too.
     */
    private JsonObject preferredLocation(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        if (c == null) return reply("FAILED", "customer_not_found");
        List<String> keep = new ArrayList<>();
        for (String sk : q.s("PreferredLocation", "").split(",")) {
            if (blank(sk)) continue;
            if (srv.shop(sk.trim()) == null || !srv.sameFamily(sk.trim(), str(c, "ShopSK"))) {
                return reply("INVALID", "choose_one_location");
            }
            if (!keep.contains(sk.trim())) keep.add(sk.trim());
        }
        if (keep.isEmpty()) return reply("INVALID", "choose_one_location");
        c.addProperty("PreferredLocation", String.join(",", keep));
        return reply("Success", "msg_location_saved");
    }

    private JsonObject updateImage(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        if (c == null) return reply("FAILED", "customer_not_found");
        // The posted ImageData is saved under the profile area keyed by the customer; a null URL
        // is reported as Image_nt_found and leaves the stored image unchanged.
        String url = Tools.saveMedia(srv, "profile", str(c, "CustomerSK"), q.s("ImageData"), "image/jpeg");
        if (url == null) return reply("INVALID", "Image_nt_found");
        c.addProperty("ProfileImage", url);
        JsonObject r = reply("Success", "msg_profile_image_saved");
        r.addProperty("Image", url);
        return r;
    }

    private JsonObject removeDevice(Req q) {
        String cust = q.s("CustomerSK"), id = q.s("DeviceID");
        // Without a DeviceID, every device row of the customer is removed; with one, only that
        // device is removed. The reply is SUCCESS even when nothing matched.
        for (JsonObject d : srv.where("devices", "CustomerSK", cust)) {
            if (blank(id) || str(d, "DeviceID").equals(id)) srv.remove("devices", d);
        }
        return reply("SUCCESS", "msg_signed_out");
    }

    private JsonObject sendTermsMail(Req q) {
        String to = q.s("Email", "");
        // The only check is that Email contains "@"; the mail is recorded as a mails row, and
        // nothing in this class sends it.
        if (!to.contains("@")) return reply("INVALID", "Enter_valid_email");
        srv.insert("mails", obj("Kind", q.s("Type", "terms"), "To", to, "Name", q.s("Name", ""),
                "ShopSK", q.s("ShopSK", ""), "Date", nowUtc()));
        return reply("Success", "msg_mail_sent");
    }

    /**
     * Each stored option row is deep-copied so that Value is attached to the copy, not the table
     * row, and one Value object is shared by all copies. An unknown CustomerSK is not rejected;
     * the name then becomes empty.
     */
    private JsonObject profileOptions(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        JsonObject value = obj("ProfileImage", str(c, "ProfileImage"), "AppCurrentVersion", srv.setting("AndroidVersion"),
                "CustomerName", c == null ? "" : join(" ", str(c, "FirstName"), str(c, "LastName")),
                "AppName", srv.setting("AppName"));
        JsonArray opts = new JsonArray();
        for (JsonObject o : srv.rows("profileOptions")) {
            JsonObject row = o.deepCopy();
            row.add("Value", value);
            opts.add(row);
        }
        JsonObject r = reply("Success", "msg_success");
        r.add("ProfileOptions", opts);
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // Languages and labels

    /** The language reply: the list, the chosen locale and its labels (Android map as a JSON string). */
    private JsonObject languages(String locale, boolean changed) {
        JsonObject r = reply("Success", "msg_success");
        r.addProperty("SelectedLanguage", locale);
        r.addProperty("IsLangaugeChanged", changed);
        JsonObject labels = srv.seedObject("labels");
        // A locale with no labels of its own gets the en_US labels.
        r.addProperty("LanguageLabelsAndroid", GSON.toJson(labels.has(locale) ? labels.get(locale) : labels.get("en_US")));
        JsonObject ll = new JsonObject();
        ll.addProperty("LanguageDate", text(srv.data().get("LanguageDate")));
        JsonObject extra = srv.seedObject("languageLabels");
        // Extra labels for the locale are copied key by key beside LanguageDate; a locale without
        // extras gets only LanguageDate.
        if (extra.has(locale)) {
            for (String k : extra.getAsJsonObject(locale).keySet()) ll.add(k, extra.getAsJsonObject(locale).get(k));
        }
        r.add("LanguageLabels", ll);
        JsonArray list = new JsonArray();
        for (JsonObject l : srv.rows("languages")) list.add(pick(l, "code", "name", "flag", "lang_direction"));
        r.add("Language", list);
        return r;
    }

    private JsonObject listOfLanguage(Req q) {
        String date = text(srv.data().get("LanguageDate"));
        // Any difference between the client's LanguageDate and the stored one counts as changed,
        // including a client that sends none.
        return languages(srv.locale(q.s("DefaultLanguage")), !date.equals(q.s("LanguageDate", "")));
    }

    /**
     * Switching language updates the device row's LangCode and, through that row, the owning
     * customer's LocaleCode; an unknown or missing DeviceID changes nothing, and the reply always
     * reports changed as true.
     */
    private JsonObject contentByLocale(Req q) {
        String loc = srv.locale(q.s("LangCode"));
        JsonObject d = blank(q.s("DeviceID")) ? null : srv.find("devices", "DeviceID", q.s("DeviceID"));
        if (d != null) {
            d.addProperty("LangCode", loc);
            JsonObject c = srv.customer(str(d, "CustomerSK"));
            if (c != null) c.addProperty("LocaleCode", loc);
        }
        return languages(loc, true);
    }

    // ------------------------------------------------------------------------------------------
    // Notification logs

    private List<JsonObject> logs(String customerSk) {
        // Ordered newest first by comparing UTCDate as strings, in descending order.
        List<JsonObject> r = srv.where("notificationLogs", "CustomerSK", customerSk);
        r.sort((a, b) -> str(b, "UTCDate").compareTo(str(a, "UTCDate")));
        return r;
    }

    private JsonObject notificationLogs(Req q) {
        JsonObject r = reply("Success", "msg_success");
        r.add("ListOfNotificationLogs", list(logs(q.s("CustomerSK"))));
        return r;
    }

    /**
     * Unread means IsRead equal to N in any case, so logs with any other value count as read.
     * Besides the count, the reply carries the family's location count, the parent shop, StartDay,
     * a fresh LoginReturn and the vehicle colours. When LanguageDate differs, the full languages
     * reply is reused without its Language list; otherwise a plain reply is used. Either way,
     * IsLangaugeChanged and SelectedLanguage are then set here.
     */
    private JsonObject notificationCount(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        if (c == null) return reply("FAILED", "customer_not_found");
        long unread = logs(str(c, "CustomerSK")).stream().filter(l -> "N".equalsIgnoreCase(str(l, "IsRead"))).count();
        String date = text(srv.data().get("LanguageDate"));
        boolean changed = !date.equals(q.s("LanguageDate", ""));
        JsonObject r = changed ? languages(srv.locale(q.s("LocaleCode", str(c, "LocaleCode"))), true) : reply("Success", "msg_success");
        r.remove("Language");
        r.addProperty("IsLangaugeChanged", changed);
        r.addProperty("SelectedLanguage", srv.locale(q.s("LocaleCode", str(c, "LocaleCode"))));
        r.addProperty("Count", String.valueOf(unread));
        r.addProperty("LocationCount", String.valueOf(srv.family(str(c, "ShopSK")).size()));
        r.addProperty("LocationSK", srv.parentOf(str(c, "ShopSK")));
        r.addProperty("StartDay", srv.setting("StartDay"));
        JsonObject lr = srv.loginReturn(c);
        lr.addProperty("Status", true);
        r.add("LoginReturn", lr);
        // The colour table is deep-copied so the reply does not share the stored table.
        r.add("VehicleColors", srv.table("vehicleColors").deepCopy());
        return r;
    }

    /**
     * A positive NotificationLogSK marks that one log; otherwise every log of CustomerSK is
     * marked. n counts every match, including logs already read, so NO_REC_FOUND means no log
     * matched at all.
     */
    private JsonObject markRead(Req q) {
        int n = 0;
        for (JsonObject l : srv.rows("notificationLogs")) {
            boolean hit = q.n("NotificationLogSK") > 0 ? same(str(l, "NotificationLogSK"), q.s("NotificationLogSK"))
                    : same(str(l, "CustomerSK"), q.s("CustomerSK"));
            if (hit) {
                l.addProperty("IsRead", "Y");
                n++;
            }
        }
        return n == 0 ? reply("NO_REC_FOUND", "msg_not_found") : reply("Success", "msg_success");
    }

    /**
     * Wraps the given text in a minimal HTML page and returns UTF-8 bytes with an HTML content
     * type, so these routes answer with a page rather than a JSON reply.
     */
    private static Bytes page(String title, String body) {
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
        return new Bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
