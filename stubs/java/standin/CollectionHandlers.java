package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Calendar;

/**
 * Stand-in server part for the backend's collection service (accounts, feedback, receipts,
 * settlement, deposit slips, PDCs, collections, supervisor views and group loans). Data under the
 * seed's "collections" object: accounts (each with the userName of its agent and its status:
 * attempted | unattempted | paid), receiptsAllocated (receipt numbers per agent), payments, notes,
 * receipts (issued receipts), feedbacks (posted trails), settlements (settlement requests), depositBatches, depositSlips, pdcs and the
 * supervisor masters (agencies, agents, cities, branches, staff); messages, paymentLinks, communications and videoCallMessages keep
 * what was sent about an account; uploads keeps the uploaded files, which getimage answers by name.
 */
class CollectionHandlers implements StandInServer.Part {

    private static final String C = "/api/mvp/collection/";

    @Override
    public void register(StandInServer s) {
        s.on("POST", C + "myAccounts*", req -> accountPage(req, C + "myAccounts", null));
        s.on("POST", C + "attemptedAccounts*", req -> accountPage(req, C + "attemptedAccounts", "attempted"));
        s.on("POST", C + "unattemptedAccounts*", req -> accountPage(req, C + "unattemptedAccounts", "unattempted"));
        s.on("POST", C + "paidAccounts*", req -> accountPage(req, C + "paidAccounts", "paid"));
        s.on("GET", C + "topTenAccounts", this::topTen);
        s.on("POST", C + "accountDetails/*", req -> account(req, req.lastSegment()));
        s.on("GET", C + "accountByNumber", req -> account(req, req.query.get("accountNo")));
        s.on("GET", C + "allocatedAccountList", req -> mine(req, "accounts"));
        s.on("GET", C + "receiptsAllocated", this::unusedReceiptNumbers);
        // lastPayments/{accountNo}/{count}
        s.on("GET", C + "lastPayments/*", req -> ok(req, lastOf(req.server, "payments", req.path.split("/")[5])));
        s.on("POST", C + "lastNotes/*", req -> ok(req, lastOf(req.server, "notes", req.lastSegment())));
        s.on("POST", C + "lastFeedbacks", this::lastFeedbacks);
        s.on("POST", C + "updateFeedback", req -> store(req, "feedbacks"));
        s.on("POST", C + "groupFeedback", req -> store(req, "groupFeedbacks"));
        s.on("POST", C + "addExtraNumbers", this::extraNumbers);
        s.on("POST", C + "sendMessage", req -> sent(req, "messages", "id", "AccountId"));
        s.on("POST", C + "sendPaymentLink", req -> sent(req, "paymentLinks", "accountNo", "accountno"));
        s.on("POST", C + "communicationHistory", req -> sent(req, "communications", "id", "AccountId"));
        s.on("POST", "/api/mvp/SendSMSEmailOnVideoCall", req -> sent(req, "videoCallMessages", "accountNo", "AccountId"));
        s.on("POST", "/api/mvp/settlement/checkAccount", this::checkSettlementAccount);
        s.on("POST", "/api/mvp/settlement/request", req -> store(req, "settlements"));
        s.on("POST", "/api/mvp/receipt/add", this::addReceipt);
        s.on("POST", "/api/mvp/receipt/search", this::searchReceipts);
        s.on("POST", "/api/mvp/receipt/sendEmail", req -> ok(req, StandInServer.message("Receipt sent")));
        s.on("POST", "/api/mvp/receipt/sendSms", req -> ok(req, StandInServer.message("Receipt sent")));
        s.on("POST", "/api/mvp/receipt/uploadPayeeImage", this::upload);
        s.on("POST", "/api/mvp/receipt/uploadPayeeDocument", this::upload);
        s.on("GET", "/api/mvp/getimage", this::image);
        s.on("POST", C + "searchAccount", this::searchAccounts);
        s.on("POST", C + "searchGroupAccounts", this::centres);
        s.on("POST", C + "centreList", this::centres);
        s.on("POST", C + "loanAccountById", this::groupAccounts);
        s.on("POST", "/api/mvp/receipt/myCollections", this::myCollections);
        s.on("GET", C + "buckets", req -> ok(req, list(req.server, "buckets")));
        s.on("GET", C + "productGroupList", req -> ok(req, list(req.server, "productGroups")));
        s.on("GET", C + "productList", req -> ok(req, having(list(req.server, "products"), "groupId", req.query.get("group"))));
        s.on("GET", C + "subProductList", req -> ok(req, having(list(req.server, "subProducts"), "productId", req.query.get("product"))));
        s.on("GET", "/api/mvp/supervisor/agencies", req -> ok(req, list(req.server, "agencies")));
        s.on("GET", "/api/mvp/supervisor/agentsOfAgency", this::agentsOfAgency);
        s.on("GET", "/api/mvp/supervisor/agentList", req -> ok(req, list(req.server, "staff")));
        s.on("GET", "/api/mvp/supervisor/staffList", req -> ok(req, list(req.server, "staff")));
        s.on("GET", "/api/mvp/supervisor/cities", req -> ok(req, list(req.server, "cities")));
        s.on("GET", "/api/mvp/supervisor/branchList", req -> ok(req, list(req.server, "branches")));
        s.on("POST", "/api/mvp/supervisor/branchesOfCities", this::branchesOfCities);
        s.on("POST", "/api/mvp/supervisor/accounts", this::supervisorAccounts);
        s.on("POST", "/api/mvp/supervisor/performance", this::performance);
        s.on("POST", "/api/mvp/pdc/duePdcs", this::duePdcs);
        s.on("GET", "/api/mvp/pdc/issueReceipt/*", req -> ok(req, orMissing(findIn(list(req.server, "pdcs"), "id", req.lastSegment()))));
        s.on("GET", "/api/mvp/deposit/openBatches", req -> ok(req, new com.google.gson.JsonPrimitive(!untagged(req).isEmpty())));
        s.on("POST", "/api/mvp/deposit/newBatch", this::newBatches);
        s.on("GET", "/api/mvp/deposit/receiptsForDeposit/*", this::batchesOfMode);
        s.on("GET", "/api/mvp/deposit/depositModes/*", this::batchDetails);
        s.on("POST", "/api/mvp/deposit/create", this::createDeposit);
        s.on("POST", "/api/mvp/deposit/mySlips", this::mySlips);
        s.on("GET", "/api/mvp/deposit/viewSlip/*", req -> ok(req, orMissing(findIn(list(req.server, "depositSlips"), "id", req.lastSegment()))));
    }

    static JsonObject data(StandInServer s) {
        return s.object("collections");
    }

    static JsonArray list(StandInServer s, String key) {
        JsonObject c = data(s);
        if (!c.has(key) || !c.get(key).isJsonArray()) {
            c.add(key, new JsonArray());
        }
        return c.getAsJsonArray(key);
    }

    static String field(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static String userName(StandInServer.Request req) {
        return field(req.user(), "userName");
    }

    static StandInServer.Response ok(StandInServer.Request req, JsonElement body) {
        return req.user() == null ? StandInServer.Response.unauthorized() : StandInServer.Response.json(200, body);
    }

    /** Items of key that belong to the calling agent (their userName). */
    private StandInServer.Response mine(StandInServer.Request req, String key) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req.server, key)) {
            if (userName(req).equalsIgnoreCase(field(e.getAsJsonObject(), "userName"))) {
                out.add(e);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    /**
     * The agent's accounts in the bucket that follows the path (or "?bucket="), "ALL" for every
     * bucket, with the given status only when one is named: {accountDetails: [...], count}.
     */
    private StandInServer.Response accountPage(StandInServer.Request req, String prefix, String status) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String bucket = req.query.containsKey("bucket") ? req.query.get("bucket") : req.path.substring(Math.min(prefix.length(), req.path.length()));
        JsonArray accounts = new JsonArray();
        for (JsonElement e : list(req.server, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            boolean inBucket = bucket.isEmpty() || bucket.equalsIgnoreCase("ALL") || bucket.equals(field(a, "bucket"));
            if (userName(req).equalsIgnoreCase(field(a, "userName")) && inBucket
                    && (status == null || status.equalsIgnoreCase(field(a, "status")))) {
                accounts.add(a);
            }
        }
        JsonObject page = new JsonObject();
        page.add("accountDetails", accounts);
        page.addProperty("count", accounts.size());
        return StandInServer.Response.json(200, page);
    }

    /** The agent's ten accounts with the highest principal outstanding (pos). */
    private StandInServer.Response topTen(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement e : list(req.server, "accounts")) {
            if (userName(req).equalsIgnoreCase(field(e.getAsJsonObject(), "userName"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> Double.compare(b.get("pos").getAsDouble(), a.get("pos").getAsDouble()));
        JsonArray out = new JsonArray();
        for (int i = 0; i < mine.size() && i < 10; i++) {
            out.add(mine.get(i));
        }
        return StandInServer.Response.json(200, out);
    }

    private StandInServer.Response account(StandInServer.Request req, String accountNo) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        for (JsonElement e : list(req.server, "accounts")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equalsIgnoreCase(String.valueOf(accountNo))) {
                return StandInServer.Response.json(200, e);
            }
        }
        return StandInServer.Response.json(400, StandInServer.message("Account not found"));
    }

    /** A settlement's loan account must be a known account: 200, or 400 {"Errors": [...]}. */
    private StandInServer.Response checkSettlementAccount(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        if (findIn(list(req.server, "accounts"), "accountNo", field(req.jsonObject(), "AccountNo")) != null) {
            return StandInServer.Response.json(200, new JsonObject());
        }
        JsonObject r = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add("Account not found");
        r.add("Errors", errors);
        return StandInServer.Response.json(400, r);
    }

    /** The last three items of key recorded for the account, newest first. */
    private static JsonArray lastOf(StandInServer s, String key, String accountNo) {
        JsonArray all = list(s, key);
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && out.size() < 3; i--) {
            if (String.valueOf(accountNo).equalsIgnoreCase(field(all.get(i).getAsJsonObject(), "accountNo"))) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    /** The account's last three feedbacks as posted, answered in the names the app reads, with the collector who posted each. */
    private StandInServer.Response lastFeedbacks(StandInServer.Request req) {
        String accountNo = field(req.jsonObject(), "accountNo");
        JsonObject account = findIn(list(req.server, "accounts"), "accountNo", accountNo);
        JsonArray out = new JsonArray();
        for (JsonElement e : lastOf(req.server, "feedbacks", accountNo)) {
            JsonObject f = e.getAsJsonObject(), o = new JsonObject();
            JsonObject user = req.server.find("users", "userName", field(f, "userName"));
            JsonObject profile = user == null ? null : user.getAsJsonObject("profile");
            o.addProperty("feedbackDate", field(f, "createdDate"));
            o.addProperty("dispositionCode", field(f, "dispositionCode"));
            o.addProperty("ptpDate", field(f, "ptpDate"));
            o.addProperty("ptpAmount", field(f, "ptpAmount"));
            o.addProperty("collectorFirstName", field(profile, "firstName"));
            o.addProperty("collectorLastName", field(profile, "lastName"));
            o.addProperty("contactNumber", field(f, "newContactNo") != null ? field(f, "newContactNo") : field(account, "mobileNo"));
            o.addProperty("remarks", field(f, "remarks"));
            out.add(o);
        }
        return ok(req, out);
    }

    /** The agent's allocated receipt numbers that no issued receipt carries yet. */
    private StandInServer.Response unusedReceiptNumbers(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req.server, "receiptsAllocated")) {
            String receiptNo = field(e.getAsJsonObject(), "receiptNo");
            if (userName(req).equalsIgnoreCase(field(e.getAsJsonObject(), "userName"))
                    && findIn(list(req.server, "receipts"), "receiptNo", receiptNo) == null) {
                out.add(e);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    /** The numbers of the account of the body's AccountId (its id): its mobile and the extraNumbers it holds. */
    private StandInServer.Response extraNumbers(StandInServer.Request req) {
        JsonObject account = findIn(list(req.server, "accounts"), "id", field(req.jsonObject(), "AccountId"));
        JsonArray out = new JsonArray();
        if (account != null) {
            JsonObject n = account.has("extraNumbers") ? account.getAsJsonObject("extraNumbers").deepCopy() : new JsonObject();
            n.addProperty("id", field(account, "id"));
            n.addProperty("agreementid", field(account, "accountNo"));
            n.addProperty("mailingmobile", field(account, "mobileNo"));
            out.add(n);
        }
        return ok(req, out);
    }

    /**
     * Keeps under key what is sent about an account (the body's bodyKey naming the account's
     * accountField), stamped with the agent and the time, and answers to which number it went.
     */
    private StandInServer.Response sent(StandInServer.Request req, String key, String accountField, String bodyKey) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        JsonObject account = findIn(list(req.server, "accounts"), accountField, field(body, bodyKey));
        if (account == null) {
            return StandInServer.Response.json(400, StandInServer.message("Account not found"));
        }
        body.addProperty("userName", userName(req));
        body.addProperty("createdDate", String.format("%1$tFT%1$tT", Calendar.getInstance()));
        list(req.server, key).add(body);
        String to = field(body, "mobileNo") != null ? field(body, "mobileNo")
                : field(body, "MobileNumber") != null ? field(body, "MobileNumber") : field(account, "mobileNo");
        return StandInServer.Response.json(200, StandInServer.message("Sent to " + to));
    }

    /** Keeps the posted JSON object, stamped with the agent and the time. */
    private StandInServer.Response store(StandInServer.Request req, String key) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject item = req.jsonObject();
        if (item == null || item.size() == 0) {
            return StandInServer.Response.json(400, StandInServer.message("Empty request"));
        }
        item.addProperty("userName", userName(req));
        item.addProperty("createdDate", String.format("%1$tFT%1$tT", Calendar.getInstance()));
        list(req.server, key).add(item);
        return StandInServer.Response.json(200, StandInServer.message("Saved"));
    }

    /** A receipt is taken once per receipt number, for a known account, with a positive amount. */
    private StandInServer.Response addReceipt(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject r = req.jsonObject();
        String receiptNo = field(r, "receiptNo");
        if (receiptNo == null || findIn(list(req.server, "receipts"), "receiptNo", receiptNo) != null) {
            return StandInServer.Response.json(400, StandInServer.message("Receipt number already used"));
        }
        JsonObject account = findIn(list(req.server, "accounts"), "accountNo", field(r, "accountNo"));
        if (account == null || !r.has("amount") || r.get("amount").getAsDouble() <= 0) {
            return StandInServer.Response.json(400, StandInServer.message("Invalid receipt"));
        }
        JsonObject issued = new JsonObject();
        issued.addProperty("id", "P" + (list(req.server, "receipts").size() + 1));
        issued.addProperty("receiptNo", receiptNo);
        issued.addProperty("customerAccountNo", field(r, "accountNo"));
        issued.addProperty("customerName", field(account, "customerName"));
        issued.addProperty("amount", r.get("amount").getAsDouble());
        issued.addProperty("collectionMode", field(r, "collectionMode"));
        issued.addProperty("paymentStatus", "Received");
        issued.addProperty("mobileNo", field(r, "mobileNo"));
        issued.addProperty("receiptDate", String.format("%1$tFT%1$tT", Calendar.getInstance()));
        issued.addProperty("userName", userName(req));
        list(req.server, "receipts").add(issued);
        account.addProperty("status", "paid");
        return StandInServer.Response.json(200, issued);
    }

    /** The agent's receipts of the body's month (1-12) and year. */
    private StandInServer.Response searchReceipts(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        String month = field(body, "month");
        String year = field(body, "year");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req.server, "receipts")) {
            JsonObject r = e.getAsJsonObject();
            String date = String.valueOf(field(r, "receiptDate"));
            boolean inMonth = month == null || (date.length() >= 7 && Integer.parseInt(date.substring(5, 7)) == Integer.parseInt(month)
                    && (year == null || date.startsWith(year)));
            if (userName(req).equalsIgnoreCase(field(r, "userName")) && inMonth) {
                out.add(r);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    /**
     * Keeps the files of a multipart upload by the names it gives them ("uploads", each file's bytes
     * Base64 in "content"); answers [{name, size, path}] for each, in order.
     */
    private StandInServer.Response upload(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        java.util.List<StandInServer.FilePart> parts = req.multipart();
        JsonArray out = new JsonArray();
        for (StandInServer.FilePart part : parts == null ? java.util.List.<StandInServer.FilePart>of() : parts) {
            if (part.fileName() == null || part.fileName().isEmpty()) {
                continue;
            }
            byte[] content = part.content();
            JsonObject f = new JsonObject();
            String name = System.currentTimeMillis() + "_" + part.fileName();
            f.addProperty("name", name);
            f.addProperty("size", content.length);
            f.addProperty("path", "/uploads/" + name);
            JsonObject kept = f.deepCopy();
            kept.addProperty("content", Base64.getEncoder().encodeToString(content));
            list(req.server, "uploads").add(kept);
            out.add(f);
        }
        return StandInServer.Response.json(200, out);
    }

    /** An uploaded file by the name the upload gave it (getimage?filename=), as its bytes. */
    private StandInServer.Response image(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject file = findIn(list(req.server, "uploads"), "name", req.query.get("filename"));
        if (file == null) {
            return StandInServer.Response.json(404, StandInServer.message("File not found"));
        }
        return StandInServer.Response.bytes(200, Base64.getDecoder().decode(field(file, "content")), "application/octet-stream");
    }

    static JsonElement orMissing(JsonObject o) {
        return o == null ? StandInServer.message("Not found") : o;
    }

    /** Accounts matching every non-empty search field (name, accountNumber, area, mobile, centreID). */
    private StandInServer.Response searchAccounts(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        String[][] keys = {{"name", "customerName"}, {"accountNumber", "accountNo"}, {"area", "area"}, {"mobile", "mobileNo"}, {"centreID", "centreID"}};
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req.server, "accounts")) {
            boolean match = true;
            for (String[] k : keys) {
                String want = field(q, k[0]);
                String have = field(e.getAsJsonObject(), k[1]);
                if (want != null && !want.isEmpty() && (have == null || !have.toLowerCase().contains(want.toLowerCase()))) {
                    match = false;
                }
            }
            if (match) {
                out.add(e);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    /** The groups of the body's centreID: their accounts counted and summed (EMI, outstanding). */
    private StandInServer.Response centres(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String centre = field(req.jsonObject(), "centreID");
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : list(req.server, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            String group = field(a, "groupID");
            if (group == null || group.isEmpty() || (centre != null && !centre.isEmpty() && !centre.equalsIgnoreCase(field(a, "centreID")))) {
                continue;
            }
            JsonObject g = groups.computeIfAbsent(group, k -> {
                JsonObject n = new JsonObject();
                n.addProperty("centreID", field(a, "centreID"));
                n.addProperty("centreName", field(a, "centreName"));
                n.addProperty("groupId", k);
                n.addProperty("groupID", k);
                n.addProperty("groupName", field(a, "groupName"));
                n.addProperty("noOfGroups", "1");
                n.addProperty("totalEMI", "0");
                n.addProperty("totalOS", "0");
                n.addProperty("noOfAccounts", "0");
                return n;
            });
            g.addProperty("totalEMI", String.valueOf(Double.parseDouble(g.get("totalEMI").getAsString()) + a.get("emiAmount").getAsDouble()));
            g.addProperty("totalOS", String.valueOf(Double.parseDouble(g.get("totalOS").getAsString()) + a.get("pos").getAsDouble()));
            g.addProperty("noOfAccounts", String.valueOf(Integer.parseInt(g.get("noOfAccounts").getAsString()) + 1));
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return StandInServer.Response.json(200, out);
    }

    /** The accounts of the body's groupId: {accountId, accountNo, accountName, emi, os}. */
    private StandInServer.Response groupAccounts(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String group = field(req.jsonObject(), "groupId");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req.server, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (group != null && group.equalsIgnoreCase(field(a, "groupID"))) {
                JsonObject m = new JsonObject();
                m.addProperty("accountId", field(a, "id"));
                m.addProperty("accountNo", field(a, "accountNo"));
                m.addProperty("accountName", field(a, "customerName"));
                m.addProperty("emi", a.get("emiAmount").getAsDouble());
                m.addProperty("os", a.get("pos").getAsDouble());
                out.add(m);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    /** The agent's collections of the month, by flow (the account's status) and by receipt mode. */
    private StandInServer.Response myCollections(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        java.util.Map<String, double[]> flows = new java.util.TreeMap<>();
        String bucket = field(req.jsonObject(), "bucket"), product = field(req.jsonObject(), req.body.contains("\"Product\"") ? "Product" : "product");
        for (JsonElement e : list(req.server, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (userName(req).equalsIgnoreCase(field(a, "userName")) && (bucket == null || "ALL".equalsIgnoreCase(bucket) || bucket.equals(field(a, "bucket")))
                    && (product == null || "ALL".equalsIgnoreCase(product) || product.equalsIgnoreCase(field(a, "productName")))) {
                double[] f = flows.computeIfAbsent(field(a, "status"), k -> new double[2]);
                f[0]++;
                f[1] += a.get("pos").getAsDouble();
            }
        }
        double total = 0;
        for (double[] f : flows.values()) {
            total += f[1];
        }
        JsonArray flow = new JsonArray();
        for (java.util.Map.Entry<String, double[]> f : flows.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("flows", f.getKey());
            o.addProperty("unit", String.valueOf((int) f.getValue()[0]));
            o.addProperty("pos", String.valueOf(f.getValue()[1]));
            o.addProperty("posPercentage", String.format(java.util.Locale.ROOT, "%.2f", total == 0 ? 0 : f.getValue()[1] * 100 / total));
            flow.add(o);
        }
        java.util.Map<String, double[]> modes = new java.util.TreeMap<>();
        for (JsonElement e : list(req.server, "receipts")) {
            JsonObject r = e.getAsJsonObject();
            if (userName(req).equalsIgnoreCase(field(r, "userName"))) {
                double[] m = modes.computeIfAbsent(String.valueOf(field(r, "collectionMode")), k -> new double[2]);
                m[0]++;
                m[1] += r.get("amount").getAsDouble();
            }
        }
        JsonArray reco = new JsonArray();
        for (java.util.Map.Entry<String, double[]> m : modes.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("reco", m.getKey());
            o.addProperty("unit", String.valueOf((int) m.getValue()[0]));
            o.addProperty("pos", String.valueOf(m.getValue()[1]));
            o.addProperty("rorPercentage", String.format(java.util.Locale.ROOT, "%.2f", total == 0 ? 0 : m.getValue()[1] * 100 / total));
            reco.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("myCollectionFlow", flow);
        out.add("myCollectionReco", reco);
        return StandInServer.Response.json(200, out);
    }

    private StandInServer.Response agentsOfAgency(StandInServer.Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req.server, "agents")) {
            if (String.valueOf(req.query.get("agencyId")).equalsIgnoreCase(field(e.getAsJsonObject(), "agencyId"))) {
                out.add(e);
            }
        }
        return ok(req, out);
    }

    /** The branches of the body's city ({"name": city}, or the bare name). */
    private StandInServer.Response branchesOfCities(StandInServer.Request req) {
        String city = req.body.trim().startsWith("{") ? String.valueOf(field(req.jsonObject(), "name")) : req.body.trim().replace("\"", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req.server, "branches")) {
            if (city.equalsIgnoreCase(field(e.getAsJsonObject(), "city"))) {
                JsonObject b = new JsonObject();
                b.addProperty("id", field(e.getAsJsonObject(), "id"));
                b.addProperty("name", field(e.getAsJsonObject(), "branchName"));
                b.addProperty("code", field(e.getAsJsonObject(), "branchCode"));
                out.add(b);
            }
        }
        return ok(req, out);
    }

    /** The accounts of the chosen agent or staff member (body userId: their id) as one page. */
    private StandInServer.Response supervisorAccounts(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String agent = agentUserName(req, field(req.jsonObject(), "userId"));
        JsonArray accounts = new JsonArray();
        for (JsonElement e : list(req.server, "accounts")) {
            if (agent != null && agent.equalsIgnoreCase(field(e.getAsJsonObject(), "userName"))) {
                accounts.add(e);
            }
        }
        JsonObject page = new JsonObject();
        page.add("accountDetails", accounts);
        page.addProperty("count", accounts.size());
        return StandInServer.Response.json(200, page);
    }

    private static String agentUserName(StandInServer.Request req, String id) {
        JsonObject staff = findIn(list(req.server, "staff"), "id", id);
        if (staff == null) {
            staff = findIn(list(req.server, "agents"), "id", id);
        }
        return staff == null ? null : field(staff, "userName");
    }

    /** The chosen agent's allocation, visits, promises and collections. */
    private StandInServer.Response performance(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String agent = agentUserName(req, field(req.jsonObject(), "userId"));
        int allocated = 0, resolved = 0, visited = 0, ptps = 0;
        double pos = 0, posResolved = 0, collected = 0;
        for (JsonElement e : list(req.server, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (agent != null && agent.equalsIgnoreCase(field(a, "userName"))) {
                allocated++;
                pos += a.get("pos").getAsDouble();
                if ("paid".equalsIgnoreCase(field(a, "status"))) {
                    resolved++;
                    posResolved += a.get("pos").getAsDouble();
                }
            }
        }
        for (JsonElement e : list(req.server, "feedbacks")) {
            if (agent != null && agent.equalsIgnoreCase(field(e.getAsJsonObject(), "userName"))) {
                visited++;
                if (field(e.getAsJsonObject(), "ptpDate") != null) {
                    ptps++;
                }
            }
        }
        for (JsonElement e : list(req.server, "receipts")) {
            if (agent != null && agent.equalsIgnoreCase(field(e.getAsJsonObject(), "userName"))) {
                collected += e.getAsJsonObject().get("amount").getAsDouble();
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("totalAccountAllocation", String.valueOf(allocated));
        r.addProperty("posAllocated", String.valueOf(pos));
        r.addProperty("casesVisited", String.valueOf(visited));
        r.addProperty("centerVisited", "0");
        r.addProperty("ptpGenerated", String.valueOf(ptps));
        r.addProperty("resolved", String.valueOf(resolved));
        r.addProperty("totalPOSResolved", String.valueOf(posResolved));
        r.addProperty("totalCollection", String.valueOf(collected));
        r.addProperty("attendanceOfAccountPresent", "0");
        r.addProperty("attendanceOfAccountWorking", "0");
        r.addProperty("attendanceOfAccountTotalPercent", "0");
        return StandInServer.Response.json(200, r);
    }

    /** The agent's issued receipts not yet put in a deposit batch. */
    private static java.util.List<JsonObject> untagged(StandInServer.Request req) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        if (req.user() == null) {
            return out;
        }
        for (JsonElement e : list(req.server, "receipts")) {
            JsonObject r = e.getAsJsonObject();
            if (userName(req).equalsIgnoreCase(field(r, "userName")) && field(r, "batchId") == null) {
                out.add(r);
            }
        }
        return out;
    }

    /** Puts the agent's untagged receipts into one open batch per payment mode. */
    private StandInServer.Response newBatches(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        java.util.Map<String, JsonObject> batches = new java.util.LinkedHashMap<>();
        for (JsonObject r : untagged(req)) {
            String mode = String.valueOf(field(r, "collectionMode")).toUpperCase();
            JsonObject b = batches.computeIfAbsent(mode, k -> {
                JsonObject n = new JsonObject();
                String id = "B" + (list(req.server, "depositBatches").size() + 1);
                n.addProperty("id", id);
                n.addProperty("batchCode", id);
                n.addProperty("modeOfPayment", k);
                n.addProperty("amount", 0.0);
                n.addProperty("receiptcount", "0");
                n.addProperty("status", "Open");
                n.addProperty("createdDate", String.format("%1$tF", Calendar.getInstance()));
                n.addProperty("bankName", "HDFC Bank");
                n.addProperty("bankAccountNo", "50100012345678");
                n.addProperty("userName", userName(req));
                list(req.server, "depositBatches").add(n);
                return n;
            });
            r.addProperty("batchId", b.get("id").getAsString());
            b.addProperty("amount", b.get("amount").getAsDouble() + r.get("amount").getAsDouble());
            b.addProperty("receiptcount", String.valueOf(Integer.parseInt(b.get("receiptcount").getAsString()) + 1));
        }
        return StandInServer.Response.json(200, StandInServer.message(batches.size() + " batch(es) created"));
    }

    private StandInServer.Response batchesOfMode(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req.server, "depositBatches")) {
            JsonObject b = e.getAsJsonObject();
            if (userName(req).equalsIgnoreCase(field(b, "userName")) && "Open".equals(field(b, "status"))
                    && req.lastSegment().equalsIgnoreCase(field(b, "modeOfPayment"))) {
                out.add(b);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    /** {collectionBatch, collectionDetails}: the batch and its receipts. */
    private StandInServer.Response batchDetails(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject batch = findIn(list(req.server, "depositBatches"), "id", req.lastSegment());
        JsonObject out = new JsonObject();
        if (batch != null) {
            out.add("collectionBatch", batch);
            out.add("collectionDetails", receiptsOfBatch(req.server, batch.get("id").getAsString(), new JsonArray()));
        }
        return StandInServer.Response.json(200, out);
    }

    /** Adds to details the receipts of the batch, as the deposit screens read them. */
    private static JsonArray receiptsOfBatch(StandInServer s, String batchId, JsonArray details) {
        for (JsonElement e : list(s, "receipts")) {
            JsonObject r = e.getAsJsonObject();
            if (batchId.equals(field(r, "batchId"))) {
                JsonObject d = new JsonObject();
                d.addProperty("id", field(r, "id"));
                d.addProperty("receiptNo", field(r, "receiptNo"));
                d.addProperty("accountNo", field(r, "customerAccountNo"));
                d.addProperty("customerName", field(r, "customerName"));
                d.addProperty("amount", String.valueOf(r.get("amount").getAsDouble()));
                d.addProperty("paymentMode", field(r, "collectionMode"));
                d.addProperty("batchId", field(r, "batchId"));
                details.add(d);
            }
        }
        return details;
    }

    /**
     * The agent's slips of the body's paymentMode, with the body's cMSPayInSlipNo and deposited
     * from depositDateFrom to depositDateTo (yyyy-MM-dd), each only when sent.
     */
    private StandInServer.Response mySlips(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject q = req.jsonObject();
        String slipNo = field(q, "cMSPayInSlipNo"), mode = field(q, "paymentMode");
        String from = field(q, "depositDateFrom"), to = field(q, "depositDateTo");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req.server, "depositSlips")) {
            JsonObject slip = e.getAsJsonObject();
            String date = String.valueOf(field(slip, "dateOfDeposit"));
            date = date.substring(0, Math.min(10, date.length()));
            if (userName(req).equalsIgnoreCase(field(slip, "userName"))
                    && (slipNo == null || slipNo.trim().isEmpty() || slipNo.trim().equalsIgnoreCase(field(slip, "cmsPayInSlipId")))
                    && (mode == null || mode.trim().isEmpty() || mode.trim().equalsIgnoreCase(field(slip, "modeOfPayment")))
                    && (from == null || from.trim().isEmpty() || date.compareTo(from) >= 0)
                    && (to == null || to.trim().isEmpty() || date.compareTo(to) <= 0)) {
                out.add(slip);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    /** Deposits the batches of the body (BatchIds): a pay-in slip; answers the slip number as text. */
    private StandInServer.Response createDeposit(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        JsonArray ids = body.has("BatchIds") && body.get("BatchIds").isJsonArray() ? body.getAsJsonArray("BatchIds") : new JsonArray();
        double amount = 0;
        for (JsonElement id : ids) {
            JsonObject batch = findIn(list(req.server, "depositBatches"), "id", id.getAsString());
            if (batch == null || !"Open".equals(field(batch, "status"))) {
                return StandInServer.Response.json(400, StandInServer.message("Batch not open: " + id.getAsString()));
            }
            amount += batch.get("amount").getAsDouble();
        }
        if (ids.size() == 0) {
            return StandInServer.Response.json(400, StandInServer.message("No batch to deposit"));
        }
        JsonObject slip = new JsonObject();
        String slipNo = "PIS" + (1000 + list(req.server, "depositSlips").size() + 1);
        slip.addProperty("id", slipNo);
        slip.addProperty("payInSlipNo", slipNo);
        slip.addProperty("cmsPayInSlipNo", field(body, "CMSPayInSlipNo"));
        slip.addProperty("cmsPayInSlipId", field(body, "CMSPayInSlipNo"));
        slip.addProperty("bankName", field(body, "BankName"));
        slip.addProperty("bankAccountNo", field(body, "BankAccountNo"));
        slip.addProperty("branchName", field(body, "BranchName"));
        slip.addProperty("accountHolderName", field(body, "AccountHolderName"));
        slip.addProperty("modeOfPayment", field(body, "ModeOfPayment"));
        slip.addProperty("dateOfDeposit", withFraction(field(body, "DateOfDeposit")));
        slip.addProperty("payInSlipImageName", field(body, "DepositSlipImageName"));
        slip.addProperty("payerImage", field(body, "DepositSlipImageName"));
        slip.addProperty("latitude", field(body, "latitude"));
        slip.addProperty("longitude", field(body, "longitude"));
        slip.addProperty("amount", amount);
        slip.addProperty("status", "Deposited");
        slip.addProperty("userName", userName(req));
        JsonArray deposited = new JsonArray();
        for (JsonElement id : ids) {
            findIn(list(req.server, "depositBatches"), "id", id.getAsString()).addProperty("status", "Deposited");
            receiptsOfBatch(req.server, id.getAsString(), deposited);
        }
        slip.add("payInSlipCollectionList", deposited);
        list(req.server, "depositSlips").add(slip);
        return StandInServer.Response.text(200, slipNo);
    }

    /** A date-time as the backend answers it, with hundredths of a second (2026-12-17T00:00:00.00). */
    static String withFraction(String date) {
        try {
            return java.time.LocalDateTime.parse(date).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SS"));
        } catch (RuntimeException e) {
            return date;
        }
    }

    /** The items whose field equals value (all of them when no value is given). */
    static JsonArray having(JsonArray array, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array) {
            if (value == null || value.isEmpty() || value.equalsIgnoreCase(field(e.getAsJsonObject(), field))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The agent's PDCs whose instrument date (yyyy-MM-dd...) lies from the body's FromDate to its ToDate. */
    private StandInServer.Response duePdcs(StandInServer.Request req) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        String from = String.valueOf(field(req.jsonObject(), "FromDate")), to = String.valueOf(field(req.jsonObject(), "ToDate"));
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req.server, "pdcs")) {
            String date = String.valueOf(field(e.getAsJsonObject(), "instrumentDate"));
            date = date.substring(0, Math.min(10, date.length()));
            if (userName(req).equalsIgnoreCase(field(e.getAsJsonObject(), "userName")) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                out.add(e);
            }
        }
        return StandInServer.Response.json(200, out);
    }

    static JsonObject findIn(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equalsIgnoreCase(field(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
