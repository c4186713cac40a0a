/*
 * Stand-in for the shop's backend, which can't be had: the shop and booking side of the
 * replacement server. Shops and branches (preferred flags, offer counts, unread chat counts),
 * opening hours, offers, jobs and packages, FAQ, appointments (list by status, service history,
 * dates, advisors and free hours, book, edit, cancel, approve, rate).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static shopserver.ShopServer.*;

final class Bookings {
    private static final List<String> CLOSED = Arrays.asList("DLVD", "CNLD", "MISSED");
    private final ShopServer srv;

    private Bookings(ShopServer srv) {
        this.srv = srv;
    }

    static void register(ShopServer srv) {
        Bookings b = new Bookings(srv);
        srv.route("ManageShops/ListOfShopAndBranches", b::shops);
        srv.route("ShopOpeningHours/GetShopOpenHoursWithAddress", b::openingHours);
        srv.route("Offers/ListOfOffers", b::listOfOffers);
        srv.route("Offers/GetOffers", b::offersOnDate);
        srv.route("Offers/CustomerOfferStatistic", q -> {
            srv.insert("offerStats", obj("OfferSK", q.s("OfferSK"), "CustomerSK", q.s("CustomerSK"), "Date", nowUtc()));
            return reply("Success", "msg_success");
        });
        srv.route("Jobs/GetJobAndPackageData", b::jobs);
        srv.route("Faq/ListOfFaqByCategory", b::faqByCategory);
        srv.route("FAQ/FAQListForShop", b::faqList);
        srv.route("Appointments/AppointmentsOfACustomer", b::appointments);
        srv.route("Appointments/AppointmentForVehicle", b::serviceHistory);
        srv.route("Appointments/GetAppointmentBySK", b::appointmentBySk);
        srv.route("Appointments/AddAppointment", q -> b.save(q, false));
        srv.route("Appointments/ModifyAppointment", q -> b.save(q, true));
        srv.route("Appointments/CancelAppointment", b::cancel);
        srv.route("Appointments/GetAppointmentDatesList", b::dates);
        srv.route("Appointments/GetServiceAdvisorAvailability", b::advisors);
        srv.route("Appointments/GetAppointmentHoursList", b::hours);
        srv.route("Customer/GetApprovalAppointmentsbyCustomerSK", b::approvals);
        srv.route("Customer/CustomerStatusApproval", b::approve);
        srv.route("Customer/AppRating", b::rate);
    }

    // ------------------------------------------------------------------------------------------
    // Shops, hours, offers, jobs, FAQ

    private JsonObject shops(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        String shopSk = q.s("ShopSK", c == null ? "221" : str(c, "ShopSK"));
        List<String> preferred = Arrays.asList(str(c, "PreferredLocation").split(","));
        JsonArray list = new JsonArray();
        for (JsonObject s : srv.family(shopSk)) {
            String sk = str(s, "ShopSK");
            JsonObject row = s.deepCopy();
            row.addProperty("Address", srv.address(s));
            row.addProperty("IsPreferredLocation", preferred.contains(sk) ? "1" : "0");
            row.addProperty("OfferCount", String.valueOf(offers(sk, today()).size()));
            row.addProperty("UnReadAMM", String.valueOf(c == null ? 0 : Tools.unreadChats(srv, str(c, "CustomerSK"), sk)));
            row.addProperty("TermsURL", srv.setting("TermsURL"));
            row.addProperty("PrivacyURL", srv.setting("PrivacyURL"));
            list.add(row);
        }
        if (list.size() == 0) return reply("NO_REC_FOUND", "msg_not_found");
        JsonObject r = reply("Success", "msg_success");
        r.add("ShopAndBranchList", list);
        r.addProperty("PreferredLocation", str(c, "PreferredLocation"));
        return r;
    }

    private JsonObject shopHours(String shopSk, String day) {
        for (JsonObject h : srv.where("shopHours", "ShopSK", shopSk)) if (str(h, "Day").equalsIgnoreCase(day)) return h;
        return null;
    }

    private JsonObject openingHours(Req q) {
        JsonObject s = srv.shop(q.s("ShopSK"));
        if (s == null) return reply("NO_REC_FOUND", "msg_not_found");
        JsonObject addr = pick(s, "WebURL", "EMailID", "AddressSK", "ShopName", "Country", "ZipCode", "City", "State",
                "OfficePhone", "AddressLine1", "AddressLine2");
        addr.addProperty("AddressType", "Office");
        addr.addProperty("SKofAddressType", str(s, "ShopSK"));
        JsonArray hours = new JsonArray();
        for (JsonObject h : srv.where("shopHours", "ShopSK", str(s, "ShopSK"))) {
            JsonObject row = h.deepCopy();
            row.addProperty("ShopOpeningHourSK", str(s, "ShopSK") + hours.size());
            row.addProperty("ShopName", str(s, "ShopName"));
            hours.add(row);
        }
        JsonObject r = reply("Success", "msg_success");
        r.addProperty("StartDay", srv.setting("StartDay"));
        r.add("Addresses", addr);
        r.add("ShopOpeningHoursList", hours);
        return r;
    }

    /** Active offers valid on a day: a branch's own, or the whole group's for the parent shop. */
    List<JsonObject> offers(String shopSk, LocalDate on) {
        boolean parent = same(shopSk, srv.parentOf(shopSk));
        return srv.rows("offers", o -> !"N".equalsIgnoreCase(str(o, "IsActive"))
                && (parent ? srv.sameFamily(str(o, "ShopSK"), shopSk) : same(str(o, "ShopSK"), shopSk))
                && on != null && !on.isBefore(LocalDate.parse(str(o, "ValidFrom"))) && !on.isAfter(LocalDate.parse(str(o, "ValidTill"))));
    }

    private JsonObject offerRow(JsonObject o) {
        JsonObject row = o.deepCopy();
        JsonObject s = srv.shop(str(o, "ShopSK"));
        row.addProperty("ShopName", str(s, "ShopName"));
        for (String k : new String[]{"ShowOffer", "ShowTime", "ShowComment", "ShowOdometer"}) row.addProperty(k, str(s, k));
        return row;
    }

    private JsonObject listOfOffers(Req q) {
        String shopSk = q.s("ShopSK", "221");
        JsonArray list = new JsonArray();
        for (JsonObject o : offers(shopSk, today())) list.add(offerRow(o));
        JsonArray tools = new JsonArray();
        for (JsonObject t : srv.where("appTools", "ShopSK", srv.parentOf(shopSk))) tools.add(t.deepCopy());
        JsonObject r = reply("Success", "msg_success");
        for (String k : new String[]{"OfferBanner", "ShowOdometer", "ShowOffer", "ShowVoyo", "ShowServiceAdvisor", "StartDay",
                "ShowTime", "ShowComment", "ShowShopOption", "AppToolsEnabled", "ShowWarningLightVideos"}) {
            r.addProperty(k, srv.setting(k));
        }
        r.addProperty("LocationCount", String.valueOf(srv.family(shopSk).size()));
        r.addProperty("LocationSK", srv.parentOf(shopSk));
        r.add("Refferal", srv.settings().get("Refferal"));
        r.add("OffersList", list);
        r.add("ListOfShopAppTools", tools);
        return r;
    }

    private JsonObject offersOnDate(Req q) {
        List<JsonObject> found = offers(q.s("ShopSK", "221"), srv.parseDate(q.s("Date")));
        JsonArray list = new JsonArray();
        for (JsonObject o : found) list.add(pick(o, "OfferSK", "OfferCode", "OfferName", "OfferDesc"));
        JsonObject r = found.isEmpty() ? reply("NO_REC_FOUND", "msg_no_offers") : reply("Success", "msg_success");
        r.add("OffersList", list);
        return r;
    }

    private JsonObject jobs(Req q) {
        String type = q.s("JobType", "BOTH"), make = q.s("Make", "");
        JsonArray list = new JsonArray();
        for (JsonObject j : srv.rows("jobs")) {
            boolean typeOk = "BOTH".equalsIgnoreCase(type) || str(j, "JobType").equalsIgnoreCase(type);
            boolean makeOk = blank(str(j, "Make")) || str(j, "Make").equalsIgnoreCase(make);
            if (!typeOk || !makeOk) continue;
            JsonObject row = pick(j, "JobName", "JobDesc", "JobType");
            row.addProperty("JobSK", num(str(j, "JobSK")));
            list.add(row);
        }
        JsonObject r = reply("SUCCESS", "msg_success");
        r.add("JobAndPackDetails", list);
        return r;
    }

    private List<JsonObject> faqs(String shopSk) {
        return srv.rows("faqs", f -> srv.sameFamily(str(f, "ShopSK"), shopSk));
    }

    private JsonObject faqByCategory(Req q) {
        JsonArray groups = new JsonArray();
        for (JsonObject cat : srv.rows("faqCategories")) {
            JsonArray items = new JsonArray();
            for (JsonObject f : faqs(q.s("ShopSK", "221"))) {
                if (str(f, "Category").equals(str(cat, "Category")) && "Y".equalsIgnoreCase(str(f, "IsActive"))) items.add(f.deepCopy());
            }
            if (items.size() == 0) continue;
            JsonObject g = pick(cat, "Category", "CategoryDesc");
            g.add("FAQ", items);
            groups.add(g);
        }
        JsonObject r = reply("SUCCESS", "msg_success");
        r.add("FaqList", groups);
        return r;
    }

    private JsonObject faqList(Req q) {
        JsonObject r = reply("Success", "msg_success");
        r.add("ShopFAQList", list(faqs(q.s("ShopSK", "221"))));
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // Appointments

    private LocalDateTime when(JsonObject a) {
        return LocalDateTime.of(LocalDate.parse(str(a, "AppointmentDate")), LocalTime.parse(str(a, "AppointmentTime")));
    }

    /** An appointment as the app's list, detail and history models read it. */
    private JsonObject view(JsonObject a) {
        JsonObject r = a.deepCopy();
        JsonObject v = srv.find("custVehicles", "CustomerVehicleSK", str(a, "CustomerVehicleSK"));
        JsonObject s = srv.shop(str(a, "ShopSK"));
        JsonObject adv = advisor(str(a, "ShopSK"), str(a, "RecId"));
        for (String k : new String[]{"VehicleSK", "Make", "ModelName", "ModelYear", "ModelTrim", "VIN", "LicencePlateNo",
                "VehiclePicture", "NextServiceDate", "AnnualInspectionDate"}) {
            r.addProperty(k, str(v, k));
        }
        r.addProperty("ParentShopSK", srv.parentOf(str(a, "ShopSK")));
        JsonObject offer = srv.find("offers", "OfferSK", str(a, "OfferSK"));
        r.addProperty("OfferCode", offer == null ? "" : str(offer, "OfferCode"));
        r.addProperty("Shop", str(s, "ShopName"));
        r.addProperty("ShopName", str(s, "ShopName"));
        r.addProperty("Logo", str(s, "Logo"));
        for (String k : new String[]{"ShowOffer", "ShowTime", "ShowComment", "ShowOdometer"}) r.addProperty(k, str(s, k));
        LocalDateTime t = when(a);
        String utc = t.format(DateTimeFormatter.ofPattern(UTC_FORMAT));
        String end = t.plusMinutes(Math.max(15, num(srv.setting("MinPerAppointment")))).format(
                DateTimeFormatter.ofPattern(UTC_FORMAT));
        r.addProperty("AppointmentTime", srv.displayTime(t.toLocalTime()));
        r.addProperty("AppointmentActualTime", srv.displayTime(t.toLocalTime()));
        r.addProperty("AppointmentTHTime", utc);
        r.addProperty("AppointmentUTCTime", utc);
        r.addProperty("AppointmentTHEndTime", end);
        r.addProperty("AppointmentUTCEndTime", end);
        r.addProperty("AppointmentDateTime", srv.displayDate(t.toLocalDate()) + " " + srv.displayTime(t.toLocalTime()));
        JsonArray colors = srv.seedObject("statusColors").getAsJsonArray(str(a, "StatusCode"));
        r.addProperty("AppointmentColor", colors == null ? "#757575" : colors.get(0).getAsString());
        r.addProperty("AppointmentTextColor", colors == null ? "#FFFFFF" : colors.get(1).getAsString());
        r.addProperty("StatusDesc", colors == null ? str(a, "StatusCode") : colors.get(2).getAsString());
        r.addProperty("ReceivingName", str(adv, "ReceivingName"));
        r.addProperty("ReceiverCode", str(adv, "ReceiverCode"));
        r.addProperty("LoyaltySK", "");
        r.addProperty("UserCreated", str(a, "CustomerSK"));
        r.addProperty("UserCreatedType", "CUST");
        return r;
    }

    private JsonObject advisor(String shopSk, String recId) {
        for (JsonObject x : srv.where("advisors", "ShopSK", shopSk)) if (same(str(x, "RecId"), recId)) return x;
        return null;
    }

    private List<JsonObject> ownAppointments(String customerSk) {
        return srv.where("appointments", "CustomerSK", customerSk);
    }

    private boolean inStatus(JsonObject a, String filter) {
        String code = str(a, "StatusCode");
        if (blank(filter) || "ALL".equalsIgnoreCase(filter)) return true;
        if ("ACTV".equalsIgnoreCase(filter)) return !CLOSED.contains(code.toUpperCase(Locale.ROOT));
        return code.equalsIgnoreCase(filter);
    }

    private JsonObject appointments(Req q) {
        String status = q.s("Status", "ACTV"), shopSk = q.s("ShopSK");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : ownAppointments(q.s("CustomerSK"))) {
            if (inStatus(a, status) && (blank(shopSk) || srv.sameFamily(str(a, "ShopSK"), shopSk))) found.add(a);
        }
        Comparator<JsonObject> byTime = Comparator.comparing(this::when);
        found.sort("ACTV".equalsIgnoreCase(status) ? byTime : byTime.reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject a : found) {
            // The details and edit screens show and re-send this date as it comes: the display format.
            JsonObject row = view(a);
            row.addProperty("AppointmentDate", srv.displayDate(when(a).toLocalDate()));
            rows.add(row);
        }
        JsonObject r = reply("Success", "msg_success");
        r.add("CancelReason", srv.table("cancelReasons").deepCopy());
        for (String k : new String[]{"StartDay", "ShowOffer", "ShowOdometer", "ShowServiceAdvisor"}) r.addProperty(k, srv.setting(k));
        r.addProperty("OdometerReading", "");
        r.add("VehicleAppointmentList", rows);
        return r;
    }

    private JsonObject serviceHistory(Req q) {
        List<JsonObject> found = srv.rows("appointments", a -> same(str(a, "CustomerVehicleSK"), q.s("CustomerVehicleSK"))
                && "DLVD".equalsIgnoreCase(str(a, "StatusCode")));
        found.sort(Comparator.comparing(this::when).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject a : found) rows.add(view(a));
        JsonObject r = reply("Success", found.isEmpty() ? "Appointment_History_Data_Not_Found" : "msg_success");
        r.add("VehicleAppointmentList", rows);
        return r;
    }

    private JsonObject appointmentBySk(Req q) {
        JsonObject a = srv.find("appointments", "AppointmentSK", q.s("AppointmentSK"));
        if (a == null) return reply("NO_REC_FOUND", "msg_not_found");
        JsonObject r = reply("Success", "msg_success");
        r.add("AppointmentData", view(a));
        return r;
    }

    /** The customer's vehicle named by the booking's VehicleSK (the app sends the customer vehicle key). */
    private JsonObject bookedVehicle(String customerSk, String key) {
        for (JsonObject v : srv.where("custVehicles", "CustomerSK", customerSk)) {
            if (same(str(v, "CustomerVehicleSK"), key)) return v;
        }
        for (JsonObject v : srv.where("custVehicles", "CustomerSK", customerSk)) {
            if (same(str(v, "VehicleSK"), key)) return v;
        }
        return null;
    }

    private boolean taken(String shopSk, LocalDateTime t, String recId, String exceptSk) {
        for (JsonObject a : srv.where("appointments", "ShopSK", shopSk)) {
            if (same(str(a, "AppointmentSK"), exceptSk) || CLOSED.contains(str(a, "StatusCode"))) continue;
            boolean sameAdvisor = blank(recId) ? blank(str(a, "RecId")) : same(str(a, "RecId"), recId);
            if (sameAdvisor && when(a).equals(t)) return true;
        }
        return false;
    }

    /** Appointment slot starts for a shop on a day, from its opening hours in MinPerAppointment steps. */
    private List<LocalTime> slots(String shopSk, LocalDate d) {
        List<LocalTime> out = new ArrayList<>();
        JsonObject h = shopHours(shopSk, d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
        if (h == null || "Y".equalsIgnoreCase(str(h, "IsClosed"))) return out;
        LocalTime from = parseTime(str(h, "FromTime")), to = parseTime(str(h, "ToTime"));
        long step = Math.max(15, num(srv.setting("MinPerAppointment")));
        for (LocalTime t = from; from != null && to != null && t.isBefore(to); t = t.plusMinutes(step)) {
            out.add(t);
            if (t.plusMinutes(step).isBefore(t)) break;   // wrapped past midnight
        }
        return out;
    }

    private JsonArray freeHours(String shopSk, LocalDate d, String recId) {
        JsonArray hours = new JsonArray();
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        for (LocalTime t : slots(shopSk, d)) {
            LocalDateTime at = LocalDateTime.of(d, t);
            boolean free = at.isAfter(now) && !taken(shopSk, at, recId, null);
            hours.add(obj("Hour", srv.displayTime(t), "IsAvailable", free ? "1" : "0"));
        }
        return hours;
    }

    private boolean anyFree(String shopSk, LocalDate d) {
        for (JsonObject adv : srv.where("advisors", "ShopSK", shopSk)) {
            for (JsonElement h : freeHours(shopSk, d, str(adv, "RecId"))) {
                if ("1".equals(str(h.getAsJsonObject(), "IsAvailable"))) return true;
            }
        }
        return false;
    }

    private JsonObject save(Req q, boolean modify) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        if (c == null) return reply("FAILED", "customer_not_found");
        JsonObject a = null;
        if (modify) {
            a = srv.find("appointments", "AppointmentSK", q.s("AppointmentSK"));
            if (a == null || !same(str(a, "CustomerSK"), str(c, "CustomerSK"))) return reply("NO_REC_FOUND", "msg_not_found");
            if (!Arrays.asList("BKD", "PND", "APRVD").contains(str(a, "StatusCode"))) return reply("INVALID", "cant_edit_appoint");
        }
        String shopSk = q.s("ShopSK");
        if (srv.shop(shopSk) == null || !srv.sameFamily(shopSk, str(c, "ShopSK"))) return reply("INVALID", "select_one_shop");
        if (modify && !same(shopSk, str(a, "ShopSK"))) return reply("INVALID", "cant_change_shop");
        JsonObject v = bookedVehicle(str(c, "CustomerSK"), q.s("VehicleSK"));
        if (v == null) return reply("INVALID", "please_select_vehicle");
        LocalDateTime t = srv.parseDateTime(q.s("DateTime"));
        if (t == null) return reply("INVALID", "Select_time");
        if (t.toLocalDate().isBefore(today())) return reply("INVALID", "Select_Avail_date");
        if (!slots(shopSk, t.toLocalDate()).contains(t.toLocalTime())) return reply("INVALID", "Shoptime_Unavail");
        String recId = q.s("RecId");
        if (taken(shopSk, t, recId, modify ? str(a, "AppointmentSK") : null)) return reply("Already", "msg_slot_taken");

        JsonArray jobs = new JsonArray();
        for (JsonElement e : q.a("Workdescription")) {
            if (!e.isJsonObject()) continue;
            Req w = new Req("", "", e.getAsJsonObject());
            String id = w.s("Id", w.s("JobSK", ""));
            JsonObject job = srv.find("jobs", "JobSK", id);
            jobs.add(obj("AppointmentJobSK", srv.nextSk("appointmentJobs", "AppointmentJobSK"), "JobSK", id,
                    "JobName", w.s("Description", w.s("Name", str(job, "JobName"))), "JobType", w.s("JobType", str(job, "JobType"))));
        }
        if (!modify) {
            String sk = srv.nextSk("appointments", "AppointmentSK");
            a = obj("AppointmentSK", sk, "AppointmentID", "APT" + sk, "CustomerSK", str(c, "CustomerSK"), "StatusCode", "BKD",
                    "Remarks", "", "BookedBy", "Customer", "DateCreated", nowUtc());
            srv.insert("appointments", a);
        }
        a.addProperty("CustomerVehicleSK", str(v, "CustomerVehicleSK"));
        a.addProperty("ShopSK", shopSk);
        a.addProperty("AppointmentDate", t.toLocalDate().toString());
        a.addProperty("AppointmentTime", t.toLocalTime().toString());
        a.addProperty("RecId", recId == null ? "" : recId);
        a.addProperty("OdometerReading", q.s("OdometerReading", "0"));
        a.addProperty("Comments", q.s("Comments", ""));
        a.addProperty("OfferSK", q.s("OfferSK", ""));
        a.add("AppJobEntry", jobs);
        a.addProperty("StatusModifier", str(c, "CustomerSK"));
        a.addProperty("StatusModifierName", join(" ", str(c, "FirstName"), str(c, "LastName")));
        a.addProperty("StatusModifiedDate", nowUtc());

        List<String> pref = new ArrayList<>();
        for (String p : str(c, "PreferredLocation").split(",")) if (!blank(p)) pref.add(p.trim());
        if (!pref.contains(shopSk)) pref.add(shopSk);
        c.addProperty("PreferredLocation", String.join(",", pref));
        log(c, modify ? "notif_appt_modified" : "notif_appt_booked", str(a, "AppointmentID"), "BKD");

        JsonObject r = reply("SUCCESS", modify ? "msg_appointment_updated" : "msg_appointment_booked");
        r.addProperty("AppointmentID", str(a, "AppointmentID"));
        r.addProperty("AppointmentSK", str(a, "AppointmentSK"));
        r.addProperty("PreferredLocation", str(c, "PreferredLocation"));
        r.addProperty("ShopAddress", srv.address(srv.shop(shopSk)));
        return r;
    }

    private void log(JsonObject c, String info, String replace, String status) {
        JsonArray colors = srv.seedObject("statusColors").getAsJsonArray(status);
        srv.insert("notificationLogs", obj("NotificationLogSK", srv.nextSk("notificationLogs", "NotificationLogSK"),
                "CustomerSK", str(c, "CustomerSK"), "NotificationType", "appointment", "Title", "notif_appointment",
                "Information", info, "ReplaceText", replace, "Description", srv.label("en_US", info).replace("XXXX", replace),
                "UTCDate", nowUtc(), "Color", colors == null ? "#325BA0" : colors.get(0).getAsString(), "IsRead", "N"));
    }

    private JsonObject cancel(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        JsonObject a = srv.find("appointments", "AppointmentSK", q.s("AppointmentSK"));
        if (c == null || a == null || !same(str(a, "CustomerSK"), str(c, "CustomerSK"))) return reply("NO_REC_FOUND", "msg_not_found");
        if (CLOSED.contains(str(a, "StatusCode"))) return reply("INVALID", "msg_cant_cancel");
        a.addProperty("StatusCode", "CNLD");
        a.addProperty("StatusModifier", str(c, "CustomerSK"));
        a.addProperty("StatusModifiedDate", nowUtc());
        srv.insert("cancellations", obj("AppointmentSK", str(a, "AppointmentSK"), "CustomerSK", str(c, "CustomerSK"),
                "Reason", q.s("Reason", ""), "Comments", q.s("Comments", ""), "Date", nowUtc()));
        log(c, "notif_appt_cancelled", str(a, "AppointmentID"), "CNLD");
        return reply("Success", "msg_appointment_cancelled");
    }

    private JsonObject dates(Req q) {
        String shopSk = q.s("ShopSK");
        if (srv.shop(shopSk) == null) return reply("NO_REC_FOUND", "msg_not_found");
        LocalDateTime from = srv.parseDateTime(q.s("CurrentDate"));
        LocalDate start = from == null || from.toLocalDate().isBefore(today()) ? today() : from.toLocalDate();
        JsonArray list = new JsonArray();
        long days = Math.max(1, num(srv.setting("BookingDays")));
        for (int i = 0; i < days; i++) {
            LocalDate d = start.plusDays(i);
            list.add(obj("Date", d.toString(), "IsAvailable", anyFree(shopSk, d) ? "1" : "0"));
        }
        JsonObject r = reply("Success", "msg_success");
        r.add("AppointmentDates", list);
        return r;
    }

    private JsonObject advisors(Req q) {
        String shopSk = q.s("ShopSK");
        LocalDate d = srv.parseDate(q.s("SelectedDate"));
        if (d == null) return reply("INVALID", "Select_Date");
        JsonArray list = new JsonArray();
        for (JsonObject adv : srv.where("advisors", "ShopSK", shopSk)) {
            JsonObject row = pick(adv, "RecId", "ReceiverCode", "ReceivingName");
            row.add("hour", freeHours(shopSk, d, str(adv, "RecId")));
            list.add(row);
        }
        JsonObject r = reply("Success", "msg_success");
        r.addProperty("OfferAvailable", offers(shopSk, d).isEmpty() ? "0" : "1");
        r.add("ServiceAdvisor", list);
        return r;
    }

    private JsonObject hours(Req q) {
        String shopSk = q.s("ShopSK");
        JsonObject s = srv.shop(shopSk);
        LocalDateTime at = srv.parseDateTime(q.s("CurrentDate"));
        if (s == null || at == null) return reply("NO_REC_FOUND", "msg_not_found");
        String day = at.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
        JsonObject h = shopHours(shopSk, day);
        JsonObject detail = obj("ShopName", str(s, "ShopName"), "WeekDay", day, "MinPerAppointment", srv.setting("MinPerAppointment"),
                "OpeningTime", str(h, "FromTime"), "ClosingTime", str(h, "ToTime"), "IsClosed", str(h, "IsClosed"),
                "Remark1", str(h, "Remark1"), "Remark2", str(h, "Remark2"));
        detail.addProperty("ShopSK", num(shopSk));
        JsonObject r = reply("Success", "msg_success");
        r.add("TimingDetail", detail);
        r.add("AppointmentHours", freeHours(shopSk, at.toLocalDate(), q.s("RecId")));
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // Approval and rating

    private JsonObject approvals(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        if (c == null) return reply("FAILED", "customer_not_found");
        JsonArray list = new JsonArray();
        for (JsonObject a : ownAppointments(str(c, "CustomerSK"))) {
            if (!"WFUA".equalsIgnoreCase(str(a, "StatusCode"))) continue;
            if (!blank(q.s("ParentShopSK")) && !srv.sameFamily(str(a, "ShopSK"), q.s("ParentShopSK"))) continue;
            JsonObject row = view(a);
            row.addProperty("FormatDate", row.get("AppointmentDateTime").getAsString());
            row.addProperty("OfficePhone", str(srv.shop(str(a, "ShopSK")), "OfficePhone"));
            row.addProperty("UserName", str(c, "UserName"));
            row.addProperty("MobileNo", str(c, "MobileNo"));
            row.addProperty("Remarks", str(a, "Comments"));
            list.add(row);
        }
        JsonObject r = reply("Success", "msg_success");
        r.add("Approval_Appointments", list);
        return r;
    }

    private JsonObject approve(Req q) {
        JsonObject a = srv.find("appointments", "AppointmentSK", q.s("AppointmentSK"));
        if (a == null || !same(str(a, "CustomerSK"), q.s("CustomerSK"))) return reply("NO_REC_FOUND", "msg_not_found");
        if (!"WFUA".equalsIgnoreCase(str(a, "StatusCode"))) return reply("INVALID", "msg_not_awaiting_approval");
        a.addProperty("StatusCode", "APRVD");
        a.addProperty("StatusModifier", q.s("CustomerSK"));
        a.addProperty("StatusModifiedDate", nowUtc());
        srv.insert("approvals", obj("AppointmentSK", str(a, "AppointmentSK"), "CustomerSK", q.s("CustomerSK"),
                "ShopSK", q.s("ShopSK", str(a, "ShopSK")), "Date", nowUtc()));
        return reply("Success", "msg_approved");
    }

    /** RatingView shows DisplayMsg as it comes, so this reply carries the text, not a label key. */
    private JsonObject rate(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        String loc = c == null ? "en_US" : srv.locale(str(c, "LocaleCode"));
        double stars = dbl(q.s("Rating"), 0);
        if (stars <= 0 || stars > 5) return reply("INVALID", srv.label(loc, "provide_rating"));
        JsonObject a = srv.find("appointments", "AppointmentSK", q.s("AppointmentSK"));
        if (c == null || a == null || !same(str(a, "CustomerSK"), str(c, "CustomerSK"))) {
            return reply("NO_REC_FOUND", srv.label(loc, "msg_not_found"));
        }
        for (JsonObject old : srv.where("ratings", "AppointmentSK", str(a, "AppointmentSK"))) srv.remove("ratings", old);
        srv.insert("ratings", obj("AppointmentSK", str(a, "AppointmentSK"), "CustomerSK", str(c, "CustomerSK"),
                "ShopSK", q.s("ShopSK", str(a, "ShopSK")), "Rating", String.valueOf(stars), "Comments", q.s("Comments", ""),
                "Date", nowUtc()));
        return reply("Success", srv.label(loc, "msg_rating_saved"));
    }
}
