package backend;

import org.json.JSONObject;

/**
 * STAND-IN (part of the backend stand-in, see Backend): the account endpoints (reset-password).
 */
class Account {

    static void register(Backend b) throws Exception {
        // reset-password: the user of apiKey, if oldPassword is theirs, gets newPassword.
        b.route("/reset-password/api", r -> {
            JSONObject user = b.user("apiKey", r.get("apiKey"));
            String newPassword = r.get("newPassword");
            String error = user == null ? "Invalid API key"
                    : !user.getString("password").equals(r.get("oldPassword")) ? "Old password is incorrect"
                    : newPassword == null || newPassword.isEmpty() ? "New password is required" : null;
            if (error != null) {
                return new JSONObject().put("success", "false").put("data", error);
            }
            user.put("password", newPassword);
            return new JSONObject().put("success", "true").put("data", "Password changed");
        });
    }
}
