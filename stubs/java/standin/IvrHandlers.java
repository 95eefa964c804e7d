package standin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stands in for the outside IVR dial service (EcollectConstants.IVR_PATCH_CALL, reached here
 * when the setting "ivr.url" points at this server), which patches the agent (A_PARTY) through
 * to the borrower (B_PARTY) in a call. Each call request is recorded under the data key
 * "ivrCalls" (the query the app sent, with the "req_id" given to it) and answered with
 * {"result":{"req_id": ...}}; a request without both numbers gets a 400.
 */
class IvrHandlers implements StandInServer.Part {

    @Override
    public void register(StandInServer s) {
        s.on("POST", "/CALLPATCHAPI/patchcall.jsp", this::patchCall);
    }

    private StandInServer.Response patchCall(StandInServer.Request req) {
        String aParty = req.query.get("A_PARTY");
        String bParty = req.query.get("B_PARTY");
        if (aParty == null || aParty.isEmpty() || bParty == null || bParty.isEmpty()) {
            return StandInServer.Response.json(400, StandInServer.message("A_PARTY and B_PARTY are required."));
        }
        JsonObject call = new JsonObject();
        for (Map.Entry<String, String> e : req.query.entrySet()) {
            call.addProperty(e.getKey(), e.getValue());
        }
        String reqId;
        synchronized (req.server) {
            reqId = String.valueOf(100000 + req.server.list("ivrCalls").size() + 1);
            call.addProperty("req_id", reqId);
            req.server.list("ivrCalls").add(call);
        }
        JsonObject result = new JsonObject();
        result.addProperty("req_id", reqId);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return StandInServer.Response.json(200, answer);
    }
}
