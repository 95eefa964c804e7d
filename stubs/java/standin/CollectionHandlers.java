package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

/**
 * Stand-in server part for the backend's collection service (accounts, feedback, receipts,
 * settlement, deposit slips, PDCs, collections, supervisor views and group loans). Data under the
 * seed's "collections" object: accounts (each with the userName of its agent and its status:
 * attempted | unattempted | paid), receiptsAllocated (receipt numbers per agent), payments, notes,
 * receipts (issued receipts), feedbacks (posted trails), depositBatches, depositSlips, pdcs and the
 * supervisor masters (agencies, agents, cities, branches, staff).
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
        s.on("GET", C + "receiptsAllocated", req -> mine(req, "receiptsAllocated"));
        s.on("GET", C + "lastPayments/*", req -> ofAccount(req, "payments", req.lastSegment()));
        s.on("POST", C + "lastNotes/*", req -> ofAccount(req, "notes", req.lastSegment()));
        s.on("POST", C + "lastFeedbacks", req -> ofAccount(req, "feedbacks", field(req.jsonObject(), "accountNo")));
        s.on("POST", C + "updateFeedback", req -> store(req, "feedbacks"));
        s.on("POST", C + "groupFeedback", req -> store(req, "groupFeedbacks"));
        s.on("POST", C + "addExtraNumbers", req -> ok(req, new JsonArray()));
        s.on("POST", "/api/mvp/receipt/add", this::addReceipt);
        s.on("POST", "/api/mvp/receipt/search", this::searchReceipts);
        s.on("POST", "/api/mvp/receipt/sendEmail", req -> ok(req, StandInServer.message("Receipt sent")));
        s.on("POST", "/api/mvp/receipt/sendSms", req -> ok(req, StandInServer.message("Receipt sent")));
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

    /** The last three items of key recorded for the account, newest first. */
    private StandInServer.Response ofAccount(StandInServer.Request req, String key, String accountNo) {
        if (req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonArray all = list(req.server, key);
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && out.size() < 3; i--) {
            if (String.valueOf(accountNo).equalsIgnoreCase(field(all.get(i).getAsJsonObject(), "accountNo"))) {
                out.add(all.get(i));
            }
        }
        return StandInServer.Response.json(200, out);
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

    static JsonObject findIn(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equalsIgnoreCase(field(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
