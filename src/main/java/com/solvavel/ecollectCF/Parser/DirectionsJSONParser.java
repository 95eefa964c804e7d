/*
 * Turns a directions reply into drawable paths. parse walks routes, then legs, then steps in the
 * order the reply gives them, hands each step's encoded polyline to decodePoly, and appends the
 * decoded points to that route's one path list, so all legs and steps of a route are joined end to
 * end. A missing key throws a JSONException out of parse to the caller.
 */
package com.solvavel.ecollectCF.Parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Google Directions reply: one list of points per route, each point a map with "lat" and
 * "lng" as decimal strings, taken in order from the encoded polyline of every step of every leg.
 */
public class DirectionsJSONParser {

    /**
     * The outer list has one entry for each element of "routes", in reply order; an empty "routes"
     * array gives an empty list.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) throws JSONException {
        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            // One path per route collects the points of all its legs and steps, so step boundaries
            // are not kept.
            List<HashMap<String, String>> path = new ArrayList<HashMap<String, String>>();
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            for (int j = 0; j < jLegs.length(); j++) {
                JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    for (double[] point : decodePoly(polyline)) {
                        HashMap<String, String> hm = new HashMap<String, String>();
                        hm.put("lat", Double.toString(point[0]));
                        hm.put("lng", Double.toString(point[1]));
                        path.add(hm);
                    }
                }
            }
            routes.add(path);
        }
        return routes;
    }

    /**
     * Decodes an encoded polyline (5-digit precision) into latitude/longitude pairs.
     */
    private List<double[]> decodePoly(String encoded) {
        List<double[]> poly = new ArrayList<double[]>();
        int index = 0, len = encoded.length();
        // lat and lng are running totals: each encoded pair is a difference from the previous
        // point, so the sums must carry over from one loop pass to the next.
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each character minus 63 gives a 6-bit chunk: its low 5 bits are data, stored
                // least significant first (hence the shift by 5), and bit 0x20 set means another
                // chunk follows.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit carries the sign: an odd result is negative, e.g. result 3 gives ~1 =
            // -2, while result 4 gives 2.
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // The totals are whole units of 1E-5 degree, e.g. a running total of 3850000 becomes
            // 38.5.
            poly.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return poly;
    }
}
