/*
 * Handles location routes: it stores each posted position in the shared "userLocations" list,
 * which the trip list later reads back for one user and day, and it finds the caller's leads
 * within 5 km. It also answers place and directions requests shaped like Google Maps replies,
 * built from the "branches" list using great-circle distances and polyline encoding.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in server part for location: the agents' tracked locations and trips, the users whose
 * trips can be looked at, and the Google Maps web services that the app calls (place
 * text and nearby search, directions) when the setting "google.maps.api.url" points them here.
 * Seed keys: "userLocations" (userId, latitude, longitude, createdDate, transactionType) and
 * "branches" (id, name, address, pincode, area, city, state, lat, lng); the user's "leads" near a
 * position (know your neighbourhood) are those with a latitude and longitude.
 */
class GeoHandlers implements StandInServer.Part {

    @Override
    public void register(StandInServer s) {
        s.on("POST", "/api/mvp/geopostloggedinusercurrentlocation", this::postLocation);
        s.on("POST", "/api/mvp/geo/fosTrackerList", this::fosTrackerList);
        s.on("GET", "/api/mvp/geo/tripUsers", this::tripUsers);
        s.on("POST", "/api/mvp/lead/getleadkyn", this::leadsNear);
        s.on("GET", "/maps/api/place/textsearch/json", this::textSearch);
        s.on("GET", "/maps/api/place/nearbysearch/json", this::nearbySearch);
        s.on("GET", "/maps/api/directions/json", this::directions);
    }

    /** Stores the logged-in user's current position ({"Latitude","Longitude"}). */
    private StandInServer.Response postLocation(StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        if (!body.has("Latitude") || !body.has("Longitude")) {
            return StandInServer.Response.json(400, StandInServer.message("Latitude and Longitude are required."));
        }
        JsonObject point = new JsonObject();
        point.addProperty("userId", user.getAsJsonObject("profile").get("id").getAsString());
        point.addProperty("latitude", body.get("Latitude").getAsString());
        point.addProperty("longitude", body.get("Longitude").getAsString());
        point.addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
        point.addProperty("transactionType", "Tracking");
        req.server.list("userLocations").add(point);
        return StandInServer.Response.json(200, point);
    }

    /**
     * Know your neighbourhood: the user's leads within 5 km of {"Latitude","Longitude"}, each with
     * its leadId, application number (customId), mobileNumber, latitude and longitude.
     */
    private StandInServer.Response leadsNear(StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        double lat = body.get("Latitude").getAsDouble();
        double lng = body.get("Longitude").getAsDouble();
        JsonArray near = new JsonArray();
        for (JsonElement e : req.server.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            if (lead.has("latitude") && LeadHandlers.text(lead, "createdById").equalsIgnoreCase(user.get("userName").getAsString())
                    && km(lat, lng, lat(lead), lng(lead)) <= 5.0) {
                JsonObject pin = new JsonObject();
                pin.addProperty("leadId", LeadHandlers.text(lead, "leadId"));
                pin.addProperty("customId", LeadHandlers.text(lead, "applicationNumber"));
                pin.addProperty("mobileNumber", LeadHandlers.text(lead, "mobileNumber"));
                pin.addProperty("latitude", String.valueOf(lat(lead)));
                pin.addProperty("longitude", String.valueOf(lng(lead)));
                near.add(pin);
            }
        }
        return StandInServer.Response.json(200, near);
    }

    /**
     * The positions of {"userId","tripDate"} on that day in time order, each with its distance in
     * km from the one before (the first "0.0"), and their total.
     */
    private StandInServer.Response fosTrackerList(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        if (!body.has("userId") || !body.has("tripDate") || body.get("tripDate").getAsString().length() < 10) {
            return StandInServer.Response.json(400, StandInServer.message("userId and tripDate are required."));
        }
        String userId = body.get("userId").getAsString();
        String day = body.get("tripDate").getAsString().substring(0, 10);
        List<JsonObject> points = new ArrayList<>();
        for (JsonElement e : req.server.list("userLocations")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("userId").getAsString().equals(userId) && p.get("createdDate").getAsString().startsWith(day)) {
                points.add(p.deepCopy());
            }
        }
        points.sort((a, b) -> a.get("createdDate").getAsString().compareTo(b.get("createdDate").getAsString()));
        JsonArray details = new JsonArray();
        double total = 0;
        JsonObject previous = null;
        for (JsonObject p : points) {
            double km = previous == null ? 0 : km(lat(previous), lng(previous), lat(p), lng(p));
            km = Math.round(km * 100) / 100.0;
            total += km;
            p.addProperty("distance", Double.toString(km));
            details.add(p);
            previous = p;
        }
        JsonObject answer = new JsonObject();
        answer.add("geoTagDetails", details);
        answer.addProperty("totalDistance", Math.round(total * 100) / 100.0);
        return StandInServer.Response.json(200, answer);
    }

    /** The users whose trips can be looked at: userId, name, emailId, mobile. */
    private StandInServer.Response tripUsers(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonArray answer = new JsonArray();
        for (JsonElement e : req.server.list("users")) {
            JsonObject profile = e.getAsJsonObject().getAsJsonObject("profile");
            JsonObject agent = new JsonObject();
            agent.addProperty("userId", profile.get("id").getAsString());
            agent.addProperty("name", profile.get("fullName").getAsString());
            agent.addProperty("emailId", profile.get("primaryEMail").getAsString());
            agent.addProperty("mobile", profile.get("primaryMobileNumber").getAsString());
            answer.add(agent);
        }
        return StandInServer.Response.json(200, answer);
    }

    /**
     * Places text search over the branches: those whose pin code the query names, else whose
     * area it names, else whose city it names.
     */
    private StandInServer.Response textSearch(StandInServer.Request req) {
        // Text search here only finds branches whose pincode, area or city appears inside the
        // query. The "key" parameter is ignored, whereas Google's Places API answers
        // REQUEST_DENIED when the key is missing or invalid.
        String query = req.query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        for (String field : new String[]{"pincode", "area", "city"}) {
            for (JsonElement e : req.server.list("branches")) {
                JsonObject b = e.getAsJsonObject();
                String value = b.get(field).getAsString().toLowerCase(Locale.ROOT);
                if (!value.isEmpty() && query.contains(value)) {
                    results.add(place(b, "formatted_address"));
                }
            }
            if (results.size() > 0) {
                break;
            }
        }
        return places(results);
    }

    /** Places nearby search: the branches within radius metres of location, nearest first. */
    private StandInServer.Response nearbySearch(StandInServer.Request req) {
        String[] location = req.query.getOrDefault("location", "").split(",");
        if (location.length != 2) {
            return placesError("INVALID_REQUEST");
        }
        double lat = Double.parseDouble(location[0]);
        double lng = Double.parseDouble(location[1]);
        // A missing radius falls back to 50 km in this stub, whereas Google's Nearby Search
        // rejects a request that has neither radius nor rankby=distance.
        double radiusKm = Double.parseDouble(req.query.getOrDefault("radius", "50000")) / 1000;
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : req.server.list("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (km(lat, lng, lat(b), lng(b)) <= radiusKm) {
                near.add(b);
            }
        }
        // Results here are always nearest first, whereas Google ranks Nearby Search results by
        // prominence unless rankby=distance is given.
        near.sort((a, b) -> Double.compare(km(lat, lng, lat(a), lng(a)), km(lat, lng, lat(b), lng(b))));
        JsonArray results = new JsonArray();
        for (JsonObject b : near) {
            results.add(place(b, "vicinity"));
        }
        return places(results);
    }

    /**
     * Directions as straight legs from origin through the waypoints to destination, each leg one
     * step whose polyline joins its two ends.
     */
    private StandInServer.Response directions(StandInServer.Request req) {
        List<double[]> stops = new ArrayList<>();
        try {
            stops.add(point(req.query.get("origin")));
            String waypoints = req.query.get("waypoints");
            if (waypoints != null) {
                for (String w : waypoints.split("\\|")) {
                    if (!w.trim().isEmpty()) {
                        stops.add(point(w));
                    }
                }
            }
            stops.add(point(req.query.get("destination")));
        } catch (RuntimeException e) {
            return placesError("INVALID_REQUEST");
        }
        JsonArray legs = new JsonArray();
        // Each leg is one straight segment with a single step and only a distance. Google's legs
        // follow roads and also carry duration, start and end addresses and many steps.
        for (int i = 1; i < stops.size(); i++) {
            double[] from = stops.get(i - 1);
            double[] to = stops.get(i);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(from, to));
            JsonObject step = new JsonObject();
            step.add("polyline", polyline);
            JsonArray steps = new JsonArray();
            steps.add(step);
            JsonObject distance = new JsonObject();
            long metres = Math.round(km(from[0], from[1], to[0], to[1]) * 1000);
            distance.addProperty("value", metres);
            distance.addProperty("text", String.format(Locale.ENGLISH, "%.1f km", metres / 1000.0));
            JsonObject leg = new JsonObject();
            leg.add("distance", distance);
            leg.add("steps", steps);
            legs.add(leg);
        }
        // The route has only legs, whereas a Google Directions route also carries
        // overview_polyline, bounds and summary.
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.add("routes", routes);
        return StandInServer.Response.json(200, answer);
    }

    private static JsonObject place(JsonObject branch, String addressKey) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat(branch));
        location.addProperty("lng", lng(branch));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject place = new JsonObject();
        place.addProperty("id", branch.get("id").getAsString());
        place.addProperty("name", branch.get("name").getAsString());
        place.addProperty(addressKey, branch.get("address").getAsString());
        place.add("geometry", geometry);
        return place;
    }

    private static StandInServer.Response places(JsonArray results) {
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return StandInServer.Response.json(200, answer);
    }

    private static StandInServer.Response placesError(String status) {
        JsonObject answer = new JsonObject();
        answer.add("results", new JsonArray());
        answer.addProperty("status", status);
        return StandInServer.Response.json(200, answer);
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static double lat(JsonObject o) {
        return o.get(o.has("latitude") ? "latitude" : "lat").getAsDouble();
    }

    private static double lng(JsonObject o) {
        return o.get(o.has("longitude") ? "longitude" : "lng").getAsDouble();
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Encoded polyline of the points (5 decimals, zig-zag deltas in 5-bit chunks). */
    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long prevLat = 0;
        long prevLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            for (long delta : new long[]{lat - prevLat, lng - prevLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            prevLat = lat;
            prevLng = lng;
        }
        return out.toString();
    }
}
