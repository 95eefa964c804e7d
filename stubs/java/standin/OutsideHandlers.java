package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server part for help, product programs, appointments, performance and the users'
 * location search.
 * Seed keys: "faqs" (id, question, shortAnswer, longAnswer), "productPrograms" (programName,
 * productName, subProductName, description, validFrom, validTo), "appointments" (the lead fields
 * of an appointment, its "createdById" and "dayOffset": the appointment falls that many days after
 * today). Performance is counted from the "leads" of the user and the location search reads
 * "userLocations" and "users" (each with the "imei" of its device).
 */
class OutsideHandlers implements StandInServer.Part {

    private static final String DAY = "yyyy-MM-dd";

    @Override
    public void register(StandInServer s) {
        s.on("GET", "/api/mvp/faq/list", req -> authed(req, () -> req.server.list("faqs")));
        s.on("POST", "/api/mvp/search/faq", req -> authed(req, () -> matching(req.server.list("faqs"),
                req.query.get("searchParameter"), "question", "shortAnswer", "longAnswer")));
        s.on("GET", "/api/mvp/view/faq/*", this::faq);
        s.on("GET", "/api/mvp/search/getsearchproductprogram", this::programs);
        s.on("GET", "/api/mvp/lead/getmyappointments", req -> authed(req, () -> appointments(req, 0, 0)));
        s.on("GET", "/api/mvp/lead/getmyupcomingappointments", req -> authed(req, () -> appointments(req, 1, 92)));
        s.on("POST", "/api/mvp/MyAppointments/Search", this::searchAppointments);
        s.on("POST", "/api/mvp/MyAppointments/QuickSearch", req -> authed(req, () -> matching(appointments(req, -3650, 3650),
                req.query.get("quickSearch"), "applicantName", "contactNo", "applicationNumber")));
        s.on("GET", "/api/mvp/performance/tillDate", req -> authed(req, () -> performance(req, false, false)));
        s.on("GET", "/api/mvp/performance/tillMonth", req -> authed(req, () -> performance(req, true, true)));
        s.on("GET", "/api/mvp/performance/queue", req -> authed(req, () -> queue(req)));
        s.on("POST", "/api/mvp/geosearchusercurrentlocation", this::searchUserLocation);
    }

    interface Answer {
        JsonElement get() throws Exception;
    }

    private static StandInServer.Response authed(StandInServer.Request req, Answer answer) throws Exception {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        return StandInServer.Response.json(200, answer.get());
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static String userId(StandInServer.Request req) {
        return req.user().get("userName").getAsString();
    }

    /** The items whose fields contain the text (ignoring case); all of them for empty text. */
    private static JsonArray matching(JsonArray items, String text, String... fields) {
        String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            for (String f : fields) {
                if (t.isEmpty() || str(e.getAsJsonObject(), f).toLowerCase(Locale.ROOT).contains(t)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    private StandInServer.Response faq(StandInServer.Request req) throws Exception {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject faq = req.server.find("faqs", "id", req.lastSegment());
        return faq == null ? StandInServer.Response.json(404, StandInServer.message("No FAQ " + req.lastSegment()))
                : StandInServer.Response.json(200, faq);
    }

    /** Programs whose program, product or sub-product name holds ProductName; the last five for none. */
    private StandInServer.Response programs(StandInServer.Request req) throws Exception {
        return authed(req, () -> {
            JsonArray all = req.server.list("productPrograms");
            String name = req.query.get("ProductName");
            if (name != null && !name.trim().isEmpty()) {
                return matching(all, name, "programName", "productName", "subProductName");
            }
            JsonArray last = new JsonArray();
            for (int i = Math.max(0, all.size() - 5); i < all.size(); i++) {
                last.add(all.get(i));
            }
            return last;
        });
    }

    /**
     * The user's appointments from fromDays to toDays after today, each with its appointmentDate
     * and the applicationStatus of its lead (leadId); the seed's own status where it has no lead.
     */
    private static JsonArray appointments(StandInServer.Request req, int fromDays, int toDays) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.server.list("appointments")) {
            JsonObject a = e.getAsJsonObject();
            int offset = a.has("dayOffset") ? a.get("dayOffset").getAsInt() : 0;
            if (str(a, "createdById").equalsIgnoreCase(userId(req)) && offset >= fromDays && offset <= toDays) {
                JsonObject copy = a.deepCopy();
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DAY_OF_MONTH, offset);
                copy.addProperty("appointmentDate", new SimpleDateFormat(DAY, Locale.US).format(day.getTime()) + "T10:00:00");
                JsonObject lead = req.server.find("leads", "leadId", str(a, "leadId"));
                if (lead != null) {
                    copy.addProperty("applicationStatus", str(lead, "applicationStatus"));
                }
                out.add(copy);
            }
        }
        return out;
    }

    /**
     * Appointments of the search: product, sub-product, status and loan amount match when given,
     * and the appointment day lies between appointmentFrom and appointmentTo (their first ten
     * characters, yyyy-MM-dd) when given.
     */
    private StandInServer.Response searchAppointments(StandInServer.Request req) throws Exception {
        return authed(req, () -> {
            JsonObject q = req.jsonObject();
            JsonArray out = new JsonArray();
            for (JsonElement e : appointments(req, -3650, 3650)) {
                JsonObject a = e.getAsJsonObject();
                String day = str(a, "appointmentDate").substring(0, 10);
                String from = str(q, "appointmentFrom");
                String to = str(q, "appointmentTo");
                boolean ok = true;
                for (String f : new String[]{"productId", "subProductId", "applicationStatus", "loanAmount"}) {
                    ok &= str(q, f).isEmpty() || str(q, f).equalsIgnoreCase(str(a, f));
                }
                ok &= from.length() < 10 || day.compareTo(from.substring(0, 10)) >= 0;
                ok &= to.length() < 10 || day.compareTo(to.substring(0, 10)) <= 0;
                if (ok) {
                    out.add(a);
                }
            }
            return out;
        });
    }

    /**
     * The user's leads counted by applicationStatus: all of them (till date) or those created this
     * month; with the leads of each status (leadsOutPut) when listed is set.
     */
    private static JsonArray performance(StandInServer.Request req, boolean thisMonth, boolean listed) {
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(Calendar.getInstance().getTime());
        Map<String, JsonObject> byStatus = new LinkedHashMap<>();
        for (JsonElement e : req.server.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            if (!str(lead, "createdById").equalsIgnoreCase(userId(req))
                    || (thisMonth && !str(lead, "createdDate").startsWith(month))) {
                continue;
            }
            String status = str(lead, "applicationStatus");
            JsonObject row = byStatus.get(status);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("applicationStatus", status);
                row.addProperty("leadCount", 0);
                if (listed) {
                    row.add("leadsOutPut", new JsonArray());
                }
                byStatus.put(status, row);
            }
            row.addProperty("leadCount", row.get("leadCount").getAsInt() + 1);
            if (listed) {
                row.getAsJsonArray("leadsOutPut").add(lead);
            }
        }
        JsonArray out = new JsonArray();
        byStatus.values().forEach(out::add);
        return out;
    }

    /**
     * The user's open leads (not Disbursed or Rejected) counted by days since their last update
     * (noUpdateSinceDays "0-7", "8-15", "16-30" or "Above 30"), with the leads of each.
     */
    private static JsonArray queue(StandInServer.Request req) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat(DAY, Locale.US);
        long today = day.parse(day.format(new java.util.Date())).getTime();
        String[] buckets = {"0-7", "8-15", "16-30", "Above 30"};
        JsonObject[] rows = new JsonObject[buckets.length];
        for (JsonElement e : req.server.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            String status = str(lead, "applicationStatus");
            String updated = str(lead, "lastModifiedDate").isEmpty() ? str(lead, "createdDate") : str(lead, "lastModifiedDate");
            if (!str(lead, "createdById").equalsIgnoreCase(userId(req)) || updated.length() < 10
                    || status.equalsIgnoreCase("Disbursed") || status.equalsIgnoreCase("Rejected")) {
                continue;
            }
            long days = (today - day.parse(updated.substring(0, 10)).getTime()) / 86_400_000L;
            int b = days <= 7 ? 0 : days <= 15 ? 1 : days <= 30 ? 2 : 3;
            if (rows[b] == null) {
                rows[b] = new JsonObject();
                rows[b].addProperty("noUpdateSinceDays", buckets[b]);
                rows[b].addProperty("leadCount", 0);
                rows[b].add("leadsOutPut", new JsonArray());
            }
            rows[b].addProperty("leadCount", rows[b].get("leadCount").getAsInt() + 1);
            rows[b].getAsJsonArray("leadsOutPut").add(lead);
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (row != null) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * Each user's latest position: of the user with UserId, of the user with MobileNumber, or of
     * every user within 5 km of {Latitude, Longitude} when IsSearchByLocation.
     */
    private StandInServer.Response searchUserLocation(StandInServer.Request req) throws Exception {
        return authed(req, () -> {
            JsonObject q = req.jsonObject();
            JsonArray out = new JsonArray();
            for (JsonElement u : req.server.list("users")) {
                JsonObject profile = u.getAsJsonObject().getAsJsonObject("profile");
                if (profile == null) {
                    continue;
                }
                JsonObject last = null;
                for (JsonElement p : req.server.list("userLocations")) {
                    JsonObject point = p.getAsJsonObject();
                    if (str(point, "userId").equals(str(profile, "id"))
                            && (last == null || str(point, "createdDate").compareTo(str(last, "createdDate")) > 0)) {
                        last = point;
                    }
                }
                if (last == null) {
                    continue;
                }
                double lat = Double.parseDouble(str(last, "latitude"));
                double lng = Double.parseDouble(str(last, "longitude"));
                boolean match;
                if (q.has("IsSearchByLocation") && q.get("IsSearchByLocation").getAsBoolean()) {
                    match = km(lat, lng, Double.parseDouble(str(q, "Latitude")), Double.parseDouble(str(q, "Longitude"))) <= 5.0;
                } else if (q.has("UserId")) {
                    match = str(q, "UserId").equalsIgnoreCase(str(profile, "id"));
                } else {
                    match = !str(q, "MobileNumber").isEmpty() && str(q, "MobileNumber").equals(str(profile, "primaryMobileNumber"));
                }
                if (match) {
                    JsonObject d = new JsonObject();
                    d.addProperty("userId", str(profile, "id"));
                    d.addProperty("userName", str(profile, "fullName"));
                    d.addProperty("mobileNumber", str(profile, "primaryMobileNumber"));
                    d.addProperty("imei", str(u.getAsJsonObject(), "imei"));
                    d.addProperty("locationDateTime", str(last, "createdDate"));
                    d.addProperty("latitude", lat);
                    d.addProperty("longitude", lng);
                    out.add(d);
                }
            }
            return out;
        });
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
