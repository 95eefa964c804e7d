package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in server part for the background jobs. The crash and log reporter (core.Bugme, an outside
 * report server reached through the setting "bugme.server.url"): apps come from the seed's
 * "bugmeApps" (appId, Appversion, ForceUpdate, MinOsVersion, Message, DeviceType); crash ("flag"
 * "1") and log ("flag" "2") bodies of a known app go to "bugmeReports". The lead sync
 * (e2e.autosync.SyncAdapter): leads added or updated from the device go to "syncedLeads", each
 * with its leadId, level and the fields sent.
 */
class BackgroundHandlers implements StandInServer.Part {

    @Override
    public void register(StandInServer s) {
        s.on("POST", "/api/report", this::report);
        s.on("POST", "/api/appversion", this::appVersion);
        s.on("POST", "/api/mvp/lead/add", this::addLead);
        s.on("PUT", "/api/mvp/lead/update", this::updateLead);
    }

    private StandInServer.Response report(StandInServer.Request req) {
        JsonObject body = req.jsonObject();
        String flag = body.has("flag") ? body.get("flag").getAsString() : "";
        if (!flag.equals("1") && !flag.equals("2")) {
            return StandInServer.Response.json(400, StandInServer.message("Unknown report kind."));
        }
        if (app(req.server, body.get("appKey")) == null) {
            return StandInServer.Response.json(404, StandInServer.message("Unknown app key."));
        }
        req.server.list("bugmeReports").add(body);
        return StandInServer.Response.json(200, StandInServer.message("Saved"));
    }

    /** The version record of the app named by the body's appId. */
    private StandInServer.Response appVersion(StandInServer.Request req) {
        JsonObject app = app(req.server, req.jsonObject().get("appId"));
        if (app == null) {
            return StandInServer.Response.json(404, StandInServer.message("Unknown app key."));
        }
        return StandInServer.Response.json(200, app);
    }

    private static JsonObject app(StandInServer s, JsonElement appId) {
        return appId == null || appId.isJsonNull() ? null : s.find("bugmeApps", "appId", appId.getAsString());
    }

    /** Adds the lead sent at the query's level; answers it with its new leadId. */
    private StandInServer.Response addLead(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject lead = req.jsonObject();
        lead.addProperty("leadId", UUID.randomUUID().toString());
        lead.addProperty("level", req.query.get("level"));
        lead.addProperty("createdBy", req.user().get("userName").getAsString());
        req.server.list("syncedLeads").add(lead);
        return StandInServer.Response.json(200, lead);
    }

    /** Replaces the fields of the lead whose leadId (or id) the body names; 404 when there is none. */
    private StandInServer.Response updateLead(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        JsonElement id = body.has("leadId") ? body.get("leadId") : body.get("id");
        JsonObject lead = id == null || id.isJsonNull() ? null : req.server.find("syncedLeads", "leadId", id.getAsString());
        if (lead == null) {
            return StandInServer.Response.json(404, StandInServer.message("Lead not found."));
        }
        for (String key : body.keySet()) {
            lead.add(key, body.get(key));
        }
        lead.addProperty("level", req.query.get("level"));
        return StandInServer.Response.json(200, lead);
    }
}
