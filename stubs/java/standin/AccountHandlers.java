package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

/**
 * Stand-in server part for the backend's account service: login (password and login-OTP grants),
 * token, configuration settings, the logged-in user's profile and attendance. Users come from the
 * seed's "users" (userName, password, status: Active | NotVerified | AwaitingApproval, profile);
 * issued tokens go to "tokens", login OTPs to "loginOtps", attendance to "attendance".
 */
class AccountHandlers implements StandInServer.Part {

    static final String LOGIN_ERROR = "The user name or password is incorrect.";
    private final Random random = new Random();

    @Override
    public void register(StandInServer s) {
        s.on("POST", "/api/Account/Login", this::login);
        s.on("POST", "/Token", this::login);
        s.on("GET", "/Token", this::login);
        s.on("POST", "/api/Account/authenticateLoginOtp", this::loginOtp);
        s.on("GET", "/api/mvp/get/configsettings", this::configSettings);
        s.on("GET", "/api/mvp/um/loggedinuser/details", this::myProfile);
        s.on("POST", "/api/mvp/add/userattendance", this::addAttendance);
        s.on("POST", "/api/mvp/edit/userattendance", this::editAttendance);
    }

    /**
     * Takes a form (Username, password, grant_type), a JSON body (userName or Username, password)
     * or the query of GET /Token (UserName, Identity) for the password grant, and a JSON body
     * (emailId, Code) for the login-OTP grant. Answers an OAuth token, or 400 with the error.
     */
    private StandInServer.Response login(StandInServer.Request req) {
        StandInServer s = req.server;
        Map<String, String> form = req.method.equals("GET") ? req.query : req.form();
        JsonObject json = req.jsonObject();
        String name = first(json, "userName", "Username", "emailId", "emailid");
        if (name == null) {
            name = first(form, "Username", "userName", "UserName", "username");
        }
        JsonObject user = userNamed(s, name);
        boolean granted = false;
        if (user != null && json.has("Code")) {
            JsonObject otp = s.find("loginOtps", "userName", user.get("userName").getAsString());
            granted = otp != null && otp.get("otp").getAsString().equals(json.get("Code").getAsString());
            if (granted) {
                s.list("loginOtps").remove(otp);
            }
        } else if (user != null) {
            String password = first(json, "password", "Password");
            if (password == null) {
                password = first(form, "password", "Password", "Identity");
            }
            granted = user.get("password").getAsString().equals(password);
        }
        if (!granted) {
            return error(400, "invalid_grant", LOGIN_ERROR);
        }
        if ("AwaitingApproval".equals(status(user))) {
            return error(400, "invalid_grant", "The user is awaiting approval.");
        }
        JsonObject token = s.issueToken(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token.get("token").getAsString());
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", (token.get("expires").getAsLong() - System.currentTimeMillis() + 500) / 1000);
        answer.addProperty("userName", user.get("userName").getAsString());
        answer.addProperty("fullName", user.getAsJsonObject("profile").get("fullName").getAsString());
        return StandInServer.Response.json(200, answer);
    }

    /** Checks the user name and password and, when right, issues the OTP of the login-OTP grant. */
    private StandInServer.Response loginOtp(StandInServer.Request req) {
        StandInServer s = req.server;
        JsonObject json = req.jsonObject();
        JsonObject user = userNamed(s, first(json, "emailid", "emailId", "userName"));
        if (user == null || !user.get("password").getAsString().equals(first(json, "password"))) {
            return error(400, "invalid_grant", "invalid_username_or_password");
        }
        if ("AwaitingApproval".equals(status(user))) {
            return error(400, "invalid_grant", "The user is awaiting approval.");
        }
        String userName = user.get("userName").getAsString();
        JsonObject otp = s.find("loginOtps", "userName", userName);
        if (otp == null) {
            otp = new JsonObject();
            otp.addProperty("userName", userName);
            s.list("loginOtps").add(otp);
        }
        otp.addProperty("otp", String.format("%06d", random.nextInt(1000000)));
        otp.addProperty("mobileNumber", user.getAsJsonObject("profile").get("primaryMobileNumber").getAsString());
        return StandInServer.Response.json(200, StandInServer.message("OTP sent to the registered mobile number"));
    }

    /** The subscription settings; with a token sent, only for a valid one. */
    private StandInServer.Response configSettings(StandInServer.Request req) {
        if (req.header("Authorization") != null && req.user() == null) {
            return StandInServer.Response.unauthorized();
        }
        return StandInServer.Response.json(200, req.server.object("subscription"));
    }

    /** The logged-in user's profile, as a one-element array. */
    private StandInServer.Response myProfile(StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        if ("NotVerified".equals(status(user))) {
            return StandInServer.Response.json(400, StandInServer.message("Unauthorized : The user is not verified."));
        }
        JsonArray answer = new JsonArray();
        answer.add(user.getAsJsonObject("profile"));
        return StandInServer.Response.json(200, answer);
    }

    /** Opens an attendance record of the user with the login time and place sent. */
    private StandInServer.Response addAttendance(StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject record = req.jsonObject().deepCopy();
        JsonArray attendance = req.server.list("attendance");
        record.addProperty("id", attendance.size() + 1);
        record.addProperty("userName", user.get("userName").getAsString());
        attendance.add(record);
        return StandInServer.Response.json(200, record);
    }

    /** Closes the user's last open attendance record with the fields sent (logout time, place). */
    private StandInServer.Response editAttendance(StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonArray attendance = req.server.list("attendance");
        for (int i = attendance.size() - 1; i >= 0; i--) {
            JsonObject record = attendance.get(i).getAsJsonObject();
            if (record.get("userName").getAsString().equals(user.get("userName").getAsString())
                    && !record.has("closed")) {
                for (Map.Entry<String, JsonElement> e : req.jsonObject().entrySet()) {
                    record.add(e.getKey(), e.getValue());
                }
                record.addProperty("closed", true);
                return StandInServer.Response.json(200, record);
            }
        }
        return StandInServer.Response.json(400, StandInServer.message("No open attendance for the user."));
    }

    /** A user by user name or e-mail address, ignoring case. */
    static JsonObject userNamed(StandInServer s, String name) {
        if (name == null) {
            return null;
        }
        JsonObject user = s.find("users", "userName", name);
        if (user == null) {
            for (JsonElement e : s.list("users")) {
                JsonObject profile = e.getAsJsonObject().getAsJsonObject("profile");
                if (name.equalsIgnoreCase(profile.get("primaryEMail").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return user;
    }

    private static String status(JsonObject user) {
        return user.has("status") ? user.get("status").getAsString() : "Active";
    }

    /** The OAuth error shape, also under "Error" (a list) that the login screens read. */
    private static StandInServer.Response error(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        JsonArray list = new JsonArray();
        list.add(description);
        o.add("Error", list);
        return StandInServer.Response.json(status, o);
    }

    private static String first(JsonObject json, String... keys) {
        for (String k : keys) {
            if (json.has(k) && !json.get(k).isJsonNull()) {
                return json.get(k).getAsString();
            }
        }
        return null;
    }

    private static String first(Map<String, String> map, String... keys) {
        for (String k : keys) {
            if (map.containsKey(k)) {
                return map.get(k);
            }
        }
        return null;
    }
}
