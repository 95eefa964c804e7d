package com.solvavel.geoLocation.Parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a Directions API answer into routes: one list per route of the points along it, each
 * point a map with "lat" and "lng" as decimal strings, in the order of its legs and steps.
 */
public class DirectionsJSONParser {

    public List<List<HashMap<String, String>>> parse(JSONObject jObject) throws JSONException {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            List<HashMap<String, String>> path = new ArrayList<>();
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            for (int j = 0; j < jLegs.length(); j++) {
                JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    for (double[] point : decodePoly(polyline)) {
                        HashMap<String, String> hm = new HashMap<>();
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

    /** Decodes an encoded polyline (5 decimal places, zig-zag deltas in 5-bit chunks). */
    private List<double[]> decodePoly(String encoded) {
        List<double[]> poly = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int d = 0; d < 2; d++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                delta[d] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            poly.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return poly;
    }
}
