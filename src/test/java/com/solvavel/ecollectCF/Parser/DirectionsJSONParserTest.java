/*
 * Feeds a directions JSON with two routes to DirectionsJSONParser.parse. It checks that each route
 * becomes one list of points, with the points of all its steps joined in order, and each point
 * held as a map of lat and lng decimal strings.
 */
package com.solvavel.ecollectCF.Parser;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DirectionsJSONParserTest {

    /** Two steps of one leg, each an encoded polyline: their points come out in order as decimal strings. */
    @Test
    public void decodesEveryStepOfEveryRouteInOrder() throws Exception {
        // Keys are unquoted and strings use single quotes, which org.json's parser accepts.
        JSONObject directions = new JSONObject("{routes:[{legs:[{steps:["
                + "{polyline:{points:'_p~iF~ps|U_ulLnnqC'}},{polyline:{points:'_mqNvxq`@'}}]}]},"
                + "{legs:[{steps:[{polyline:{points:'??'}}]}]}]}");
        List<List<HashMap<String, String>>> routes = new DirectionsJSONParser().parse(directions);
        assertEquals(2, routes.size());
        List<HashMap<String, String>> first = routes.get(0);
        // The first route's two steps together give three points.
        assertEquals(3, first.size());
        assertEquals("38.5", first.get(0).get("lat"));
        assertEquals("-120.2", first.get(0).get("lng"));
        assertEquals("40.7", first.get(1).get("lat"));
        assertEquals("-120.95", first.get(1).get("lng"));
        assertEquals("2.552", first.get(2).get("lat"));
        assertEquals("-5.503", first.get(2).get("lng"));
        // The second route has one step, and its first point's lng is 0.0.
        assertEquals("0.0", routes.get(1).get(0).get("lng"));
    }
}
