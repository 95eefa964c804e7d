package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in server part for the backend's lead and contact services: contacts (add, search, view,
 * edit, loan eligibility) with their master data (states, cities by state, areas by pincode or name,
 * nationalities, base branches, the dropdowns asked and those of the contact forms), leads (add with the level-1 policy check, edit, search, view, summary, status, update action, recent updates, lead
 * OTP, existing-customer and dedupe checks, the eKYC verification, existing, eligible and companion cards, conditional approval), the lead form templates and lead documents (document types, upload, list, download).
 * Seed keys: "states", "cities" (stateId), "areas" (pinCode), "nationalities", "organizations", "branches", "firDropDowns" (key, data), "propertyUsages" (listId, key, data), "subProducts"
 * (parentId), "leadTemplates" (context "product:sub product", templateId, WorkflowName, templateData),
 * "leadDocumentTypes" (subProductId), "contacts", "leads", "creditCards", "companionCards" (cardName, companionCardName), "customerCards", "idRegistry" (idNumber, dateOfBirth), "leadStatuses"; uploads go to "leadFiles", OTPs to
 * "leadOtps", update actions to "leadActions", settlement requests with their documents to
 * "settlementDocuments".
 */
class LeadHandlers implements StandInServer.Part {

    @Override
    public void register(StandInServer s) {
        s.on("GET", "/api/mvp/get/states", req -> authed(req, () -> req.server.list("states")));
        s.on("GET", "/api/mvp/collectionstaff/CitiesByState/*", req -> authed(req, () -> where(req, "cities", "stateId", req.lastSegment())));
        s.on("GET", "/api/mvp/AreasByPincode", req -> authed(req, () -> where(req, "areas", "pinCode", req.query.get("pincode"))));
        s.on("GET", "/api/mvp/get/Nationality", req -> authed(req, () -> req.server.list("nationalities")));
        s.on("GET", "/api/mvp/search/AreaMaster", req -> authed(req, () -> areas(req, req.query.getOrDefault("search", ""))));
        s.on("GET", "/api/mvp/get/basebranches", req -> authed(req, () -> options(req, "branches", null, "nickName")));
        s.on("POST", "/api/mvp/Lead/GetAllFirDropDowns", req -> authed(req, () -> dropDowns(req)));
        s.on("GET", "/api/mvp/get/secondaryCategoryItemByParentId", req -> authed(req, () -> where(req, "subProducts", "parentId", req.query.get("parentId"))));
        s.on("GET", "/api/mvp/Lead/GetPropertyUsage/list/*", req -> authed(req, () -> where(req, "propertyUsages", "listId", req.lastSegment())));
        s.on("GET", "/api/mvp/dfb/gettemplatebytemplatecontext", this::templateId);
        s.on("GET", "/api/mvp/dfb/get/getDFBTemplate/", this::template);
        s.on("POST", "/api/mvp/add/contact", this::addContact);
        s.on("POST", "/api/mvp/search/contact", this::searchContacts);
        s.on("GET", "/api/mvp/contact/*", req -> byId(req, "contacts", req.lastSegment()));
        s.on("GET", "/api/mvp/view/contact/*", req -> byId(req, "contacts", req.lastSegment()));
        s.on("PUT", "/api/mvp/edit/contact", this::editContact);
        s.on("POST", "/api/mvp/loaneligibility", this::loanEligibility);
        s.on("POST", "/api/mvp/lead/addLead", this::addLead);
        s.on("POST", "/api/mvp/lead/editLead", this::editLead);
        s.on("POST", "/api/mvp/lead/searchLeads", this::searchLeads);
        s.on("GET", "/api/mvp/lead/getleadbyid", req -> byId(req, "leads", req.query.get("leadId")));
        s.on("GET", "/api/mvp/lead/view/*", req -> byId(req, "leads", req.lastSegment()));
        s.on("POST", "/api/mvp/lead/UpdateLeadStatus", this::updateStatus);
        s.on("PUT", "/api/mvp/lead/update/action", this::updateAction);
        s.on("GET", "/api/mvp/leadSummary", this::leadSummary);
        s.on("GET", "/api/mvp/lead/leaddocsSearch", req -> authed(req, () -> recent(req, req.query.get("searchparam"))));
        s.on("GET", "/api/mvp/lead/recentUpdates", req -> authed(req, () -> recent(req, "")));
        s.on("POST", "/api/mvp/lead/recentsearchlead", req -> authed(req, () -> recent(req, req.query.get("searchLead"))));
        s.on("POST", "/api/mvp/lead/SendOTP", this::sendOtp);
        s.on("POST", "/api/mvp/lead/verifyOTP", this::verifyOtp);
        s.on("POST", "/api/mvp/lead/verify/lead/otp", this::verifyOtp);
        s.on("POST", "/api/mvp/CheckExistingCustomer", this::existingCustomer);
        s.on("POST", "/api/mvp/DedupeCheck", this::dedupe);
        s.on("POST", "/api/mvp/YakeenVerificationProcess", this::verifyIdentity);
        s.on("POST", "/api/mvp/GetExistingCards", this::existingCards);
        s.on("POST", "/api/mvp/GetEligibleCards", this::eligibleCards);
        s.on("POST", "/api/mvp/GetCompanionCard", req -> authed(req, () -> where(req, "companionCards", "cardName", text(req.jsonObject(), "cardName"))));
        s.on("POST", "/api/mvp/InitiateConditionalApproval", this::conditionalApproval);
        s.on("GET", "/api/mvp/lead/getleaddocdetails", req -> authed(req, () -> where(req, "leadDocumentTypes", "subProductId", req.query.get("subProductId"))));
        s.on("POST", "/api/mvp/lead/upload/file", this::uploadFile);
        s.on("POST", "/api/mvp/account/upload/file", this::uploadFile);
        s.on("POST", "/api/mvp/lead/uploadDocs", this::attachDocuments);
        s.on("POST", "/api/mvp/lead/leadUploadDocs", this::attachDocuments);
        s.on("POST", "/api/mvp/lead/getleaddocument", this::leadDocuments);
        s.on("POST", "/api/mvp/lead/view/doc/*", this::leadDocuments);
        s.on("GET", "/api/mvp/lead/download/file", this::downloadFile);
        s.on("POST", "/api/mvp/settlement/uploadFile", this::settlementFile);
        s.on("POST", "/api/mvp/settlement/uploadMedia", this::settlementDocuments);
        s.on("GET", "/api/mvp/account/get/file", this::downloadFile);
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

    /** The items of list key whose field equals value, ignoring case. */
    private static JsonArray where(StandInServer.Request req, String key, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.server.list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equalsIgnoreCase(text(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The areas whose name holds the search text, as {id, description}. */
    private static JsonArray areas(StandInServer.Request req, String search) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.server.list("areas")) {
            if (contains(text(e.getAsJsonObject(), "value"), search)) {
                JsonObject area = new JsonObject();
                area.addProperty("id", text(e.getAsJsonObject(), "id"));
                area.addProperty("description", text(e.getAsJsonObject(), "value"));
                out.add(area);
            }
        }
        return out;
    }

    /** The items of list key as {id, the name under nameField}, with key and value too when a dropdown's key is given. */
    private static JsonArray options(StandInServer.Request req, String key, String dropDown, String nameField) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.server.list(key)) {
            JsonObject option = new JsonObject();
            option.addProperty("id", text(e.getAsJsonObject(), "id"));
            option.addProperty(nameField, text(e.getAsJsonObject(), "name"));
            if (dropDown != null) {
                option.addProperty("key", dropDown);
                option.addProperty("value", text(e.getAsJsonObject(), "name"));
            }
            out.add(option);
        }
        return out;
    }

    /**
     * The dropdowns [{key, data: [{id, key, label, value}]}]: each key asked (DropDownKeys) with its seed
     * "firDropDowns" data (none when the seed lacks it), then the contact forms' lists, which the app reads
     * from this answer alone: organization, nationality, city and region (the sales centres: the branches).
     */
    private static JsonArray dropDowns(StandInServer.Request req) {
        JsonArray out = new JsonArray();
        JsonElement asked = req.jsonObject().get("DropDownKeys");
        for (JsonElement key : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
            JsonObject held = req.server.find("firDropDowns", "key", key.getAsString());
            JsonObject dropDown = new JsonObject();
            dropDown.addProperty("key", key.getAsString());
            dropDown.add("data", held == null ? new JsonArray() : held.get("data"));
            out.add(dropDown);
        }
        for (String[] list : new String[][] {{"organization", "organizations"}, {"nationality", "nationalities"}, {"city", "cities"},
                {"region", "branches"}}) {
            JsonObject dropDown = new JsonObject();
            dropDown.addProperty("key", list[0]);
            dropDown.add("data", options(req, list[1], list[0], "label"));
            out.add(dropDown);
        }
        return out;
    }

    private static StandInServer.Response byId(StandInServer.Request req, String key, String id) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject o = req.server.find(key, key.equals("leads") ? "leadId" : "id", id);
        if (o != null && key.equals("leads")) {
            // the lead screens read these two capitalised, level 3 the mobile as mobileNo, the summaries'
            // level 2 checks date of birth, gender and branch so spelled ("" when the lead has none), and the
            // eKYC step the ID number so spelled when the lead has one
            o = o.deepCopy();
            o.addProperty("ApplicationNumber", text(o, "applicationNumber"));
            o.addProperty("ApplicationStatus", text(o, "applicationStatus"));
            o.addProperty("mobileNo", text(o, "mobileNumber"));
            set(o, "dateOfBirth", text(o, "dateOfBirth"));
            set(o, "gender", text(o, "gender"));
            set(o, "branch(Hub)", text(o, "branch(Hub)"));
            if (!blank(text(o, "IqamaNumber"))) {
                set(o, "IqamaNumber", text(o, "IqamaNumber"));
            }
        }
        return o == null ? StandInServer.Response.json(404, StandInServer.message("Record not found"))
                : StandInServer.Response.json(200, o);
    }

    /** Sets the field, replacing it under whichever spelling (case) it has. */
    private static void set(JsonObject o, String field, String value) {
        for (String key : new java.util.ArrayList<>(o.keySet())) {
            if (key.equalsIgnoreCase(field)) {
                o.remove(key);
            }
        }
        o.addProperty(field, value);
    }

    static String text(JsonObject o, String field) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(field) && e.getValue().isJsonPrimitive()) {
                return e.getValue().getAsString();
            }
        }
        return "";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean contains(String haystack, String needle) {
        return haystack.toLowerCase(Locale.ROOT).contains(needle.trim().toLowerCase(Locale.ROOT));
    }

    /** The template of a "product:sub product" context: {templateId, WorkflowName, name}. */
    private StandInServer.Response templateId(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject t = req.server.find("leadTemplates", "context", req.query.get("context"));
        JsonObject r = new JsonObject();
        if (t != null) {
            r.addProperty("templateId", text(t, "templateId"));
            r.addProperty("WorkflowName", text(t, "WorkflowName"));
            r.addProperty("name", text(t, "name"));
        }
        return StandInServer.Response.json(200, r);
    }

    /** The template's levels as {templateData: [...]}. */
    private StandInServer.Response template(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject t = req.server.find("leadTemplates", "templateId", req.query.get("id"));
        if (t == null) {
            return StandInServer.Response.json(404, StandInServer.message("Template not found"));
        }
        JsonObject r = new JsonObject();
        r.addProperty("name", text(t, "name"));
        r.add("templateData", t.get("templateData"));
        return StandInServer.Response.json(200, r);
    }

    private StandInServer.Response addContact(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject c = req.jsonObject();
        if (blank(text(c, "firstName")) || blank(text(c, "mobile"))) {
            return StandInServer.Response.json(400, StandInServer.message("First name and mobile number are required"));
        }
        if (!where(req, "contacts", "mobile", text(c, "mobile")).isEmpty()) {
            return StandInServer.Response.json(400, StandInServer.message("A contact with this mobile number already exists"));
        }
        c.addProperty("id", UUID.randomUUID().toString());
        normalizeContact(c);
        req.server.list("contacts").add(c);
        return StandInServer.Response.json(201, c);
    }

    /** The contact list and edit screens read mobileNumber and productId as text. */
    private static void normalizeContact(JsonObject c) {
        c.addProperty("mobileNumber", text(c, "mobile"));
        for (String field : new String[] {"productId", "subProductId", "lastName"}) {
            if (blank(text(c, field))) {
                c.addProperty(field, "");
            }
        }
    }

    /** Criteria Mobile, Name and CampaignName (empty ones match all) or the SearchParameter query. */
    private StandInServer.Response searchContacts(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        String any = req.query.get("SearchParameter");
        JsonArray out = new JsonArray();
        for (JsonElement e : req.server.list("contacts")) {
            JsonObject c = e.getAsJsonObject();
            String name = text(c, "firstName") + " " + text(c, "lastName");
            boolean match = (blank(text(q, "Mobile")) || text(c, "mobile").contains(text(q, "Mobile").trim()))
                    && (blank(text(q, "Name")) || contains(name, text(q, "Name")))
                    && (blank(text(q, "CampaignName")) || contains(text(c, "campaignName"), text(q, "CampaignName")))
                    && (blank(any) || contains(name + " " + text(c, "mobile"), any));
            if (match) {
                out.add(named(req, c));
            }
        }
        return StandInServer.Response.json(200, out);
    }

    /** A copy of the contact with what its result row shows: name, and its product's and sub product's names. */
    private static JsonObject named(StandInServer.Request req, JsonObject c) {
        JsonObject r = c.deepCopy();
        r.addProperty("name", (text(c, "firstName") + " " + text(c, "lastName")).trim());
        r.addProperty("productName", nameOf(req.server, text(c, "productId")));
        r.addProperty("subProductName", nameOf(req.server, text(c, "subProductId")));
        return r;
    }

    /** The name of the product (the home screen's products) or sub-product ("subProducts") of the id, or "". */
    private static String nameOf(StandInServer s, String id) {
        for (JsonElement p : s.object("home").getAsJsonArray("products")) {
            if (text(p.getAsJsonObject(), "id").equalsIgnoreCase(id)) {
                return text(p.getAsJsonObject(), "name");
            }
        }
        JsonObject sub = s.find("subProducts", "id", id);
        return sub == null ? "" : text(sub, "name");
    }

    private StandInServer.Response editContact(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject changes = req.jsonObject();
        JsonObject c = req.server.find("contacts", "id", text(changes, "id"));
        if (c == null) {
            return StandInServer.Response.json(404, StandInServer.message("Contact not found"));
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        normalizeContact(c);
        return StandInServer.Response.json(200, c);
    }

    /**
     * Loan eligibility of a contact (grossMonthlyIncome, totalCurrentEMIs, interestRate % a year,
     * loanTerm in months, applicantsAge): half the income less the current EMIs can go to the new
     * EMI; the eligible amount is what that EMI repays over the term. Answers {message,
     * loanEligibility, monthlyRepayment, totalInterestPayable}, message "Condition satisfied" or why not.
     */
    private StandInServer.Response loanEligibility(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        double emi = number(text(q, "grossMonthlyIncome")) * 0.5 - number(text(q, "totalCurrentEMIs"));
        double months = number(text(q, "loanTerm"));
        double rate = number(text(q, "interestRate")) / 1200;
        double age = number(text(q, "applicantsAge"));
        JsonObject r = new JsonObject();
        String message = "Condition satisfied";
        if (age < 21 || age > 60) {
            message = "Applicant's age should be between 21 and 60 years";
        } else if (emi <= 0) {
            message = "Current EMIs leave no room for a new loan";
        } else if (months <= 0) {
            message = "Please enter the loan term";
        }
        double amount = 0;
        if (message.equals("Condition satisfied")) {
            amount = rate == 0 ? emi * months : emi * (1 - Math.pow(1 + rate, -months)) / rate;
            amount = Math.floor(amount);
        }
        r.addProperty("message", message);
        r.addProperty("loanEligibility", amount);
        r.addProperty("monthlyRepayment", amount == 0 ? 0 : Math.round(emi * 100) / 100.0);
        r.addProperty("totalInterestPayable", amount == 0 ? 0 : Math.round((emi * months - amount) * 100) / 100.0);
        return StandInServer.Response.json(200, r);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The lead's monthly income, as either level's form names it. */
    private static double monthlyIncome(JsonObject lead) {
        return Math.max(number(text(lead, "monthlyIncomeInSAR")), number(text(lead, "MonthlySalary")));
    }

    /** Stores the posted lead under a new leadId and application number; answers them. */
    private StandInServer.Response addLead(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject lead = flatten(req.jsonObject());
        JsonArray leads = req.server.list("leads");
        String id = String.valueOf(100000 + leads.size() + 1);
        lead.addProperty("leadId", id);
        lead.addProperty("id", id);
        lead.addProperty("applicationNumber", "APP" + id);
        if (blank(text(lead, "applicationStatus"))) {
            lead.addProperty("applicationStatus", "Level1Submitted");
        }
        String idNo = idNumber(lead);
        if (!blank(idNo)) {
            // the level-1 policy check of an application that names its applicant's id (the card form)
            set(lead, "applicationStatus", applicationsOf(req.server, idNo).isEmpty() ? "Level1PolicyCheckPassed" : "Level1PolicyCheckFailed");
        }
        lead.addProperty("createdById", req.user().get("userName").getAsString());
        normalizeLead(req.server, lead);
        java.time.Instant now = java.time.Instant.now();
        lead.addProperty("lastModifiedDate", now.toString());
        // in the seed's form, which the summary's application age and Performance's month read
        lead.addProperty("createdDate", now.truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        leads.add(lead);
        JsonObject r = new JsonObject();
        r.addProperty("leadId", id);
        r.addProperty("applicationNumber", "APP" + id);
        // the app takes a "message" as the new lead's id, else "id"
        r.addProperty("id", id);
        r.addProperty("applicationStatus", text(lead, "applicationStatus"));
        return StandInServer.Response.json(200, r);
    }

    /** Merges the posted fields into the stored lead named by leadId (or LeadId), a posted applicationStatus in its workflow spelling. */
    private StandInServer.Response editLead(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject changes = flatten(req.jsonObject());
        JsonObject lead = req.server.find("leads", "leadId", text(changes, "leadId"));
        if (lead == null) {
            return StandInServer.Response.json(400, StandInServer.message("Lead not found"));
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equalsIgnoreCase("leadId")) {
                lead.add(e.getKey(), e.getValue());
            }
        }
        if (!blank(text(changes, "applicationStatus"))) {
            set(lead, "applicationStatus", spelled(req.server, text(changes, "applicationStatus")));
        }
        lead.addProperty("lastModifiedDate", java.time.Instant.now().toString());
        normalizeLead(req.server, lead);
        JsonObject r = new JsonObject();
        r.addProperty("leadId", text(lead, "leadId"));
        r.addProperty("message", "Lead has been updated successfully");
        return StandInServer.Response.json(200, r);
    }

    /** The lead form posts its fields in "leadData": they are kept at the top of the lead, where a value posted at the top wins over leadData's copy. */
    private static JsonObject flatten(JsonObject posted) {
        if (posted.has("leadData") && posted.get("leadData").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : posted.remove("leadData").getAsJsonObject().entrySet()) {
                if (!posted.has(e.getKey()) || blank(text(posted, e.getKey()))) {
                    posted.add(e.getKey(), e.getValue());
                }
            }
        }
        return posted;
    }

    /**
     * The lead screens read these keys exactly so spelled, whatever spelling was posted; "productName" and
     * "subproductName" name the lead's product group (ProductId) and product (SubProductId), as they read them.
     */
    private static void normalizeLead(StandInServer s, JsonObject lead) {
        for (String[] named : new String[][] {{"productName", "productId"}, {"subproductName", "subProductId"}}) {
            String name = nameOf(s, text(lead, named[1]));
            if (!name.isEmpty() || blank(text(lead, named[0]))) {
                set(lead, named[0], name);
            }
        }
        for (String key : new String[] {"subproductId", "subProductId", "subProductName", "productId", "productName",
                "firstName", "lastName", "mobileNumber"}) {
            if (!lead.has(key)) {
                lead.addProperty(key, text(lead, key));
            }
        }
        // the numbers of the card form are kept as numbers: one left empty is null, as level 2 reads them
        for (Map.Entry<String, JsonElement> e : lead.entrySet()) {
            if (java.util.Set.of("monthlysalary", "monthsatemployer", "monthatemployer").contains(e.getKey().toLowerCase(Locale.ROOT))
                    && e.getValue().isJsonPrimitive() && blank(e.getValue().getAsString())) {
                e.setValue(com.google.gson.JsonNull.INSTANCE);
            }
        }
    }

    /** The stored leads matching each non-empty criterion of the my-leads search form; a product matches its sub-products too. */
    private StandInServer.Response searchLeads(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement e : req.server.list("leads")) {
            JsonObject lead = e.getAsJsonObject();
            String name = text(lead, "firstName") + " " + text(lead, "lastName");
            boolean match = true;
            for (String field : new String[] {"productId", "subproductId", "applicationStatus", "applicationNumber",
                    "branchId", "dispositionCode", "documentStatus"}) {
                String wanted = text(q, field);
                String have = field.equals("subproductId") ? text(lead, "subProductId") : text(lead, field);
                match &= blank(wanted) || wanted.equalsIgnoreCase(have) || field.endsWith("roductId") && isSubProductOf(req, have, wanted);
            }
            match &= blank(text(q, "mobileNumber")) || text(lead, "mobileNumber").contains(text(q, "mobileNumber").trim());
            match &= blank(text(q, "customerName")) || contains(name, text(q, "customerName"));
            if (match) {
                out.add(lead);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    /** True when the seed's "subProducts" has id under parentId: a lead keeps the sub-products of the searched ones. */
    private static boolean isSubProductOf(StandInServer.Request req, String id, String parentId) {
        JsonObject sub = req.server.find("subProducts", "id", id);
        return sub != null && parentId.equalsIgnoreCase(text(sub, "parentId"));
    }

    private StandInServer.Response updateStatus(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        JsonObject lead = req.server.find("leads", "leadId", text(q, "leadId"));
        if (lead == null) {
            return StandInServer.Response.json(400, StandInServer.message("Lead not found"));
        }
        for (String field : new String[] {"applicationStatus", "leadStatus", "documentStatus"}) {
            if (!blank(text(q, field))) {
                lead.addProperty(field, spelled(req.server, text(q, field)));
            }
        }
        return StandInServer.Response.json(200, lead);
    }

    /** The status in its workflow spelling (seed "leadStatuses", whatever case was posted; the screens compare some exactly), or as sent. */
    private static String spelled(StandInServer s, String status) {
        for (JsonElement known : s.list("leadStatuses")) {
            if (known.getAsString().equalsIgnoreCase(status)) {
                return known.getAsString();
            }
        }
        return status;
    }

    /** Records the action (disposition, remarks, next action date) on the lead. */
    private StandInServer.Response updateAction(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject action = req.jsonObject();
        // the app sends the lead's id as "id"
        JsonObject lead = req.server.find("leads", "leadId", text(action, "id"));
        if (lead == null) {
            return StandInServer.Response.json(400, StandInServer.message("Lead not found"));
        }
        for (Map.Entry<String, JsonElement> e : action.entrySet()) {
            if (!e.getKey().equalsIgnoreCase("id")) {
                lead.add(e.getKey(), e.getValue());
            }
        }
        req.server.list("leadActions").add(action);
        return StandInServer.Response.json(200, StandInServer.message("Action updated successfully"));
    }

    /** The lead of the query's Id in the summary's names (applicationId, product, loanValue, applicationAge in days...). */
    private StandInServer.Response leadSummary(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject lead = req.server.find("leads", "leadId", req.query.get("Id"));
        if (lead == null) {
            return StandInServer.Response.json(404, StandInServer.message("Lead not found"));
        }
        String since = blank(text(lead, "createdDate")) ? text(lead, "lastModifiedDate") : text(lead, "createdDate");
        JsonObject r = new JsonObject();
        r.addProperty("id", text(lead, "leadId"));
        r.addProperty("applicationId", text(lead, "applicationNumber"));
        r.addProperty("applicationStatus", text(lead, "applicationStatus"));
        r.addProperty("applicationAge", blank(since) ? "" : String.valueOf(Math.max(0,
                java.time.Duration.between(java.time.Instant.parse(since), java.time.Instant.now()).toDays())));
        r.addProperty("loanValue", text(lead, "loanAmount"));
        r.addProperty("product", text(lead, "productName"));
        r.addProperty("leadStatus", text(lead, "leadStatus"));
        r.addProperty("leadDocumentStaus", text(lead, "documentStatus"));
        r.addProperty("nextActionNeeded", text(lead, "actionNeeded"));
        r.addProperty("leadContactedOnPhone", text(lead, "leadContactedOnPhone"));
        return StandInServer.Response.json(200, r);
    }

    /**
     * The leads, newest first, whose name, product, mobile or application number hold the text,
     * each with the recent-update fields (firstName, product, phoneNo, addressLine, city, zipCode)
     * next to its own.
     */
    private static JsonArray recent(StandInServer.Request req, String search) {
        JsonArray out = new JsonArray();
        JsonArray leads = req.server.list("leads");
        for (int i = leads.size() - 1; i >= 0; i--) {
            JsonObject lead = leads.get(i).getAsJsonObject();
            String all = text(lead, "firstName") + " " + text(lead, "lastName") + " " + text(lead, "productName")
                    + " " + text(lead, "mobileNumber") + " " + text(lead, "applicationNumber");
            if (blank(search) || contains(all, search)) {
                JsonObject update = lead.deepCopy();
                update.addProperty("product", text(lead, "productName"));
                update.addProperty("phoneNo", text(lead, "mobileNumber"));
                update.addProperty("addressLine", text(lead, "addressLine1"));
                update.addProperty("city", text(lead, "cityName"));
                update.addProperty("zipCode", text(lead, "pinCode"));
                out.add(update);
            }
        }
        return out;
    }

    private static final String[] ID_NUMBERS = {"iqamaNumber", "idNumber", "uIDNumber"};

    /** The applicant's id number, under whichever name the lead has it, or "". */
    private static String idNumber(JsonObject lead) {
        for (String field : ID_NUMBERS) {
            if (!blank(text(lead, field))) {
                return text(lead, field);
            }
        }
        return "";
    }

    /** The stored leads of the applicant with that id number; none for a blank one. */
    private static java.util.List<JsonObject> applicationsOf(StandInServer s, String idNo) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.list("leads")) {
            if (!blank(idNo) && idNumber(e.getAsJsonObject()).equalsIgnoreCase(idNo)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * {"existingFlag": n}: 0 for a new customer, else how many approved applications and cards the
     * applicant of the id number (IDNo) holds.
     */
    private StandInServer.Response existingCustomer(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String idNo = text(req.jsonObject(), "IDNo");
        int approved = 0;
        for (JsonObject lead : applicationsOf(req.server, idNo)) {
            approved += "applicationapproved".equalsIgnoreCase(text(lead, "applicationStatus")) ? 1 : 0;
        }
        JsonObject r = new JsonObject();
        r.addProperty("existingFlag", approved + where(req, "customerCards", "idNo", idNo).size());
        return StandInServer.Response.json(200, r);
    }

    /** The cards the customer of IDNo holds (seed "customerCards": idNo, accRef, code), named from "creditCards". */
    private StandInServer.Response existingCards(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String idNo = text(req.jsonObject(), "IDNo");
        JsonArray held = new JsonArray();
        for (JsonElement e : where(req, "customerCards", "idNo", idNo)) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            JsonObject product = req.server.find("creditCards", "code", text(card, "code"));
            card.addProperty("name", product == null ? "" : text(product, "name"));
            held.add(card);
        }
        JsonObject body = new JsonObject();
        body.addProperty("customerIDNo", idNo);
        body.addProperty("existingFlag", String.valueOf(held.size()));
        body.add("primeProducts", held);
        JsonObject r = new JsonObject();
        r.add("primeBody", body);
        return StandInServer.Response.json(200, r);
    }

    /**
     * The cards (seed "creditCards": code, name, minimumMonthlySalary) that the monthly income of the
     * lead LeadID reaches, less the card held under AccountRef (an upgrade or downgrade); an upgrade
     * (ServiceType "U") lists only cards above the held one, a downgrade ("D") only those below.
     */
    private StandInServer.Response eligibleCards(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        JsonObject lead = req.server.find("leads", "leadId", text(q, "LeadID"));
        double income = lead == null ? 0 : monthlyIncome(lead);
        JsonObject held = req.server.find("customerCards", "accRef", text(q, "AccountRef"));
        JsonObject heldCard = held == null ? null : req.server.find("creditCards", "code", text(held, "code"));
        double heldMinimum = heldCard == null ? 0 : number(text(heldCard, "minimumMonthlySalary"));
        String service = text(q, "ServiceType");
        JsonArray cards = new JsonArray();
        for (JsonElement e : req.server.list("creditCards")) {
            JsonObject card = e.getAsJsonObject();
            double minimum = number(text(card, "minimumMonthlySalary"));
            if (minimum <= income && (held == null || !text(held, "code").equals(text(card, "code")))
                    && !("U".equals(service) && minimum <= heldMinimum) && !("D".equals(service) && minimum >= heldMinimum)) {
                JsonObject eligible = new JsonObject();
                eligible.addProperty("name", text(card, "name"));
                eligible.addProperty("code", text(card, "code"));
                cards.add(eligible);
            }
        }
        JsonObject body = new JsonObject();
        body.add("primeEligProducts", cards);
        JsonObject r = new JsonObject();
        r.add("primeEligBody", body);
        return StandInServer.Response.json(200, r);
    }

    /**
     * [] when no other application has the applicant's id (IqamaNumber), else the duplicate-application
     * message. The body names no lead: the application asking is the applicant's one still being filled,
     * so only those already submitted (level 3) count.
     */
    private StandInServer.Response dedupe(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String idNo = text(req.jsonObject(), "IqamaNumber");
        int others = 0;
        for (JsonObject lead : applicationsOf(req.server, idNo)) {
            others += "LevelThreeSubmitted".equalsIgnoreCase(text(lead, "applicationStatus")) ? 1 : 0;
        }
        JsonArray r = new JsonArray();
        if (others > 0) {
            r.add(StandInServer.message("Sorry, An Application exists on the system for the same ID"));
        }
        return StandInServer.Response.json(200, r);
    }

    /**
     * The eKYC verification of IDNumber against the registry of ID holders (seed "idRegistry":
     * idNumber, dateOfBirth): "true" when the registry holds that id number with the posted
     * DateOfBirth, "false" when its date of birth differs; 400 when the id number or date of birth
     * is missing or the registry lacks the id number (it could not be verified).
     */
    private StandInServer.Response verifyIdentity(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        String dob = text(q, "DateOfBirth");
        JsonArray held = where(req, "idRegistry", "idNumber", text(q, "IDNumber").trim());
        if (blank(dob) || held.isEmpty()) {
            return StandInServer.Response.json(400, StandInServer.message("The ID number and date of birth could not be verified"));
        }
        return StandInServer.Response.text(200, String.valueOf(dob.trim().equals(text(held.get(0).getAsJsonObject(), "dateOfBirth"))));
    }

    /**
     * Approves the lead when its monthly income (monthlyIncomeInSAR or MonthlySalary) reaches the
     * seed's "minimumMonthlyIncome" (5000 when unset); the status is kept on the lead.
     */
    private StandInServer.Response conditionalApproval(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        JsonObject lead = req.server.find("leads", "leadId", text(q, "leadId"));
        if (lead == null) {
            return StandInServer.Response.json(400, StandInServer.message("Lead not found"));
        }
        double income = monthlyIncome(lead);
        double minimum = req.server.data().has("minimumMonthlyIncome") ? req.server.data().get("minimumMonthlyIncome").getAsDouble() : 5000;
        String status = income >= minimum ? "applicationapproved" : "applicationdeclined";
        lead.addProperty("applicationStatus", status);
        JsonObject r = new JsonObject();
        r.addProperty("applicationStatus", status);
        return StandInServer.Response.json(200, r);
    }

    /** Sends (stores) a six-digit OTP to the posted PhoneNo for the lead the app names UserId. */
    private StandInServer.Response sendOtp(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject lead = req.server.find("leads", "leadId", text(req.jsonObject(), "UserId"));
        if (lead == null) {
            return StandInServer.Response.json(400, StandInServer.message("Lead not found"));
        }
        JsonObject otp = new JsonObject();
        String id = UUID.randomUUID().toString();
        otp.addProperty("id", id);
        otp.addProperty("leadId", text(lead, "leadId"));
        otp.addProperty("mobileNumber", text(req.jsonObject(), "PhoneNo"));
        otp.addProperty("otp", String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1000000)));
        req.server.list("leadOtps").add(otp);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("message", "OTP sent");
        return StandInServer.Response.json(200, r);
    }

    /**
     * Checks the OTP (body "otp"/"OTP" or query OTP) against the latest one sent for the lead (UserId) or id;
     * answers {isOTPVerified, message}.
     */
    private StandInServer.Response verifyOtp(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        String code = !blank(text(q, "otp")) ? text(q, "otp") : req.query.get("OTP");
        JsonArray otps = req.server.list("leadOtps");
        for (int i = otps.size() - 1; i >= 0; i--) {
            JsonObject otp = otps.get(i).getAsJsonObject();
            boolean mine = text(otp, "leadId").equals(text(q, "UserId")) || text(otp, "id").equals(text(q, "id"));
            if (mine || blank(text(q, "UserId")) && blank(text(q, "id"))) {
                if (text(otp, "otp").equals(code)) {
                    otps.remove(i);
                    return StandInServer.Response.json(200, otpAnswer(true, "OTP verified"));
                }
                break;
            }
        }
        return StandInServer.Response.json(400, otpAnswer(false, "Invalid OTP"));
    }

    private static JsonObject otpAnswer(boolean verified, String message) {
        JsonObject r = StandInServer.message(message);
        r.addProperty("isOTPVerified", verified);
        return r;
    }

    /**
     * Keeps each part of a multipart upload as a file named after its part's filename (a body that
     * isn't multipart is one file, "upload"); answers [{name, fileName, size, path}], one per file.
     */
    private StandInServer.Response uploadFile(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        java.util.List<StandInServer.FilePart> parts = req.multipart();
        JsonArray r = new JsonArray();
        for (StandInServer.FilePart part : parts != null ? parts : java.util.List.of(new StandInServer.FilePart(null, req.bytes))) {
            String name = part.fileName() != null ? part.fileName() : "upload";
            byte[] content = part.content();
            String stored = UUID.randomUUID().toString().substring(0, 8) + "_" + name;
            JsonObject file = new JsonObject();
            file.addProperty("name", stored);
            file.addProperty("fileName", stored);
            file.addProperty("size", content.length);
            file.addProperty("path", "/leadfiles/" + stored);
            JsonObject kept = file.deepCopy();
            kept.addProperty("content", java.util.Base64.getEncoder().encodeToString(content));
            req.server.list("leadFiles").add(kept);
            r.add(file);
        }
        return StandInServer.Response.json(200, r);
    }

    /**
     * Attaches the posted ProfileIdentifications (Id or leadId names the lead) to the lead: a
     * document type sent again replaces the stored one, and docs sent with TrackingState 3 are
     * dropped.
     */
    private StandInServer.Response attachDocuments(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject o = req.jsonObject();
        String leadId = !blank(text(o, "leadId")) ? text(o, "leadId") : text(o, "Id");
        JsonObject lead = req.server.find("leads", "leadId", leadId);
        if (lead == null) {
            return StandInServer.Response.json(400, StandInServer.message("Lead not found"));
        }
        JsonArray stored = lead.has("profileIdentifications") ? lead.getAsJsonArray("profileIdentifications") : new JsonArray();
        lead.add("profileIdentifications", stored);
        JsonArray sent = new JsonArray();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase("ProfileIdentifications") && e.getValue().isJsonArray()) {
                sent = e.getValue().getAsJsonArray();
            }
        }
        for (JsonElement e : sent) {
            JsonObject p = e.getAsJsonObject();
            if (!blank(text(p, "IdentificationDocTypeId"))) {
                keepLeadDocument(lead, p);
                continue;
            }
            String typeId = text(p, "ProfileIdentificationTypeId");
            JsonObject profile = new JsonObject();
            profile.addProperty("id", blank(text(p, "Id")) ? UUID.randomUUID().toString() : text(p, "Id"));
            profile.addProperty("profileIdentificationTypeId", typeId);
            profile.addProperty("profileIdentificationDocTypeId", text(p, "ProfileIdentificationDocTypeId"));
            profile.addProperty("hasRead", true);
            profile.addProperty("hasCreate", true);
            JsonArray docs = new JsonArray();
            for (Map.Entry<String, JsonElement> f : p.entrySet()) {
                if (f.getKey().equalsIgnoreCase("ProfileIdentificationDocs") && f.getValue().isJsonArray()) {
                    for (JsonElement d : f.getValue().getAsJsonArray()) {
                        JsonObject doc = d.getAsJsonObject();
                        if (!"3".equals(text(doc, "TrackingState"))) {
                            JsonObject kept = new JsonObject();
                            kept.addProperty("id", blank(text(doc, "Id")) ? UUID.randomUUID().toString() : text(doc, "Id"));
                            kept.addProperty("fileName", text(doc, "FileName"));
                            kept.addProperty("path", text(doc, "Path"));
                            docs.add(kept);
                        }
                    }
                }
            }
            profile.add("profileIdentificationDocs", docs);
            for (int i = stored.size() - 1; i >= 0; i--) {
                if (text(stored.get(i).getAsJsonObject(), "profileIdentificationTypeId").equalsIgnoreCase(typeId)) {
                    stored.remove(i);
                }
            }
            if (docs.size() > 0) {
                stored.add(profile);
            }
        }
        return StandInServer.Response.json(200, lead);
    }

    /** A verification tab's document (IdentificationDocTypeId, FileName, Path...), kept in the lead's "leadDocuments". */
    private static void keepLeadDocument(JsonObject lead, JsonObject p) {
        JsonArray kept = lead.has("leadDocuments") ? lead.getAsJsonArray("leadDocuments") : new JsonArray();
        lead.add("leadDocuments", kept);
        JsonObject doc = new JsonObject();
        String id = UUID.randomUUID().toString();
        doc.addProperty("id", id);
        doc.addProperty("identificationDocId", blank(text(p, "IdentificationDocId")) ? id : text(p, "IdentificationDocId"));
        for (String f : new String[] {"identificationDocTypeId", "identificationTypeId", "fileName", "path", "tflexId",
                "deferredTillDate", "isDeferred", "isDelete", "isWavedOff"}) {
            doc.addProperty(f, text(p, f));
        }
        kept.add(doc);
    }

    /**
     * The lead's documents: asked with {"LeadId": ...} (the verification tabs, the summaries), the array of its
     * kept lead documents; asked with the bare lead id (or the path ends with it), {id, profileIdentifications}.
     */
    private StandInServer.Response leadDocuments(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String leadId = req.body.trim().replace("\"", "");
        if (blank(leadId) || leadId.startsWith("{")) {
            leadId = !blank(text(req.jsonObject(), "leadId")) ? text(req.jsonObject(), "leadId") : req.lastSegment();
        }
        JsonObject lead = req.server.find("leads", "leadId", leadId);
        if (lead == null) {
            return StandInServer.Response.json(400, StandInServer.message("Lead not found"));
        }
        if (req.body.trim().startsWith("{")) {
            return StandInServer.Response.json(200, lead.has("leadDocuments") ? lead.get("leadDocuments") : new JsonArray());
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", leadId);
        r.add("profileIdentifications", lead.has("profileIdentifications") ? lead.get("profileIdentifications") : new JsonArray());
        return StandInServer.Response.json(200, r);
    }

    /** A settlement document's file: stored like a lead file, answered as {documentId, filePath}. */
    private StandInServer.Response settlementFile(StandInServer.Request req) {
        StandInServer.Response stored = uploadFile(req);
        if (stored.status != 200) {
            return stored;
        }
        JsonObject file = req.server.list("leadFiles").get(req.server.list("leadFiles").size() - 1).getAsJsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("documentId", text(file, "fileName"));
        r.addProperty("filePath", text(file, "path"));
        return StandInServer.Response.json(200, r);
    }

    /** The settlement request with its uploaded documents, kept under "settlementDocuments". */
    private StandInServer.Response settlementDocuments(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject request = req.jsonObject();
        if (!request.has("Documents") || !request.get("Documents").isJsonArray() || request.getAsJsonArray("Documents").size() == 0) {
            return StandInServer.Response.json(400, StandInServer.GSON.toJsonTree(java.util.Map.of("Errors", java.util.List.of("No documents attached"))));
        }
        req.server.list("settlementDocuments").add(request);
        // the app shows the body as the request's unique application number (UAN)
        return StandInServer.Response.text(200, "UAN" + (100000 + req.server.list("settlementDocuments").size()));
    }

    private StandInServer.Response downloadFile(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject file = req.server.find("leadFiles", "fileName", req.query.get("fileName"));
        if (file == null) {
            return StandInServer.Response.json(404, StandInServer.message("File not found"));
        }
        return StandInServer.Response.bytes(200, java.util.Base64.getDecoder().decode(file.get("content").getAsString()),
                "application/octet-stream");
    }
}
