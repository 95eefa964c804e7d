package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server part for the backend calls of the home screen: the bank list, the collection
 * masters fetched on the first login of a day (disposition groups and their codes, address types,
 * document types), today's promises to pay and the product categories that lead on to add lead,
 * appointments and contacts. Data from the seed's "home" object: banks, dispositionGroups,
 * dispositionCodes (each with its dispositionGroupId), addressTypes, documentTypes, todaysPtp (each
 * with the userName of its agent) and products (each with its categoryMasterId).
 */
class HomeHandlers implements StandInServer.Part {

    @Override
    public void register(StandInServer s) {
        s.on("GET", "/api/mvp/get/bankdetails", req -> all(req, "banks"));
        s.on("GET", "/api/mvp/collection/dispositionGroups", req -> all(req, "dispositionGroups"));
        s.on("POST", "/api/mvp/collection/dispositionCodes", this::dispositionCodes);
        s.on("POST", "/api/mvp/collection/addressTypes", req -> all(req, "addressTypes"));
        s.on("POST", "/api/mvp/collection/documentTypes", req -> all(req, "documentTypes"));
        s.on("GET", "/api/mvp/collection/todaysPtp", this::todaysPtp);
        s.on("GET", "/api/mvp/search/CategoryItems/", this::products);
    }

    private static JsonArray home(StandInServer s, String key) {
        JsonObject home = s.object("home");
        if (!home.has(key) || !home.get(key).isJsonArray()) {
            home.add(key, new JsonArray());
        }
        return home.getAsJsonArray(key);
    }

    private StandInServer.Response all(StandInServer.Request req, String key) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        return StandInServer.Response.json(200, home(req.server, key));
    }

    /** The codes of the group named by the body's DispositionGroupId. */
    private StandInServer.Response dispositionCodes(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        String group = body.has("DispositionGroupId") ? body.get("DispositionGroupId").getAsString() : "";
        return StandInServer.Response.json(200, matching(home(req.server, "dispositionCodes"), "dispositionGroupId", group));
    }

    /** The promises to pay of the calling agent. */
    private StandInServer.Response todaysPtp(StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        return StandInServer.Response.json(200, matching(home(req.server, "todaysPtp"), "userName", user.get("userName").getAsString()));
    }

    /** The products of the category master given by the query's masterId, filtered by search. */
    private StandInServer.Response products(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String master = req.query.getOrDefault("masterId", "");
        String search = req.query.getOrDefault("search", "").toLowerCase();
        JsonArray answer = new JsonArray();
        for (JsonElement e : matching(home(req.server, "products"), "categoryMasterId", master)) {
            if (e.getAsJsonObject().get("productName").getAsString().toLowerCase().contains(search)) {
                answer.add(e);
            }
        }
        return StandInServer.Response.json(200, answer);
    }

    private static JsonArray matching(JsonArray items, String field, String value) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equalsIgnoreCase(value)) {
                answer.add(o);
            }
        }
        return answer;
    }
}
