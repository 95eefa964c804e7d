package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server part for the account screens: self-registration (roles, ID-proof document
 * types, agencies, the new account, its profile and OTP), forgot/reset password, change password (with the
 * one-time encryption key) and the change of mobile number by OTP. Seed: "registration" (roles,
 * idProofDocuments, agencies) and "passwordCipherIv" (the IV the app has in assets/config.properties).
 * Issued codes go to "registrationOtps", "resetOtps", "profileOtps"; encryption keys to
 * "encryptionKeys"; new users to "users" (status NotVerified until their OTP is confirmed).
 */
class ProfileHandlers implements StandInServer.Part {

    private final Random random = new Random();

    @Override
    public void register(StandInServer s) {
        s.on("GET", "/api/Account/member/getRoles", req -> registrationList(req, "roles"));
        s.on("GET", "/api/mvp/lead/master/getdocs", req -> registrationList(req, "idProofDocuments"));
        s.on("GET", "/api/mvp/registration/searchAgencies", this::searchAgencies);
        s.on("POST", "/api/account/register", this::createAccount);
        s.on("POST", "/api/mvp/create/fos", this::createUser);
        s.on("POST", "/api/mvp/verifyotp/fos", this::verifyRegistration);
        s.on("POST", "/api/mvp/resendfosOTP", this::resendOtp);
        s.on("POST", "/api/Account/ForgotPassword/Mobile", this::forgotPassword);
        s.on("POST", "/api/Account/ResetPassword/mobile", this::resetPassword);
        s.on("GET", "/api/Account/getEncryptionKey", this::encryptionKey);
        s.on("POST", "/api/Account/ChangePassword", this::changePassword);
        s.on("POST", "/api/mvp/account/profile/member/edit/*", this::requestMobileChange);
        s.on("POST", "/api/mvp/agent/validateProfileSettingOtp", this::confirmMobileChange);
    }

    private StandInServer.Response registrationList(StandInServer.Request req, String key) {
        JsonElement list = req.server.object("registration").get(key);
        return StandInServer.Response.json(200, list != null ? list : new JsonArray());
    }

    /** The agencies whose code starts with the search text, ignoring case. */
    private StandInServer.Response searchAgencies(StandInServer.Request req) {
        String code = req.query.getOrDefault("searchparam", "");
        JsonArray found = new JsonArray();
        JsonElement agencies = req.server.object("registration").get("agencies");
        if (agencies != null && !code.isEmpty()) {
            for (JsonElement e : agencies.getAsJsonArray()) {
                if (e.getAsJsonObject().get("agencyCode").getAsString().toLowerCase().startsWith(code.toLowerCase())) {
                    found.add(e);
                }
            }
        }
        return StandInServer.Response.json(200, found);
    }

    /**
     * Creates the account (UserName, Password, ConfirmPassword) that the registration then logs
     * in with: not verified and without a profile until the registration data comes. 400 when the
     * name is taken or the passwords differ.
     */
    private StandInServer.Response createAccount(StandInServer.Request req) {
        StandInServer s = req.server;
        JsonObject form = req.jsonObject();
        String name = text(form, "UserName");
        String password = text(form, "Password");
        if (name.isEmpty() || password.isEmpty() || !password.equals(text(form, "ConfirmPassword"))) {
            return errors("The user name and matching passwords are required.");
        }
        if (AccountHandlers.userNamed(s, name) != null) {
            return errors("Name " + name + " is already taken.");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("fullName", "");
        profile.addProperty("primaryEMail", name);
        JsonObject user = new JsonObject();
        user.addProperty("userName", name);
        user.addProperty("password", password);
        user.addProperty("status", "NotVerified");
        user.add("profile", profile);
        s.list("users").add(user);
        return StandInServer.Response.status(200);
    }

    /**
     * Fills in the profile of the logged-in new account from the registration form
     * (RegistrationPojo: eMailID, mobileNumber, firstName, lastName, accountPassword, agentRole,
     * agencyId, photograph ...), not yet verified, and issues its OTP. Answers the new user's id
     * as a JSON string; 400 when the account is registered already or the form names another.
     */
    private StandInServer.Response createUser(StandInServer.Request req) {
        StandInServer s = req.server;
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject form = req.jsonObject();
        String email = text(form, "eMailID");
        String mobile = text(form, "mobileNumber");
        String password = text(form, "accountPassword");
        if (email.isEmpty() || mobile.isEmpty() || password.isEmpty()) {
            return StandInServer.Response.json(400, StandInServer.message("E-mail, mobile number and password are required."));
        }
        if (!email.equalsIgnoreCase(user.get("userName").getAsString()) || user.getAsJsonObject("profile").has("id")) {
            return StandInServer.Response.json(400, StandInServer.message("Email " + email + " is already taken."));
        }
        String id = "U" + (2000 + s.list("users").size());
        JsonObject profile = user.getAsJsonObject("profile");
        profile.addProperty("id", id);
        profile.addProperty("customId", "FOS" + id.substring(1));
        profile.addProperty("firstName", text(form, "firstName"));
        profile.addProperty("lastName", text(form, "lastName"));
        profile.addProperty("fullName", (text(form, "firstName") + " " + text(form, "lastName")).trim());
        profile.addProperty("primaryMobileNumber", mobile);
        profile.addProperty("primaryEMail", email);
        profile.addProperty("dateOfBirth", text(form, "dateOfBirth"));
        profile.addProperty("agencyId", text(form, "agencyId"));
        profile.addProperty("profileImage", text(form, "photograph"));
        profile.add("profileIdentifications", form.has("profileIdentifications") ? form.get("profileIdentifications") : new JsonArray());
        JsonArray responsibilities = new JsonArray();
        JsonElement roles = form.get("agentRole");
        if (roles != null && roles.isJsonArray()) {
            for (JsonElement r : roles.getAsJsonArray()) {
                JsonObject info = new JsonObject();
                info.addProperty("role", r.getAsString());
                info.addProperty("description", roleName(s, r.getAsString()));
                responsibilities.add(info);
            }
        }
        profile.add("responsibilityInfos", responsibilities);
        user.addProperty("password", password);
        issue(s, "registrationOtps", "userId", id, mobile);
        return StandInServer.Response.text(200, "\"" + id + "\"");
    }

    /** Verifies the new user whose mobile number got the OTP: "true" when the OTP matches. */
    private StandInServer.Response verifyRegistration(StandInServer.Request req) {
        StandInServer s = req.server;
        JsonObject otp = s.find("registrationOtps", "mobileNumber", req.query.get("mobilenumber"));
        if (otp == null || !otp.get("otp").getAsString().equals(req.query.get("OTP"))) {
            return StandInServer.Response.text(200, "false");
        }
        s.list("registrationOtps").remove(otp);
        JsonObject user = userWithId(s, otp.get("userId").getAsString());
        if (user != null) {
            user.addProperty("status", "Active");
        }
        return StandInServer.Response.text(200, "true");
    }

    /** Issues a new OTP for the registration or mobile change of the user with the id given. */
    private StandInServer.Response resendOtp(StandInServer.Request req) {
        StandInServer s = req.server;
        String id = req.query.getOrDefault("Id", "");
        for (String key : new String[]{"registrationOtps", "profileOtps"}) {
            JsonObject otp = s.find(key, "userId", id);
            if (otp != null) {
                otp.addProperty("otp", newOtp());
                return StandInServer.Response.json(200, StandInServer.message("OTP sent"));
            }
        }
        return StandInServer.Response.json(400, StandInServer.message("No verification is pending for this user."));
    }

    /** Sends a reset code to the user named by "email" (user name or e-mail address). */
    private StandInServer.Response forgotPassword(StandInServer.Request req) {
        StandInServer s = req.server;
        JsonObject user = AccountHandlers.userNamed(s, text(req.jsonObject(), "email"));
        if (user == null || "NotVerified".equals(text(user, "status"))) {
            JsonObject modelState = new JsonObject();
            JsonArray messages = new JsonArray();
            messages.add("The user either does not exist or is not confirmed.");
            modelState.add("", messages);
            JsonObject body = new JsonObject();
            body.add("modelState", modelState);
            return StandInServer.Response.json(400, body);
        }
        JsonObject profile = user.getAsJsonObject("profile");
        issue(s, "resetOtps", "userName", user.get("userName").getAsString(), text(profile, "primaryMobileNumber"));
        return StandInServer.Response.json(200, StandInServer.message("Reset code sent."));
    }

    /** Sets the new password (email, password, confirmPassword, code) when the reset code matches. */
    private StandInServer.Response resetPassword(StandInServer.Request req) {
        StandInServer s = req.server;
        JsonObject body = req.jsonObject();
        JsonObject user = AccountHandlers.userNamed(s, text(body, "email"));
        JsonObject otp = user == null ? null : s.find("resetOtps", "userName", user.get("userName").getAsString());
        if (otp == null || !otp.get("otp").getAsString().equals(text(body, "code"))) {
            return errors("Invalid code.");
        }
        if (text(body, "password").isEmpty() || !text(body, "password").equals(text(body, "confirmPassword"))) {
            return errors("The password and confirmation password do not match.");
        }
        s.list("resetOtps").remove(otp);
        user.addProperty("password", text(body, "password"));
        return StandInServer.Response.json(200, StandInServer.message("Password reset."));
    }

    /** A one-time AES key (16 characters) and the reference the change of password sends back. */
    private StandInServer.Response encryptionKey(StandInServer.Request req) {
        JsonObject key = new JsonObject();
        key.addProperty("referenceId", UUID.randomUUID().toString());
        key.addProperty("key", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        req.server.list("encryptionKeys").add(key);
        return StandInServer.Response.json(200, key);
    }

    /**
     * Changes the logged-in user's password: oldPassword, password and confirmPassword come
     * AES/CBC encrypted (Base64) with the key of referenceId; a wrong old password gives 400.
     */
    private StandInServer.Response changePassword(StandInServer.Request req) throws Exception {
        StandInServer s = req.server;
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject body = req.jsonObject();
        JsonObject key = s.find("encryptionKeys", "referenceId", text(body, "referenceId"));
        if (key == null) {
            return StandInServer.Response.json(400, StandInServer.message("Please refresh and try again"));
        }
        s.list("encryptionKeys").remove(key);
        String secret = key.get("key").getAsString();
        String old = decrypt(s, text(body, "oldPassword"), secret);
        String password = decrypt(s, text(body, "password"), secret);
        if (old == null || !old.equals(user.get("password").getAsString())) {
            return StandInServer.Response.json(400, StandInServer.message("Incorrect password."));
        }
        if (password == null || password.isEmpty() || !password.equals(decrypt(s, text(body, "confirmPassword"), secret))) {
            return StandInServer.Response.json(400, StandInServer.message("The passwords do not match."));
        }
        user.addProperty("password", password);
        return StandInServer.Response.json(200, StandInServer.message("Password changed."));
    }

    /** Sends the logged-in user an OTP for the new mobile number in the last path segment. */
    private StandInServer.Response requestMobileChange(StandInServer.Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        String mobile = req.lastSegment();
        if (!mobile.matches("\\d{10}")) {
            return StandInServer.Response.json(400, StandInServer.message("Invalid mobile no."));
        }
        String id = user.getAsJsonObject("profile").get("id").getAsString();
        JsonObject otp = issue(req.server, "profileOtps", "userId", id, mobile);
        otp.addProperty("newMobileNumber", mobile);
        return StandInServer.Response.json(200, StandInServer.message("OTP sent to " + mobile));
    }

    /** Applies the requested mobile number when the OTP matches: "true", else "false". */
    private StandInServer.Response confirmMobileChange(StandInServer.Request req) {
        StandInServer s = req.server;
        JsonObject user = req.user();
        if (user == null) {
            return StandInServer.Response.unauthorized();
        }
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject otp = s.find("profileOtps", "userId", profile.get("id").getAsString());
        if (otp == null || !otp.get("otp").getAsString().equals(req.query.get("OTP"))) {
            return StandInServer.Response.text(200, "false");
        }
        s.list("profileOtps").remove(otp);
        profile.addProperty("primaryMobileNumber", otp.get("newMobileNumber").getAsString());
        return StandInServer.Response.text(200, "true");
    }

    /** Issues (or renews) the OTP of one pending verification, sent to the mobile number given. */
    private JsonObject issue(StandInServer s, String key, String field, String value, String mobile) {
        JsonObject otp = s.find(key, field, value);
        if (otp == null) {
            otp = new JsonObject();
            otp.addProperty(field, value);
            s.list(key).add(otp);
        }
        otp.addProperty("mobileNumber", mobile);
        otp.addProperty("otp", newOtp());
        return otp;
    }

    private String newOtp() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static JsonObject userWithId(StandInServer s, String id) {
        for (JsonElement e : s.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (id.equals(text(user.getAsJsonObject("profile"), "id"))) {
                return user;
            }
        }
        return null;
    }

    private static String roleName(StandInServer s, String id) {
        JsonElement roles = s.object("registration").get("roles");
        if (roles != null) {
            for (JsonElement r : roles.getAsJsonArray()) {
                if (id.equals(text(r.getAsJsonObject(), "id"))) {
                    return text(r.getAsJsonObject(), "name");
                }
            }
        }
        return id;
    }

    private static String decrypt(StandInServer s, String value, String key) {
        try {
            String iv = s.data().get("passwordCipherIv").getAsString();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static StandInServer.Response errors(String message) {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        body.add("Errors", list);
        return StandInServer.Response.json(400, body);
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
