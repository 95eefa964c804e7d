package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in server part for the calls of my queue and the application workflow: the queue search
 * (over the "leads" list, a lead being in the queue of its assignedTo user, else of its creator),
 * the workflow statuses and disposition codes of the search filters and of the trail, the newly assigned
 * applications, the application status move (current status, next statuses, submit), the trail
 * (submit, history), the verification tabs (personal discussion, title, valuation: what was added
 * is answered back in the camelCase shape the screens read) and the new-device registration (user
 * name, then OTP with the device id). Data from the seed's "queue" object: workflowStatuses (by
 * workflow name, each a list of {id, from, nextWorkFlowStatus}: the status a lead in status "from"
 * moves to), categoryItems (each with its categoryMasterId), assignees, and what the app adds:
 * trails, tabs, devices.
 */
class QueueHandlers implements StandInServer.Part {

    @Override
    public void register(StandInServer s) {
        s.on("POST", "/api/mvp/lead/myqueue", this::myQueue);
        s.on("POST", "/api/mvp/lead/getWorkFlowStatus", this::workFlowStatus);
        s.on("GET", "/api/mvp/get/primaryCategoryItems/", this::categoryItems);
        s.on("GET", "/api/mvp/lead/queuenotification", this::assignedApplications);
        s.on("POST", "/api/mvp/lead/currentApplicationStatus", this::currentStatus);
        s.on("POST", "/api/mvp/lead/submitApplicationStatus", this::submitStatus);
        s.on("GET", "/api/mvp/lead/assigneeList", req -> authed(req, queue(req.server, "assignees")));
        s.on("GET", "/api/mvp/collection/dispositionCodes", this::allDispositionCodes);
        s.on("POST", "/api/mvp/collection/submitTrail", this::submitTrail);
        s.on("POST", "/api/mvp/collection/trailHistory", this::trailHistory);
        s.on("POST", "/api/mvp/Saleslead/addleadpersonaldiscussion", req -> addTab(req, "personalDiscussion", "personalDiscussionId"));
        s.on("POST", "/api/mvp/Saleslead/GetLeadPersonalDiscussion", req -> getTab(req, "personalDiscussion"));
        s.on("POST", "/api/mvp/Saleslead/addleadtitleverification", req -> addTab(req, "titleVerification", "titleVerificationId"));
        s.on("POST", "/api/mvp/Saleslead/GetLeadTitleVerification", req -> getTab(req, "titleVerification"));
        s.on("POST", "/api/mvp/Saleslead/addLeadvaluation", req -> addTab(req, "valuation", "valuationId"));
        s.on("POST", "/api/mvp/Saleslead/GetLeadvaluation", req -> getTab(req, "valuation"));
        s.on("POST", "/api/mvp/addupdate/device", this::registerDevice);
        s.on("POST", "/api/mvp/device/validateotp", this::validateDeviceOtp);
    }

    private static JsonArray queue(StandInServer s, String key) {
        JsonObject queue = s.object("queue");
        if (!queue.has(key) || !queue.get(key).isJsonArray()) {
            queue.add(key, new JsonArray());
        }
        return queue.getAsJsonArray(key);
    }

    private static JsonObject queueObject(StandInServer s, String key) {
        JsonObject queue = s.object("queue");
        if (!queue.has(key) || !queue.get(key).isJsonObject()) {
            queue.add(key, new JsonObject());
        }
        return queue.getAsJsonObject(key);
    }

    private static StandInServer.Response authed(StandInServer.Request req, JsonElement answer) {
        return req.user() == null ? StandInServer.Response.unauthorized() : StandInServer.Response.json(200, answer);
    }

    private static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** The value of the first of the given keys the object has (the app spells keys in both cases). */
    private static String any(JsonObject o, String... fields) {
        for (String f : fields) {
            if (!text(o, f).isEmpty()) {
                return text(o, f);
            }
        }
        return "";
    }

    private static JsonObject lead(StandInServer s, String leadId) {
        return s.find("leads", "leadId", leadId);
    }

    private static String owner(JsonObject lead) {
        String assigned = text(lead, "assignedTo");
        return assigned.isEmpty() ? text(lead, "createdById") : assigned;
    }

    /** The calling user's queue, narrowed by the filters the search screen sent. */
    private StandInServer.Response myQueue(StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement e : req.server.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            boolean match = owner(lead).equalsIgnoreCase(text(user, "userName"));
            match &= matches(any(q, "productId"), text(lead, "productId"));
            match &= matches(any(q, "SubproductId", "subproductId"), text(lead, "subProductId"));
            match &= matches(any(q, "applicationStatus", "ApplicationStatus"), text(lead, "applicationStatus"));
            match &= matches(any(q, "dispositionCode"), text(lead, "dispositionCode"));
            match &= matches(any(q, "DocumentStatus", "documentStatus"), text(lead, "documentStatus"));
            match &= matches(any(q, "applicationNumber"), text(lead, "applicationNumber"));
            match &= matches(any(q, "BranchId", "branchId"), text(lead, "branchId"));
            String name = (text(lead, "firstName") + " " + text(lead, "lastName")).toLowerCase();
            match &= name.contains(any(q, "CustomerName", "customerName").trim().toLowerCase());
            match &= text(lead, "mobileNumber").contains(any(q, "mobileNumber").trim());
            if (match) {
                out.add(lead);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    private static boolean matches(String wanted, String have) {
        return wanted.trim().isEmpty() || wanted.trim().equalsIgnoreCase(have);
    }

    /** The statuses of the workflow named by workFlowStatus. */
    private StandInServer.Response workFlowStatus(StandInServer.Request req) {
        String workflow = any(req.jsonObject(), "workFlowStatus", "WorkFlowStatus");
        JsonObject all = queueObject(req.server, "workflowStatuses");
        return authed(req, all.has(workflow) ? all.get(workflow) : new JsonArray());
    }

    /** The items of the category master named by categoryMasterId (4: disposition codes). */
    private StandInServer.Response categoryItems(StandInServer.Request req) {
        String master = req.query.get("categoryMasterId");
        JsonArray out = new JsonArray();
        for (JsonElement e : queue(req.server, "categoryItems")) {
            if (text(e.getAsJsonObject(), "categoryMasterId").equals(master)) {
                out.add(e);
            }
        }
        return authed(req, out);
    }

    /** The calling user's leads that were assigned to them and not yet opened. */
    private StandInServer.Response assignedApplications(StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : req.server.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            if (text(lead, "assignedTo").equalsIgnoreCase(text(user, "userName"))) {
                JsonObject item = new JsonObject();
                item.addProperty("leadId", text(lead, "leadId"));
                item.addProperty("applicationName", text(lead, "firstName") + " " + text(lead, "lastName"));
                item.addProperty("applicationNumber", text(lead, "applicationNumber"));
                item.addProperty("applicationStatus", text(lead, "applicationStatus"));
                out.add(item);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    /** The statuses the lead can move to from its current one, in the workflow sent (WorkFlowStatus). */
    private StandInServer.Response currentStatus(StandInServer.Request req) {
        JsonObject body = req.jsonObject();
        String current = any(body, "CurrentStatus", "currentStatus");
        JsonObject all = queueObject(req.server, "workflowStatuses");
        String workflow = any(body, "WorkFlowStatus", "workFlowStatus");
        JsonArray out = new JsonArray();
        for (JsonElement e : all.has(workflow) ? all.getAsJsonArray(workflow) : new JsonArray()) {
            JsonObject status = e.getAsJsonObject();
            if (!text(status, "nextWorkFlowStatus").equalsIgnoreCase(current)
                    && (text(status, "from").isEmpty() || text(status, "from").equalsIgnoreCase(current))) {
                out.add(status);
            }
        }
        return authed(req, out);
    }

    /** Moves the lead to the chosen status (an id or a name of the workflow statuses) and assignees. */
    private StandInServer.Response submitStatus(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        JsonObject lead = lead(req.server, any(body, "LeadId", "leadId"));
        if (lead == null) {
            return StandInServer.Response.json(400, StandInServer.message("Lead not found"));
        }
        String wanted = any(body, "ApplicationStatus", "applicationStatus");
        String name = wanted;
        for (Map.Entry<String, JsonElement> wf : queueObject(req.server, "workflowStatuses").entrySet()) {
            for (JsonElement e : wf.getValue().getAsJsonArray()) {
                if (text(e.getAsJsonObject(), "id").equalsIgnoreCase(wanted)) {
                    name = text(e.getAsJsonObject(), "nextWorkFlowStatus");
                }
            }
        }
        if (name.isEmpty()) {
            return StandInServer.Response.json(400, StandInServer.message("Application status is required"));
        }
        lead.addProperty("applicationStatus", name);
        if (body.has("UserIds") && body.get("UserIds").isJsonArray() && body.getAsJsonArray("UserIds").size() > 0
                && body.getAsJsonArray("UserIds").get(0).isJsonPrimitive()
                && !body.getAsJsonArray("UserIds").get(0).getAsString().trim().isEmpty()) {
            lead.addProperty("assignedTo", body.getAsJsonArray("UserIds").get(0).getAsString());
        }
        return StandInServer.Response.json(200, lead);
    }

    /** Every disposition code of the home masters, each with its code (its id where none is given). */
    private StandInServer.Response allDispositionCodes(StandInServer.Request req) {
        JsonObject home = req.server.object("home");
        JsonArray out = new JsonArray();
        if (home.has("dispositionCodes") && home.get("dispositionCodes").isJsonArray()) {
            for (JsonElement e : home.getAsJsonArray("dispositionCodes")) {
                JsonObject code = e.getAsJsonObject().deepCopy();
                if (text(code, "code").isEmpty()) {
                    code.addProperty("code", text(code, "id"));
                }
                out.add(code);
            }
        }
        return authed(req, out);
    }

    /** Stores a trail (disposition, remarks, promise date, place) for the lead it names. */
    private StandInServer.Response submitTrail(StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        JsonObject feedback = body.has("accountFeedback") && body.get("accountFeedback").isJsonObject()
                ? body.getAsJsonObject("accountFeedback") : body;
        JsonObject trail = new JsonObject();
        trail.addProperty("id", UUID.randomUUID().toString());
        trail.addProperty("leadId", text(feedback, "leadId"));
        trail.addProperty("dispositionGroup", text(feedback, "dispositionGroup"));
        trail.addProperty("dispositionCode", text(feedback, "dispositionCode"));
        trail.addProperty("remarks", text(feedback, "remarks"));
        trail.addProperty("ptpDate", isoDateTime(text(feedback, "pTPDate")));
        trail.addProperty("collectorId", text(user, "userName"));
        trail.addProperty("collectorName", text(user, "userName"));
        trail.addProperty("feedbackDate", java.time.LocalDate.now().toString());
        trail.addProperty("latitude", text(feedback, "Latitude"));
        trail.addProperty("longitude", text(feedback, "Longitude"));
        queue(req.server, "trails").add(trail);
        JsonObject lead = lead(req.server, text(feedback, "leadId"));
        if (lead != null && !text(feedback, "dispositionCode").isEmpty()) {
            lead.addProperty("dispositionCode", text(feedback, "dispositionCode"));
        }
        return StandInServer.Response.json(200, trail);
    }

    /** A date and time as the app sends it ("2026-12-19 0:0") in the server's form, 2026-12-19T00:00:00. */
    private static String isoDateTime(String sent) {
        try {
            return java.time.LocalDateTime.parse(sent.trim(), java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d H:m"))
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        } catch (RuntimeException e) {
            return sent;
        }
    }

    /** The lead's trails, newest first. */
    private StandInServer.Response trailHistory(StandInServer.Request req) {
        String leadId = any(req.jsonObject(), "leadId", "LeadId");
        JsonArray out = new JsonArray();
        JsonArray trails = queue(req.server, "trails");
        for (int i = trails.size() - 1; i >= 0; i--) {
            if (text(trails.get(i).getAsJsonObject(), "leadId").equals(leadId)) {
                out.add(trails.get(i));
            }
        }
        return authed(req, out);
    }

    /** Keeps a verification tab as sent (PascalCase keys) in the camelCase shape its reader uses. */
    private StandInServer.Response addTab(StandInServer.Request req, String tab, String idField) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        String leadId = any(body, "LeadId", "leadId");
        if (leadId.isEmpty()) {
            return StandInServer.Response.json(400, StandInServer.message("LeadId is required"));
        }
        JsonObject tabs = queueObject(req.server, tab);
        JsonObject stored = camel(body);
        String id = tabs.has(leadId) ? text(tabs.getAsJsonObject(leadId), idField) : UUID.randomUUID().toString();
        stored.addProperty(idField, id);
        stored.addProperty("leadId", leadId);
        tabs.add(leadId, stored);
        return StandInServer.Response.json(200, stored);
    }

    private StandInServer.Response getTab(StandInServer.Request req, String tab) {
        String leadId = any(req.jsonObject(), "LeadId", "leadId");
        JsonObject tabs = queueObject(req.server, tab);
        return authed(req, tabs.has(leadId) ? tabs.get(leadId) : new JsonObject());
    }

    /**
     * The keys as the tab's reader spells them, as a server answers camel-cased JSON: first letter
     * lower-cased at every depth, and the "AddLead" of a section name becomes "getLead".
     */
    private static JsonObject camel(JsonObject body) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            String key = entry.getKey();
            key = key.startsWith("AddLead") ? "getLead" + key.substring(7)
                    : key.isEmpty() ? key : Character.toLowerCase(key.charAt(0)) + key.substring(1);
            out.add(key, camel(entry.getValue()));
        }
        return out;
    }

    private static JsonElement camel(JsonElement value) {
        if (value.isJsonObject()) {
            return camel(value.getAsJsonObject());
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            value.getAsJsonArray().forEach(e -> out.add(camel(e)));
            return out;
        }
        return value;
    }

    /** Step 1 of a new device: the user named by email/userName gets an OTP for the device. */
    private StandInServer.Response registerDevice(StandInServer.Request req) {
        JsonObject body = req.jsonObject();
        String name = any(body, "email", "userName");
        JsonObject user = req.server.find("users", "userName", name);
        if (user == null) {
            JsonObject error = new JsonObject();
            JsonObject modelState = new JsonObject();
            JsonArray messages = new JsonArray();
            messages.add("User name is not registered");
            modelState.add("", messages);
            error.add("modelState", modelState);
            return StandInServer.Response.json(400, error);
        }
        JsonObject device = new JsonObject();
        device.addProperty("userName", text(user, "userName"));
        device.addProperty("imei", any(body, "IMEI", "iMEI"));
        device.addProperty("otp", String.format("%06d", Math.abs(UUID.randomUUID().hashCode()) % 1000000));
        device.addProperty("verified", false);
        JsonArray devices = queue(req.server, "devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (text(devices.get(i).getAsJsonObject(), "userName").equalsIgnoreCase(text(user, "userName"))
                    && !devices.get(i).getAsJsonObject().get("verified").getAsBoolean()) {
                devices.remove(i);
            }
        }
        devices.add(device);
        return StandInServer.Response.json(200, StandInServer.message("OTP sent"));
    }

    /** Step 2: the OTP sent for the device confirms it. */
    private StandInServer.Response validateDeviceOtp(StandInServer.Request req) {
        JsonObject body = req.jsonObject();
        String otp = any(body, "OTP", "otp");
        for (JsonElement e : queue(req.server, "devices")) {
            JsonObject device = e.getAsJsonObject();
            if (!device.get("verified").getAsBoolean() && text(device, "otp").equals(otp)) {
                device.addProperty("verified", true);
                if (!any(body, "iMEI", "IMEI").isEmpty()) {
                    device.addProperty("imei", any(body, "iMEI", "IMEI"));
                }
                return StandInServer.Response.json(200, StandInServer.message("Device registered"));
            }
        }
        return StandInServer.Response.json(400, StandInServer.message("Invalid OTP"));
    }
}
