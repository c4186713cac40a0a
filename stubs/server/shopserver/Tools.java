/*
 * Stand-in for the shop's backend, which can't be had: the tools side of the replacement server.
 * Fuel tracker (entries, MPG chart from consecutive odometer readings), business trips (start,
 * stop, list, mail, delete), find my car, "ask my mechanic" chat messages both ways with unread
 * counts, a straight two-point route in the Google Directions JSON shape, and the media the
 * server hands out by URL (uploaded photos and chat attachments, placeholder images and video).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static shopserver.ShopServer.*;

final class Tools {
    /** A 1x1 PNG, the stand-in for every catalogue image (logos, offers, icons). */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /** An MP4 file-type box, the stand-in for every catalogue video. */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '2'};

    private final ShopServer srv;

    private Tools(ShopServer srv) {
        this.srv = srv;
    }

    static void register(ShopServer srv) {
        Tools t = new Tools(srv);
        srv.route("FuelTracker/GetListOfFuelTracker", t::fuelList);
        srv.route("FuelTracker/AddFuelTracker", q -> t.saveFuel(q, false));
        srv.route("FuelTracker/ModifyFuelTracker", q -> t.saveFuel(q, true));
        srv.route("FuelTracker/DeleteFuelTracker", q -> t.delete(q, "fuelEntries", "FuelTrackerSK", "msg_fuel_deleted", "Success"));
        srv.route("BusinessTripTracker/GetListBusinessTripTracker", t::trips);
        srv.route("BusinessTripTracker/ListBusinessTripTrackerByLicencePlateNo", t::trips);
        srv.route("BusinessTripTracker/AddBusinessTripTracker", t::startTrip);
        srv.route("BusinessTripTracker/ModifyBusinessTripTracker", t::stopTrip);
        srv.route("BusinessTripTracker/DeleteBusinessTripTracker",
                q -> t.delete(q, "businessTrips", "BusinessTripTrackerSK", "msg_trip_deleted", "SUCCESS"));
        srv.route("BusinessTripTracker/SendMail", t::mailTrips);
        srv.route("FindMyCar/AddFindMyCar", t::saveCar);
        srv.route("FindMyCar/GetListOfFindMyCar", t::cars);
        srv.route("FindMyCar/DeleteFindMyCar", q -> t.delete(q, "findMyCar", "FindMyCarSK", "msg_car_deleted", "Success"));
        srv.route("ChatMessages/GetMessages", t::chat);
        srv.route("ChatMessages/AddChatMessage", t::sendChat);
        srv.route("directions/json", t::directions);
        srv.route("Images/Media", t::media);
        srv.route("Images/Static", q -> new Bytes(PNG, "image/png"));
        srv.route("Media/Video", q -> new Bytes(MP4, "video/mp4"));
    }

    private JsonObject delete(Req q, String table, String key, String display, String ok) {
        JsonObject row = srv.find(table, key, q.s(key));
        if (row == null) return reply("NO_REC_FOUND", "msg_not_found");
        srv.remove(table, row);
        return reply(ok, display);
    }

    private JsonObject vehicle(String customerVehicleSk) {
        return srv.find("custVehicles", "CustomerVehicleSK", customerVehicleSk);
    }

    /** Adds the vehicle's description to a row that names a CustomerVehicleSK. */
    private JsonObject withVehicle(JsonObject row) {
        JsonObject r = row.deepCopy();
        JsonObject v = vehicle(str(row, "CustomerVehicleSK"));
        for (String k : new String[]{"ModelYear", "Make", "ModelName", "LicencePlateNo", "VIN", "VehiclePicture"}) {
            r.addProperty(k, str(v, k));
        }
        r.addProperty("CustomerVehicleSK", num(str(row, "CustomerVehicleSK")));
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // Fuel tracker

    private List<JsonObject> fuel(String customerVehicleSk) {
        List<JsonObject> rows = srv.where("fuelEntries", "CustomerVehicleSK", customerVehicleSk);
        rows.sort(Comparator.comparingDouble(f -> dbl(str(f, "OdometerReading"), 0)));
        return rows;
    }

    private static String dec(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.US, "%.2f", d);
    }

    private JsonObject fuelList(Req q) {
        JsonObject v = vehicle(q.s("CustomerVehicleSK"));
        if (v == null || (q.n("CustomerSK") > 0 && !same(str(v, "CustomerSK"), q.s("CustomerSK")))) {
            return reply("NO_REC_FOUND", "No_Vehicles_Available");
        }
        List<JsonObject> rows = fuel(str(v, "CustomerVehicleSK"));
        JsonArray chart = new JsonArray(), list = new JsonArray();
        double max = 0;
        for (int i = 0; i < rows.size(); i++) {
            double odo = dbl(str(rows.get(i), "OdometerReading"), 0);
            max = Math.max(max, odo);
            if (i > 0) {
                double miles = odo - dbl(str(rows.get(i - 1), "OdometerReading"), 0);
                double qty = dbl(str(rows.get(i), "FuelQuantity"), 0);
                chart.add(obj("SeqNo", String.valueOf(i), "MPG", String.format(Locale.US, "%.2f", qty > 0 ? miles / qty : 0),
                        "FuelTrackerSK", str(rows.get(i), "FuelTrackerSK")));
            }
        }
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject f = rows.get(i);
            JsonObject row = pick(f, "FuelTrackerSK", "CustomerVehicleSK", "IsTankFilled", "OdometerReading", "FuelQuantity", "DateCreated");
            row.addProperty("FuelFilledOn", LocalDate.parse(str(f, "FuelFilledOn")).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            list.add(row);
        }
        JsonObject r = reply("SUCCESS", rows.isEmpty() ? "No_Chartdata" : "msg_success");
        r.addProperty("MaxOfOdometerReading", dec(max));
        r.add("FuelTackerChart", chart);
        r.add("ListOfFuelTracker", list);
        return r;
    }

    private JsonObject saveFuel(Req q, boolean modify) {
        JsonObject f = null;
        if (modify) {
            f = srv.find("fuelEntries", "FuelTrackerSK", q.s("FuelTrackerSK"));
            if (f == null) return reply("NO_REC_FOUND", "msg_not_found");
        }
        JsonObject v = vehicle(modify ? str(f, "CustomerVehicleSK") : q.s("CustomerVehicleSK"));
        if (v == null) return reply("NO_REC_FOUND", "No_Vehicles_Available");
        double odo = dbl(q.s("OdometerReading"), -1), qty = dbl(q.s("FuelQuantity"), -1);
        if (odo <= 0) return reply("INVALID", "Enter_Valid_Odometer_Reading");
        if (qty <= 0) return reply("INVALID", "Enter_Fuel_Quantity");
        for (JsonObject other : fuel(str(v, "CustomerVehicleSK"))) {   // readings are unique per vehicle
            if (other != f && dbl(str(other, "OdometerReading"), 0) == odo) return reply("INVALID", "Enter_Valid_Odometer_Reading");
        }
        if (!modify) {   // a new fill-up must be past the highest reading so far
            for (JsonObject other : fuel(str(v, "CustomerVehicleSK"))) {
                if (dbl(str(other, "OdometerReading"), 0) > odo) return reply("INVALID", "Enter_Valid_Odometer_Reading");
            }
        }
        LocalDate on = blank(q.s("FuelFilledOn")) ? today() : srv.parseDate(q.s("FuelFilledOn"));
        if (on == null || on.isAfter(today().plusDays(1))) return reply("INVALID", "invalidates");
        if (!modify) {
            f = srv.insert("fuelEntries", obj("FuelTrackerSK", srv.nextSk("fuelEntries", "FuelTrackerSK"),
                    "CustomerVehicleSK", str(v, "CustomerVehicleSK"), "DateCreated", q.s("DateCreated", nowUtc())));
        }
        f.addProperty("OdometerReading", dec(odo));
        f.addProperty("FuelQuantity", dec(qty));
        f.addProperty("IsTankFilled", "N".equalsIgnoreCase(q.s("IsTankFilled")) ? "N" : "Y");
        f.addProperty("FuelFilledOn", on.toString());
        JsonObject r = reply("Success", modify ? "msg_fuel_updated" : "msg_fuel_added");
        r.addProperty("FuelTrackerSK", str(f, "FuelTrackerSK"));
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // Business trips

    private boolean ownedBy(JsonObject row, String customerSk) {
        JsonObject v = vehicle(str(row, "CustomerVehicleSK"));
        return v != null && same(str(v, "CustomerSK"), customerSk);
    }

    private JsonObject trips(Req q) {
        String plate = Garage.plate(q.s("LicencePlateNo"));
        LocalDate from = srv.parseDate(q.s("FromDate")), to = srv.parseDate(q.s("ToDate"));
        JsonArray active = new JsonArray(), done = new JsonArray();
        for (JsonObject t : srv.rows("businessTrips")) {
            if (!ownedBy(t, q.s("CustomerSK"))) continue;
            JsonObject row = withVehicle(t);
            row.addProperty("Distance", dbl(str(t, "Distance"), 0));
            row.addProperty("BusinessTripTrackerSK", num(str(t, "BusinessTripTrackerSK")));
            if (blank(str(t, "EndLatLong"))) {
                active.add(row);
                continue;
            }
            LocalDate day = LocalDate.parse(str(t, "DateCreated").substring(0, 10));
            if (!plate.isEmpty() && !Garage.plate(str(row, "LicencePlateNo")).equals(plate)) continue;
            if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            done.add(row);
        }
        JsonObject r = reply("SUCCESS", done.size() == 0 && active.size() == 0 ? "no_data" : "msg_success");
        r.add("ListOfActiveBusinessTripTracker", active);
        r.add("ListOfCompleteBusinessTripTracker", done);
        return r;
    }

    private static double[] latLng(String s) {
        if (blank(s)) return null;
        String[] p = s.split(",");
        if (p.length != 2) return null;
        double lat = dbl(p[0], 999), lng = dbl(p[1], 999);
        return Math.abs(lat) > 90 || Math.abs(lng) > 180 ? null : new double[]{lat, lng};
    }

    private static double metres(double[] a, double[] b) {
        double r = 6371000, dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** Business_Trips_Activity shows DisplayMsg as it comes on success, so those replies carry the text. */
    private JsonObject startTrip(Req q) {
        JsonObject v = vehicle(q.s("CustomerVehicleSK"));
        if (v == null) return reply("NO_REC_FOUND", "please_select_vehicle");
        if (latLng(q.s("StartLatLong")) == null) return reply("INVALID", "msg_invalid_request");
        for (JsonObject t : srv.where("businessTrips", "CustomerVehicleSK", str(v, "CustomerVehicleSK"))) {
            if (blank(str(t, "EndLatLong"))) return reply("Already", "msg_trip_active");
        }
        JsonObject t = srv.insert("businessTrips", obj("BusinessTripTrackerSK", srv.nextSk("businessTrips", "BusinessTripTrackerSK"),
                "CustomerVehicleSK", str(v, "CustomerVehicleSK"), "BusinessTripReason", q.s("BusinessTripReason", ""),
                "StartLatLong", q.s("StartLatLong"), "EndLatLong", "", "Distance", "0",
                "DateCreated", q.s("DateCreated", nowUtc()), "DateModified", ""));
        JsonObject r = reply("SUCCESS", srv.label(locale(v), "msg_trip_started"));
        r.addProperty("BusinessTripTrackerSK", num(str(t, "BusinessTripTrackerSK")));
        return r;
    }

    private String locale(JsonObject vehicle) {
        return srv.locale(str(srv.customer(str(vehicle, "CustomerSK")), "LocaleCode"));
    }

    private JsonObject stopTrip(Req q) {
        JsonObject t = srv.find("businessTrips", "BusinessTripTrackerSK", q.s("BusinessTripTrackerSK"));
        if (t == null) return reply("NO_REC_FOUND", "msg_not_found");
        double[] start = latLng(str(t, "StartLatLong")), end = latLng(q.s("EndLatLong"));
        if (end == null) return reply("INVALID", "msg_invalid_request");
        double distance = dbl(q.s("Distance"), 0);
        if (distance <= 0 && start != null) {
            double m = metres(start, end);
            distance = "miles".equalsIgnoreCase(srv.setting("LengthUnitCode")) ? m / 1609.344 : m / 1000;
        }
        t.addProperty("EndLatLong", q.s("EndLatLong"));
        t.addProperty("Distance", String.format(Locale.US, "%.2f", distance));
        t.addProperty("DateModified", q.s("DateModified", nowUtc()));
        if (!blank(q.s("BusinessTripReason"))) t.addProperty("BusinessTripReason", q.s("BusinessTripReason"));
        return reply("SUCCESS", srv.label(locale(vehicle(str(t, "CustomerVehicleSK"))), "msg_trip_stopped"));
    }

    private JsonObject mailTrips(Req q) {
        String to = q.s("EmailID", "");
        if (!to.contains("@")) return reply("INVALID", "Enter_valid_email");
        JsonObject list = trips(q);
        double total = 0;
        for (JsonElement e : list.getAsJsonArray("ListOfCompleteBusinessTripTracker")) total += e.getAsJsonObject().get("Distance").getAsDouble();
        srv.insert("mails", obj("Kind", "trips", "To", to, "CustomerSK", q.s("CustomerSK"), "LicencePlateNo", q.s("LicencePlateNo", ""),
                "Trips", String.valueOf(list.getAsJsonArray("ListOfCompleteBusinessTripTracker").size()),
                "TotalDistance", String.format(Locale.US, "%.2f", total), "Date", nowUtc()));
        return reply("Success", "msg_mail_sent");
    }

    // ------------------------------------------------------------------------------------------
    // Find my car

    private JsonObject saveCar(Req q) {
        JsonObject v = vehicle(q.s("CustomerVehicleSK"));
        if (v == null) return reply("NO_REC_FOUND", "please_select_vehicle");
        if (latLng(q.s("LatLong")) == null) return reply("INVALID", "msg_invalid_request");
        JsonObject c = srv.insert("findMyCar", obj("FindMyCarSK", srv.nextSk("findMyCar", "FindMyCarSK"),
                "CustomerVehicleSK", str(v, "CustomerVehicleSK"), "LatLong", q.s("LatLong"), "Notes", q.s("Notes", ""),
                "DateCreated", q.s("DateCreated", nowUtc())));
        JsonObject r = reply("Success", "msg_car_saved");
        r.addProperty("FindMyCarSK", num(str(c, "FindMyCarSK")));
        return r;
    }

    private JsonObject cars(Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject c : srv.rows("findMyCar")) {
            if (!ownedBy(c, q.s("CustomerSK"))) continue;
            JsonObject row = withVehicle(c);
            row.addProperty("FindMyCarSK", num(str(c, "FindMyCarSK")));
            list.add(row);
        }
        JsonObject r = reply("Success", list.size() == 0 ? "no_data" : "msg_success");
        r.add("ListOfFindMyCar", list);
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // Chat with the mechanic

    static long unreadChats(ShopServer srv, String customerSk, String shopSk) {
        return srv.rows("chatMessages", m -> same(str(m, "CustomerSK"), customerSk) && same(str(m, "ShopSK"), shopSk)
                && !"CUST".equalsIgnoreCase(str(m, "FromType")) && "N".equalsIgnoreCase(str(m, "IsRead"))).size();
    }

    private List<JsonObject> thread(String customerSk, String shopSk) {
        return srv.rows("chatMessages", m -> same(str(m, "CustomerSK"), customerSk) && (blank(shopSk) || same(str(m, "ShopSK"), shopSk)));
    }

    /** The customer's messages with one shop; reading them marks the shop's messages read. */
    private JsonObject chat(Req q) {
        if (srv.customer(q.s("CustomerSK")) == null) return reply("FAILED", "customer_not_found");
        List<JsonObject> msgs = thread(q.s("CustomerSK"), q.s("ShopSK"));
        msgs.sort(Comparator.comparingLong(m -> num(str(m, "ChatMessageSK"))));
        JsonArray rows = new JsonArray();
        for (JsonObject m : msgs) {
            JsonObject row = m.deepCopy();
            row.remove("ToSK");
            row.addProperty("MessageTime", str(m, "DateCreated"));
            rows.add(row);
            if (!"CUST".equalsIgnoreCase(str(m, "FromType"))) m.addProperty("IsRead", "Y");
        }
        JsonObject r = reply("Success", msgs.isEmpty() ? "no_data" : "msg_success");
        r.addProperty("ParentChatMessageSK", msgs.isEmpty() ? "0" : str(msgs.get(0), "ParentChatMessageSK"));
        r.add("ChatMessageData", rows);
        return r;
    }

    /**
     * A new message. From the app (FromType CUST) the sender is the customer; from the shop's side
     * (any other FromType, e.g. SHOP / WEB) the customer is the first ToSK.
     */
    private JsonObject sendChat(Req q) {
        Req m = new Req("", "", q.o("NewChatMsg"));
        String fromType = m.s("FromType", "CUST");
        boolean fromCustomer = "CUST".equalsIgnoreCase(fromType);
        JsonArray to = m.a("ToSK");
        String customerSk = fromCustomer ? m.s("FromSK") : (to.size() > 0 ? text(to.get(0)) : null);
        JsonObject c = srv.customer(customerSk);
        String shopSk = q.s("ShopSK");
        String fileType = m.s("FileType", "MSG").toUpperCase(Locale.ROOT);
        JsonObject status = new JsonObject();
        JsonObject r = reply("SUCCESS", "msg_message_sent");
        r.add("Status", status);
        String problem = c == null ? "customer_not_found" : srv.shop(shopSk) == null ? "select_one_shop"
                : "MSG".equals(fileType) && blank(m.s("Message")) ? "Empty_message"
                : !"MSG".equals(fileType) && Tools.decode(q.s("ImgBase64String")) == null ? "File_nt_found" : null;
        if (problem != null) {
            status.addProperty("Status", false);
            status.addProperty("StatusMsg", problem);
            r.getAsJsonObject("ServerMsg").addProperty("DisplayMsg", problem);
            r.addProperty("DisplayMsg", problem);
            return r;
        }
        String sk = srv.nextSk("chatMessages", "ChatMessageSK");
        List<JsonObject> before = thread(customerSk, shopSk);
        String parent = before.isEmpty() ? sk : str(before.get(0), "ParentChatMessageSK");
        String path = "";
        if (!"MSG".equals(fileType)) {
            String type = "AUD".equals(fileType) ? "audio/aac" : "VID".equals(fileType) ? "video/mp4" : "image/jpeg";
            path = saveMedia(srv, "chat", sk, q.s("ImgBase64String"), type);
        }
        JsonObject row = obj("ChatMessageSK", sk, "ParentChatMessageSK", parent, "CustomerSK", customerSk, "ShopSK", shopSk,
                "FromSK", m.s("FromSK", ""), "FromType", fromType.toUpperCase(Locale.ROOT), "Message_From", m.s("Message_From", ""),
                "ByName", m.s("Sender_Name", fromCustomer ? join(" ", str(c, "FirstName"), str(c, "LastName")) : ""),
                "Message", m.s("Message", ""), "FileType", fileType, "ImagePath", path, "VideoScreenshot", "",
                "StatusCode", "SENT", "IsRead", "N", "DateCreated", nowUtc());
        row.add("ToSK", to.deepCopy());
        srv.insert("chatMessages", row);
        JsonObject echo = pick(row, "ChatMessageSK", "FromSK", "Message", "StatusCode", "FromType", "FileType", "DateCreated",
                "IsRead", "ImagePath", "VideoScreenshot");
        echo.addProperty("Sender_Name", str(row, "ByName"));
        JsonObject sent = new JsonObject();
        sent.add("NewChatMsg", echo);
        sent.addProperty("ImgFileName", path.isEmpty() ? "" : "chat" + sk);
        sent.addProperty("notifType", "ASKM");
        status.add("SentChat", sent);
        status.addProperty("StatusMsg", "");
        status.addProperty("Status", true);
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // Directions

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    /** The encoded polyline format of the Directions API. */
    static String polyline(double[]... points) {
        StringBuilder sb = new StringBuilder();
        long lat0 = 0, lng0 = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lat0, sb);
            encode(lng - lng0, sb);
            lat0 = lat;
            lng0 = lng;
        }
        return sb.toString();
    }

    private static JsonObject point(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static JsonObject amount(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    /**
     * Builds a reply in the Directions API JSON shape, but always with one route holding one leg
     * and one step along the straight great-circle line from origin to destination, unlike the
     * Directions API, which follows the road network and returns turn-by-turn steps. No API key is
     * checked here, whereas the Directions API rejects a request without a valid key with status
     * REQUEST_DENIED.
     */
    private JsonObject directions(Req q) {
        // Only "lat,lng" pairs are accepted for origin and destination, so any other text gives
        // INVALID_REQUEST with an empty routes array. The Directions API also takes addresses,
        // place names and place IDs and geocodes them.
        double[] a = latLng(q.s("origin")), b = latLng(q.s("destination"));
        JsonObject r = new JsonObject();
        r.add("routes", new JsonArray());
        if (a == null || b == null) {
            r.addProperty("status", "INVALID_REQUEST");
            r.addProperty("error_message", "origin and destination must be \"lat,lng\"");
            return r;
        }
        double m = metres(a, b);
        String mode = q.s("mode", "driving").toLowerCase(Locale.ROOT);
        // Travel time comes from one fixed speed per mode. For example, a 2800 m line walked at
        // 1.4 m/s takes 2800 / 1.4 = 2000 s. Transit and any other unmatched mode fall back to the
        // driving speed of 11.1 m/s, whereas the Directions API uses real road, path and timetable
        // data.
        double speed = mode.startsWith("walk") ? 1.4 : mode.startsWith("bicycl") ? 4.5 : 11.1;   // metres per second
        long secs = Math.round(m / speed);
        // Imperial distance text is chosen by units=imperial or by the server's own LengthUnitCode
        // setting. Without the units parameter, the Directions API picks the unit system of the
        // origin's country or region.
        boolean imperial = "imperial".equalsIgnoreCase(q.s("units")) || "miles".equalsIgnoreCase(srv.setting("LengthUnitCode"));
        JsonObject dist = amount(imperial ? String.format(Locale.US, "%.1f mi", m / 1609.344) : String.format(Locale.US, "%.1f km", m / 1000),
                Math.round(m));
        // The duration text is always "N mins", with a floor of 1: 2000 s gives Math.round(33.33)
        // = 33, so "33 mins", and a 20 s trip still gives "1 mins". It never switches to hours,
        // unlike the Directions API, which writes forms such as "1 min" and "1 hour 5 mins".
        JsonObject dur = amount(Math.max(1, Math.round(secs / 60.0)) + " mins", secs);
        String line = polyline(a, b);
        String travel = mode.toUpperCase(Locale.ROOT);

        JsonObject step = new JsonObject();
        step.add("distance", dist);
        step.add("duration", dur);
        step.add("start_location", point(a));
        step.add("end_location", point(b));
        step.addProperty("html_instructions", "Head to the destination");
        step.add("polyline", obj("points", line));
        step.addProperty("travel_mode", travel);
        JsonArray steps = new JsonArray();
        steps.add(step);

        JsonObject leg = new JsonObject();
        leg.add("distance", dist);
        leg.add("duration", dur);
        leg.addProperty("start_address", q.s("origin"));
        leg.addProperty("end_address", q.s("destination"));
        leg.add("start_location", point(a));
        leg.add("end_location", point(b));
        leg.add("steps", steps);
        leg.add("traffic_speed_entry", new JsonArray());
        leg.add("via_waypoint", new JsonArray());
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject bounds = new JsonObject();
        bounds.add("northeast", point(new double[]{Math.max(a[0], b[0]), Math.max(a[1], b[1])}));
        bounds.add("southwest", point(new double[]{Math.min(a[0], b[0]), Math.min(a[1], b[1])}));
        JsonObject route = new JsonObject();
        route.add("bounds", bounds);
        route.addProperty("copyrights", "Straight line by ShopServer");
        route.add("legs", legs);
        route.add("overview_polyline", obj("points", line));
        route.addProperty("summary", "Direct");
        route.add("warnings", new JsonArray());
        route.add("waypoint_order", new JsonArray());
        r.getAsJsonArray("routes").add(route);
        JsonArray wp = new JsonArray();
        // Both geocoded waypoints report OK but carry no place_id or types, which the Directions
        // API includes for each geocoded waypoint.
        wp.add(obj("geocoder_status", "OK"));
        wp.add(obj("geocoder_status", "OK"));
        r.add("geocoded_waypoints", wp);
        r.addProperty("status", "OK");
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // Media

    static byte[] decode(String base64) {
        if (blank(base64)) return null;
        String b = base64.trim();
        if (b.startsWith("data:") && b.contains(",")) b = b.substring(b.indexOf(',') + 1);
        try {
            byte[] out = Base64.getMimeDecoder().decode(b);
            return out.length == 0 ? null : out;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Keeps an uploaded file (base64) and returns the URL the server serves it at, or null. */
    static String saveMedia(ShopServer srv, String kind, String ownerSk, String base64, String type) {
        if (decode(base64) == null) return null;
        String sk = srv.nextSk("media", "MediaSK");
        srv.insert("media", obj("MediaSK", sk, "Kind", kind, "OwnerSK", ownerSk, "ContentType", type,
                "Base64", base64.trim(), "Date", nowUtc()));
        return "{server}/mobileapp/Images/Media?MediaSK=" + sk;
    }

    private Object media(Req q) {
        JsonObject m = srv.find("media", "MediaSK", q.s("MediaSK"));
        if (m == null) return reply("NO_REC_FOUND", "msg_not_found");
        return new Bytes(decode(str(m, "Base64")), str(m, "ContentType"));
    }
}
