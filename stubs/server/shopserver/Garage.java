/*
 * Stand-in for the shop's backend, which can't be had: the vehicle side of the replacement
 * server. The customer's vehicles (list, add with a unique licence plate, edit, delete), the
 * vehicle catalogue (year, make, model, trim down to VehicleSK; stock images), specifications,
 * recalls, vehicle-visual videos (systems, child videos, view tracking) and the warning-light
 * data that ".../android.php" serves in its own JSON shape.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static shopserver.ShopServer.*;

final class Garage {
    private static final String[] LEVELS = {"ModelYear", "Make", "ModelName", "ModelTrim"};
    private static final String[] VEHICLE_FIELDS = {"Make", "ModelName", "ModelYear", "ModelTrim", "LicencePlateNo",
            "Color", "EngineNo", "VIN", "VehiclePicture", "NextServiceDate", "AnnualInspectionDate"};
    private final ShopServer srv;

    private Garage(ShopServer srv) {
        this.srv = srv;
    }

    static void register(ShopServer srv) {
        Garage g = new Garage(srv);
        srv.route("CustVehicles/GetCustVehiclesByCustomerSK", g::vehicles);
        srv.route("CustVehicles/AddCustVehicle", q -> g.saveVehicle(q, false));
        srv.route("CustVehicles/ModifyCustVehicle", q -> g.saveVehicle(q, true));
        srv.route("CustVehicles/DeleteCustomerVehicleBySK", g::deleteVehicle);
        srv.route("Vehicles/ListOfVehicles", g::catalogue);
        srv.route("Vehicles/GetVehicleStockImages", q -> {
            JsonObject r = reply("Success", "msg_success");
            r.add("VehicleImages", g.stockImages(q.s("Make")));
            return r;
        });
        srv.route("VehicleSpecifications/ListOfVehicleSpecifications", g::specification);
        srv.route("Recalls/GetRecalls4VehicleSK", g::recalls);
        srv.route("VehicleVisuals/GetVVSystemMobile", g::visualSystems);
        srv.route("VehicleVisualVideos/ListOfChildVideo", g::childVideos);
        srv.route("VehicleVisuals/TrackVideoByPartID", g::trackVideo);
        srv.route("android.php", g::warningLights);
    }

    // ------------------------------------------------------------------------------------------
    // Customer vehicles

    static String plate(String p) {
        return p == null ? "" : p.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }

    private JsonObject vehicleRow(JsonObject v, JsonObject c) {
        JsonObject row = v.deepCopy();
        row.addProperty("CustomerName", c == null ? "" : join(" ", str(c, "FirstName"), str(c, "LastName")));
        row.addProperty("AppointmentAvailable", !srv.rows("appointments", a -> same(str(a, "CustomerVehicleSK"),
                str(v, "CustomerVehicleSK")) && "DLVD".equalsIgnoreCase(str(a, "StatusCode"))).isEmpty());
        row.addProperty("showSpects", srv.find("specifications", "VehicleSK", str(v, "VehicleSK")) != null);
        return row;
    }

    private JsonObject vehicles(Req q) {
        JsonObject c = srv.customer(q.s("CustomerSK"));
        if (c == null) return reply("NO_REC_FOUND", "customer_not_found");
        JsonArray list = new JsonArray();
        for (JsonObject v : srv.where("custVehicles", "CustomerSK", str(c, "CustomerSK"))) list.add(vehicleRow(v, c));
        JsonObject r = reply("SUCCESS", list.size() == 0 ? "No_Vehicles_Available" : "msg_success");
        for (String k : new String[]{"ShowOdometer", "ShowOffer", "ShowServiceAdvisor", "StartDay"}) r.addProperty(k, srv.setting(k));
        r.add("CustVehiclesList", list);
        return r;
    }

    private JsonObject saveVehicle(Req q, boolean modify) {
        Req in = new Req("", "", q.o("CustomerVehicles"));
        JsonObject v = null;
        if (modify) {
            v = srv.find("custVehicles", "CustomerVehicleSK", in.s("CustomerVehicleSK"));
            if (v == null) return reply("NO_REC_FOUND", "msg_not_found");
        }
        String custSk = modify ? str(v, "CustomerSK") : in.s("CustomerSK", q.s("CustomerSK"));
        JsonObject c = srv.customer(custSk);
        if (c == null) return reply("FAILED", "customer_not_found");
        String plate = plate(in.s("LicencePlateNo", modify ? str(v, "LicencePlateNo") : ""));
        if (plate.isEmpty() && blank(in.s("VIN", modify ? str(v, "VIN") : null))) return reply("INVALID", "msg_invalid_request");
        final JsonObject self = v;
        if (!plate.isEmpty() && !srv.rows("custVehicles", x -> x != self && plate(str(x, "LicencePlateNo")).equals(plate)).isEmpty()) {
            return reply("Already", "msg_vehicle_already");
        }
        if (!modify) {
            v = obj("CustomerVehicleSK", srv.nextSk("custVehicles", "CustomerVehicleSK"), "CustomerSK", custSk);
            for (String k : VEHICLE_FIELDS) v.addProperty(k, "");
            v.addProperty("VehicleSK", "0");
            srv.insert("custVehicles", v);
        }
        if (in.n("VehicleSK") > 0) v.addProperty("VehicleSK", in.s("VehicleSK"));
        JsonObject model = srv.find("vehicleCatalogue", "VehicleSK", str(v, "VehicleSK"));
        for (String k : VEHICLE_FIELDS) {
            String val = in.s(k);
            if (val == null && model != null && model.has(k)) val = str(model, k);
            if (val != null) v.addProperty(k, "LicencePlateNo".equals(k) ? val.trim().toUpperCase(Locale.ROOT) : val);
        }
        String photo = Tools.saveMedia(srv, "vehicle", str(v, "CustomerVehicleSK"), q.s("VehicleImageData"), "image/jpeg");
        if (photo != null) v.addProperty("VehiclePicture", photo);
        if (blank(str(v, "VehiclePicture"))) v.addProperty("VehiclePicture", stockImages(str(v, "Make")).get(0).getAsString());
        JsonObject r = reply("Success", modify ? "msg_vehicle_updated" : "msg_vehicle_added");
        r.addProperty("CustomerVehicleSK", str(v, "CustomerVehicleSK"));
        return r;
    }

    private JsonObject deleteVehicle(Req q) {
        JsonObject v = srv.find("custVehicles", "CustomerVehicleSK", q.s("CustomerVehicleSK"));
        if (v == null || !same(str(v, "CustomerSK"), q.s("CustomerSK"))) return reply("NO_REC_FOUND", "msg_not_found");
        srv.remove("custVehicles", v);
        return reply("Success", "msg_vehicle_deleted");
    }

    // ------------------------------------------------------------------------------------------
    // Catalogue, specifications, recalls

    private JsonArray stockImages(String make) {
        JsonArray out = new JsonArray();
        for (JsonObject i : srv.rows("stockImages")) {
            if (!blank(make) && str(i, "Make").equalsIgnoreCase(make)) out.add(str(i, "Image"));
        }
        for (JsonObject i : srv.rows("stockImages")) if (blank(str(i, "Make"))) out.add(str(i, "Image"));
        return out;
    }

    /** The next level the client has not chosen yet: years, makes, models, trims, then the VehicleSK. */
    private JsonObject catalogue(Req q) {
        List<JsonObject> matches = srv.rows("vehicleCatalogue", m -> {
            for (String k : LEVELS) if (q.s(k) != null && !str(m, k).equalsIgnoreCase(q.s(k).trim())) return false;
            return true;
        });
        String level = "VehicleSK";
        for (String k : LEVELS) {
            if (q.s(k) == null) {
                level = k;
                break;
            }
        }
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject m : matches) values.add(str(m, level));
        if ("ModelTrim".equals(level) && values.size() == 1 && values.contains("")) level = "VehicleSK";
        if ("VehicleSK".equals(level)) {
            values.clear();
            for (JsonObject m : matches) values.add(str(m, "VehicleSK"));
            if (values.isEmpty()) return reply("NO_REC_FOUND", "msg_not_found");
        }
        List<String> sorted = new ArrayList<>(values);
        sorted.remove("");
        Collections.sort(sorted);
        if ("ModelYear".equals(level)) Collections.reverse(sorted);
        JsonArray list = new JsonArray();
        for (String s : sorted) list.add(obj("FindType", level, "FindValue", s));
        JsonObject r = reply("Success", "msg_success");
        r.addProperty("FindType", level);
        r.add("VehiclesList", list);
        r.add("VehicleImages", stockImages(q.s("Make")));
        return r;
    }

    private JsonObject specification(Req q) {
        JsonObject s = srv.find("specifications", "VehicleSK", q.s("VehicleSK"));
        if (s == null) {
            JsonObject v = srv.find("custVehicles", "CustomerVehicleSK", q.s("VehicleSK"));
            if (v != null) s = srv.find("specifications", "VehicleSK", str(v, "VehicleSK"));
        }
        if (s == null) return reply("NO_REC_FOUND", "msg_not_found");
        JsonObject d = s.deepCopy();
        d.addProperty("VehicleSpecificationSK", num(str(s, "VehicleSpecificationSK")));
        d.addProperty("VehicleSK", num(str(s, "VehicleSK")));
        JsonObject r = reply("SUCCESS", "msg_success");
        r.add("VehicleSpecificationData", d);
        return r;
    }

    private JsonObject recalls(Req q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : q.a("CustomerVehicleSK")) {
            JsonObject v = srv.find("custVehicles", "CustomerVehicleSK", text(e));
            if (v == null) continue;
            for (JsonObject rc : srv.rows("recalls")) {
                boolean byModel = str(rc, "Make").equalsIgnoreCase(str(v, "Make")) && str(rc, "Model").equalsIgnoreCase(str(v, "ModelName"))
                        && str(rc, "ModelYear").equals(str(v, "ModelYear"));
                if (same(str(rc, "VehicleSK"), str(v, "VehicleSK")) || byModel) list.add(rc.deepCopy());
            }
        }
        JsonObject r = reply("Success", list.size() == 0 ? "Recalls_Data_Not_Found" : "msg_success");
        r.add("RecallData", list);
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // Vehicle visuals and warning lights

    private List<JsonObject> children(String parentSk) {
        return srv.where("vehicleVideos", "ParentVideoSK", parentSk);
    }

    private JsonArray videoRows(String parentSk, Function<JsonObject, JsonObject> extend) {
        JsonArray out = new JsonArray();
        for (JsonObject v : children(parentSk)) {
            JsonObject row = pick(v, "VehicleVisualVideoSK", "Title", "PartID", "IconImage", "AvURL");
            out.add(extend.apply(row));
        }
        return out;
    }

    private JsonObject visualSystems(Req q) {
        JsonArray systems = videoRows("0", sys -> {
            String sk = str(sys, "VehicleVisualVideoSK");
            sys.addProperty("PartCount", String.valueOf(children(sk).size()));
            sys.add("Partvideos", videoRows(sk, part -> {
                String psk = str(part, "VehicleVisualVideoSK");
                part.addProperty("DefectCount", String.valueOf(children(psk).size()));
                part.add("DefectVideo", videoRows(psk, d -> {
                    d.addProperty("NoCount", String.valueOf(children(str(d, "VehicleVisualVideoSK")).size()));
                    return d;
                }));
                return part;
            }));
            return sys;
        });
        JsonObject info = srv.seedObject("vehicleVisualsInfo");
        JsonObject r = reply("Success", "msg_success");
        r.add("systems", systems);
        r.addProperty("lang", srv.locale(q.s("Lang")));
        r.addProperty("brand", str(info, "brand"));
        r.addProperty("web_site_id", str(info, "web_site_id"));
        r.addProperty("driverside", str(info, "driverside"));
        r.addProperty("driver_side", str(info, "driverside"));
        return r;
    }

    private JsonObject childVideos(Req q) {
        JsonArray list = videoRows(q.s("ParentVideoSK", "0"), row -> {
            row.addProperty("PartCount", String.valueOf(children(str(row, "VehicleVisualVideoSK")).size()));
            row.addProperty("VehicleVisualVideoSK", num(str(row, "VehicleVisualVideoSK")));
            return row;
        });
        JsonObject r = reply("SUCCESS", list.size() == 0 ? "no_data" : "msg_success");
        r.add("VehicleVisualVideosList", list);
        return r;
    }

    private JsonObject trackVideo(Req q) {
        String part = q.s("ImagePath", q.s("PartID", ""));
        String url = null;
        JsonObject v = srv.find("vehicleVideos", "PartID", part);
        if (v != null) url = str(v, "AvURL");
        if (url == null) url = warningAnimation(part);
        if (url == null) return reply("NO_REC_FOUND", "Cant_play_video");
        srv.insert("videoViews", obj("PartID", part, "ShopSK", q.s("ShopSK", ""), "LocaleCode", q.s("LocaleCode", ""), "Date", nowUtc()));
        JsonObject r = reply("Success", "msg_success");
        r.addProperty("VehicleVisualVideoURL", url);
        return r;
    }

    private String warningAnimation(String partId) {
        for (Map.Entry<String, JsonElement> loc : srv.seedObject("warningLights").entrySet()) {
            JsonObject groups = loc.getValue().getAsJsonObject().getAsJsonObject("warning_light_details");
            if (groups == null) continue;
            for (Map.Entry<String, JsonElement> colour : groups.entrySet()) {
                for (JsonElement light : colour.getValue().getAsJsonArray()) {
                    JsonElement anims = light.getAsJsonObject().get("related_animations");
                    if (anims == null || !anims.isJsonArray()) continue;
                    for (JsonElement a : anims.getAsJsonArray()) {
                        if (str(a.getAsJsonObject(), "part_id").equals(partId)) return str(a.getAsJsonObject(), "mp4av_url");
                    }
                }
            }
        }
        return null;
    }

    /** GET .../android.php?methodName=getWarningLightsDetails&moduleName=warninglights&lang=<locale> */
    private JsonObject warningLights(Req q) {
        JsonObject all = srv.seedObject("warningLights");
        String lang = q.s("lang", "");
        if ("getWarningLightsDetails".equalsIgnoreCase(q.s("methodName", "")) && all.has(lang)) {
            return all.getAsJsonObject(lang).deepCopy();
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", false);
        r.addProperty("message", "No warning lights for method " + q.s("methodName", "") + " and language " + lang);
        return r;
    }
}
