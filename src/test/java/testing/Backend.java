package testing;

import app.ui.helpers.UserPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.robolectric.shadows.ShadowLooper;
import server.StandInServer;

/**
 * Test helper: one stand-in backend per test JVM, which the app reaches through the fluents.backend setting,
 * and plain HTTP calls that set up what a test needs on it, the way another user of the app would.
 */
public final class Backend {
    /**
     * One server for all tests in this JVM, created on first use by server().
     */
    private static StandInServer server;

    /** A signed-up user: its token and server id. */
    public static final class Account {
        public final String token;
        public final int id;
        public final boolean influencer;

        Account(String token, int id, boolean influencer) {
            this.token = token;
            this.id = id;
            this.influencer = influencer;
        }
    }

    private Backend() {
    }

    /** Starts the server once and points the app at it. */
    public static synchronized StandInServer server() {
        // Synchronized, so concurrent first calls start only one server.
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Set once, right after the server starts; the app reaches the backend through this
            // property.
            System.setProperty("fluents.backend", server.baseUrl());
        }
        return server;
    }

    /** Registers by email, signs in and completes the profile (user name, type) as the app's forms do. */
    public static Account register(String name, String password, boolean influencer) {
        String email = name + "@mail.example";
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        // The reply is ignored; a failed registration surfaces when the login below has no token.
        call("POST", "api/v1/user/register/email", null, "application/json", body.toString());
        // Login takes a URL-encoded form, unlike the JSON registration above.
        JsonObject login = call("POST", "api/v1/user/login/email_or_username", null,
                "application/x-www-form-urlencoded", "email=" + enc(email) + "&password=" + enc(password));
        String token = login.get("token").getAsString();
        JsonObject profile = new JsonObject();
        profile.addProperty("username", name);
        profile.addProperty("first_name", name);
        // Sent as the strings "1" for an influencer and "2" otherwise.
        profile.addProperty("user_type", influencer ? "1" : "2");
        call("POST", "api/v1/user/info/update", token, "application/json", profile.toString());
        // The id comes from the login reply's user object, not from the profile update.
        return new Account(token, login.getAsJsonObject("user").get("id").getAsInt(), influencer);
    }

    /** Stores the account's login in the app as its sign-in does. */
    public static void signIn(Account account) {
        // No profile image URL is stored.
        UserPrefs.saveLogin(account.token, account.id, account.influencer, null);
    }

    /** A form POST as the given user. */
    public static JsonObject post(Account as, String path, String form) {
        return call("POST", path, as.token, "application/x-www-form-urlencoded", form);
    }

    /** A JSON POST as the given user. */
    public static JsonObject postJson(Account as, String path, JsonObject body) {
        return call("POST", path, as.token, "application/json", body.toString());
    }

    public static JsonObject get(Account as, String pathAndQuery) {
        // The cast selects the byte[] overload; a bare null would match both call methods and not
        // compile.
        return call("GET", pathAndQuery, as.token, null, (byte[]) null);
    }

    /** Runs the main looper until the app's callbacks from background HTTP calls have arrived or the time is up. */
    public static void await(java.util.function.BooleanSupplier done) {
        // Ten seconds; on timeout await returns without failing, so the caller's own assertion
        // reports it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and stops waiting, skipping the final idle.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // A last pass runs callbacks that arrived after the final check.
        ShadowLooper.idleMainLooper();
    }

    public static JsonObject call(String method, String path, String token, String type, String body) {
        // A null body stays null, so neither a body nor a Content-Type header is sent.
        return call(method, path, token, type, body == null ? null : body.getBytes(StandardCharsets.UTF_8));
    }

    public static JsonObject call(String method, String path, String token, String type, byte[] body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            // Replies of status 400 or more are read from the error stream and returned, since
            // getInputStream throws for them.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            // Every reply must be a JSON object; anything else fails here and is rethrown naming
            // the method and path.
            return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(method + " " + path, e);
        }
    }

    public static String enc(String s) {
        // Form encoding in UTF-8; a space becomes "+".
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
