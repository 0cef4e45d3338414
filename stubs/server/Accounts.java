// Stand-in for the app's REST backend: accounts and tokens, profiles, relations, SNS links, taxonomies, notifications, device tokens.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.StandInServer.Fail;
import static server.StandInServer.Req;
import static server.StandInServer.blank;
import static server.StandInServer.now;
import static server.StandInServer.num;
import static server.StandInServer.obj;
import static server.StandInServer.paged;
import static server.StandInServer.str;

final class Accounts {
    /** Relation codes: the app's ActionType ordinals (order of FriendButton), and -1 to block. */
    static final int BLOCK = -1, MY_PROFILE = 0, NO_ONE_FOLLOW = 1, USER_FOLLOW_ME = 2, FOLLOW_EACH_OTHER = 3,
            I_FOLLOW_USER = 4;
    private static final Set<String> NOT_SETTABLE = Set.of("id", "created_at", "updated_at", "deleted_at", "last_login",
            "ip", "require_update_info", "token", "relation_status", "is_followed", "user_socials", "is_active");

    private final StandInServer server;
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Who follows whom: a friend is a user followed both ways, a request a one-way follow. */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private final Set<String> blocks = new HashSet<>();
    /** "viewer>user": users listed in the viewer's suggestions whose profile the viewer has not opened since; users removed from them. */
    private final Set<String> suggested = new HashSet<>();
    private final Set<String> dismissed = new HashSet<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final JsonArray interests;
    final JsonArray professions;
    final JsonArray hashtags;
    private int nextUser = 1;
    private int nextNotification = 1;
    private int nextSocial = 1;

    Accounts(StandInServer server) throws IOException {
        this.server = server;
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        interests = seed.getAsJsonArray("interests");
        professions = seed.getAsJsonArray("professions");
        hashtags = seed.getAsJsonArray("hashtags");
    }

    /** The seed taxonomies: stubs/server/seed.json, from the project root. */
    private static String readSeed() throws IOException {
        return Files.readString(Paths.get("stubs", "server", "seed.json"));
    }

    void routes() {
        server.route("POST", "api/v1/user/register", false, this::register);
        server.route("POST", "api/v1/user/register/email", false, this::registerByEmail);
        server.route("POST", "api/v1/user/login/token", false, this::loginByToken);
        server.route("POST", "api/v1/user/login/email_or_username", false, this::loginByEmail);
        server.route("POST", "api/v1/user/password/reset/request", false, this::resetPassword);
        server.route("GET", "api/v1/user/info", true, r -> userReply(r, r.intParam("user_id", r.me)));
        server.route("GET", "api/v1/user/search", true, r -> userReply(r, idOrUsername(r.param("user_id"), r.me)));
        server.route("POST", "api/v1/user/info/update", true, this::updateInfo);
        server.route("POST", "api/v1/user/education/update", true, r -> {
            users.get(r.me).add("education", r.json());
            return updated(r.me, "Education updated");
        });
        server.route("POST", "api/v1/user/deactive/request", true, this::deactivate);
        server.route("POST", "api/v1/user/logout", true, r -> {
            tokens.remove(r.token());
            return obj("message", "success");
        });

        server.route("GET", "api/v1/user/relation/accepted", true, r -> paged(relatedUsers(r.me, true), r.intParam("page", 1)));
        server.route("GET", "api/v1/user/relation/requesting", true, r -> paged(relatedUsers(r.me, false), r.intParam("page", 1)));
        server.route("POST", "api/v1/user/relation/update", true, this::updateRelation);
        server.route("POST", "api/v1/user/follow_or_unfollow", true, this::followOrUnfollow);

        server.route("GET", "api/v1/interests", true, r -> interests);
        server.route("GET", "api/v1/professions", true, r -> professions);
        server.route("GET", "api/v1/hashtags", true, r -> obj("status", 200, "message", "success", "data", hashtags));

        server.route("POST", "api/v1/user/sns/check", true, this::checkSns);
        server.route("POST", "api/v1/user/sns/link", true, this::linkSns);
        server.route("POST", "api/v1/user/sns/remove", true, this::removeSns);

        server.route("GET", "api/notifications/(\\d+)", true, r -> paged(notificationsOf(ownId(r)), r.intParam("page", 1)));
        server.route("PATCH", "api/notifications/(\\d+)", true, r -> markRead(ownId(r), null));
        server.route("PATCH", "api/notifications/(\\d+)/(\\d+)", true, r -> markRead(ownId(r), Integer.valueOf(r.group(2))));
        server.route("GET", "api/notifications/(\\d+)/total-unread-notification", true, r -> obj("total_notifications",
                notificationsOf(ownId(r)).stream().filter(n -> !n.get("is_read").getAsBoolean()).count()));
        server.route("GET", "api/user-recommendation", true, this::recommendUsers);

        server.route("POST", "api/v1/user/device", true, this::addDevice);
        server.route("DELETE", "api/v1/user/device", true, r -> {
            JsonObject removed = devices.remove(String.valueOf(r.param("device_token")));
            return removed == null ? failure("Unknown device token") : obj("message", "success");
        });
    }

    // ---- accounts and tokens

    int userForToken(String token) {
        Integer id = tokens.get(token);
        if (id == null || !"1".equals(str(users.get(id), "is_active"))) {
            throw new Fail(401, "unauthorized");
        }
        return id;
    }

    private JsonObject newUser() {
        int id = nextUser++;
        JsonObject u = obj("id", id, "is_active", "1", "visible", true, "created_at", now(), "updated_at", now());
        users.put(id, u);
        return u;
    }

    private JsonObject loginReply(int id) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        users.get(id).addProperty("last_login", now());
        return obj("status", "success", "message", "success", "token", token, "user", view(id, id));
    }

    private static JsonObject authFailure(String message) {
        return obj("status", "error", "message", message, "error", message);
    }

    /** Sign-up, or sign-in when the body names a social account already linked to a user. */
    private Object register(Req r) {
        JsonObject body = r.json();
        int socialType = num(body, "social_type", 0);
        String snsId = snsId(body);
        if (socialType > 0 && !blank(snsId)) {
            Integer owner = socialOwner(socialType, snsId);
            if (owner != null) {
                return "1".equals(str(users.get(owner), "is_active")) ? loginReply(owner)
                        : authFailure("This account is deactivated");
            }
        }
        String error = taken(body, 0);
        if (error != null) {
            return authFailure(error);
        }
        JsonObject u = newUser();
        int id = u.get("id").getAsInt();
        apply(id, body);
        if (socialType > 0 && !blank(snsId)) {
            link(id, body);
        }
        return loginReply(id);
    }

    /** Creates an email account; the app signs in afterwards with email and password. */
    private Object registerByEmail(Req r) {
        JsonObject body = r.json();
        String email = str(body, "email");
        String password = str(body, "password");
        if (blank(email) || !email.contains("@")) {
            return authFailure("A valid email is required");
        }
        if (blank(password)) {
            return authFailure("A password is required");
        }
        if (byEmail(email) != null) {
            return authFailure("This email is already registered");
        }
        JsonObject u = newUser();
        u.addProperty("email", email.trim());
        u.addProperty("is_received_notification", body.has("is_received_notification")
                && body.get("is_received_notification").getAsBoolean());
        passwords.put(u.get("id").getAsInt(), password);
        return obj("status", "success", "message", "success");
    }

    private Object loginByToken(Req r) {
        Integer id = tokens.get(r.token());
        if (id == null || !"1".equals(str(users.get(id), "is_active"))) {
            return obj("allow_access", false, "error", "Invalid token");
        }
        return obj("allow_access", true, "user", view(id, id));
    }

    private Object loginByEmail(Req r) {
        String login = r.param("email");
        Integer id = blank(login) ? null : byEmail(login);
        if (id == null && !blank(login)) {
            id = byUsername(login);
        }
        String password = r.param("password");
        if (id == null || password == null || !password.equals(passwords.get(id))) {
            return authFailure("Wrong email, username or password");
        }
        if (!"1".equals(str(users.get(id), "is_active"))) {
            return authFailure("This account is deactivated");
        }
        return loginReply(id);
    }

    private Object resetPassword(Req r) {
        String email = r.param("email");
        return !blank(email) && byEmail(email) != null ? obj("status", "success", "message", "success")
                : authFailure("No account uses this email");
    }

    private Object userReply(Req r, int id) {
        if (!users.containsKey(id)) {
            throw new Fail(404, "User not found");
        }
        suggested.remove(r.me + ">" + id);
        return obj("user", view(id, r.me));
    }

    private int idOrUsername(String value, int fallback) {
        if (blank(value)) {
            return fallback;
        }
        if (value.trim().matches("-?\\d+")) {
            return Integer.parseInt(value.trim());
        }
        Integer id = byUsername(value);
        return id == null ? 0 : id;
    }

    /** JSON profile, or a form with the password or the email alone. */
    private Object updateInfo(Req r) {
        JsonObject body = new JsonObject();
        if (r.contentType().startsWith("application/x-www-form-urlencoded")) {
            r.form().forEach(body::addProperty);
            if (body.has("password") && blank(str(body, "password"))) {
                return updateFailed("A password is required");
            }
            if (body.has("email") && (blank(str(body, "email")) || !str(body, "email").contains("@"))) {
                return updateFailed("A valid email is required");
            }
        } else {
            body = r.json();
        }
        String error = taken(body, r.me);
        if (error != null) {
            return updateFailed(error);
        }
        apply(r.me, body);
        return updated(r.me, body.size() != 1 ? "Profile updated" : body.has("password") ? "Password changed"
                : body.has("email") ? "Email changed" : "Profile updated");
    }

    /** The update reply: the app's Kotlin callers read status as a boolean and data as the message. */
    private JsonObject updated(int id, String message) {
        users.get(id).addProperty("updated_at", now());
        return obj("status", true, "message", "success", "data", message, "user", view(id, id));
    }

    private static JsonObject updateFailed(String error) {
        return obj("status", false, "message", error, "data", error, "error", error);
    }

    private Object deactivate(Req r) {
        users.get(r.me).addProperty("is_active", "0");
        tokens.values().removeIf(id -> id == r.me);
        devices.values().removeIf(d -> num(d, "user_id", 0) == r.me);
        return obj("message", "success");
    }

    /** An error for an email or username that another user holds, else null. */
    private String taken(JsonObject body, int self) {
        String email = str(body, "email");
        Integer other = blank(email) ? null : byEmail(email);
        if (other != null && other != self) {
            return "This email is already registered";
        }
        String username = str(body, "username");
        other = blank(username) ? null : byUsername(username);
        return other != null && other != self ? "This username is already taken" : null;
    }

    /** Copies the profile fields of a body; interests and professions, given by ids or names, are kept as seed entries. */
    private void apply(int id, JsonObject body) {
        JsonObject u = users.get(id);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String key = e.getKey();
            JsonElement v = e.getValue();
            if (v.isJsonNull() || NOT_SETTABLE.contains(key)) {
                continue;
            }
            switch (key) {
                case "password":
                    passwords.put(id, v.getAsString());
                    break;
                case "user_type":
                    // Chosen once, when the profile is created.
                    if (blank(str(u, "user_type"))) {
                        u.add(key, v);
                    }
                    break;
                case "interest":
                case "interests":
                    u.add("interests", resolve(interests, v));
                    break;
                case "profession":
                case "professions":
                    // Kept as seed entries; "profession" is then the text of their names.
                    JsonArray items = resolve(professions, v);
                    u.add("professions", items);
                    List<String> names = new ArrayList<>();
                    items.forEach(i -> names.add(str(i.getAsJsonObject(), "name")));
                    u.addProperty("profession", String.join(", ", names));
                    break;
                default:
                    u.add(key, v.deepCopy());
            }
        }
    }

    /** Seed entries named by ids or names: an array of numbers, strings or {id}/{name}, or a comma list. */
    static JsonArray resolve(JsonArray seed, JsonElement v) {
        List<String> wanted = new ArrayList<>();
        if (v != null && v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    wanted.add(o.has("id") ? str(o, "id") : str(o, "name"));
                } else if (e.isJsonPrimitive()) {
                    wanted.add(e.getAsString());
                }
            }
        } else if (v != null && v.isJsonPrimitive()) {
            for (String s : v.getAsString().split("[,#]")) {
                wanted.add(s);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : seed) {
            JsonObject item = e.getAsJsonObject();
            for (String w : wanted) {
                if (w != null && (w.trim().equals(str(item, "id")) || w.trim().equalsIgnoreCase(str(item, "name")))) {
                    out.add(item);
                    break;
                }
            }
        }
        return out;
    }

    Integer byEmail(String email) {
        for (JsonObject u : users.values()) {
            if (email.trim().equalsIgnoreCase(str(u, "email"))) {
                return u.get("id").getAsInt();
            }
        }
        return null;
    }

    Integer byUsername(String username) {
        for (JsonObject u : users.values()) {
            if (username.trim().equalsIgnoreCase(str(u, "username"))) {
                return u.get("id").getAsInt();
            }
        }
        return null;
    }

    boolean active(int id) {
        return users.containsKey(id) && "1".equals(str(users.get(id), "is_active"));
    }

    /** A user as the viewer sees it: the stored profile plus the relation between the two. */
    JsonObject view(int id, int viewer) {
        JsonObject u = users.get(id).deepCopy();
        if (blank(str(u, "full_name"))) {
            u.addProperty("full_name", displayName(id));
        }
        u.addProperty("relation_status", relation(viewer, id));
        u.addProperty("is_followed", follows(viewer, id));
        u.addProperty("require_update_info", blank(str(u, "username")) || blank(str(u, "user_type")) ? 1 : 0);
        if (!u.has("is_verified")) {
            u.addProperty("is_verified", false);
        }
        if (!u.has("user_socials")) {
            u.add("user_socials", new JsonArray());
        }
        if (viewer != id) {
            // Social tokens are the owner's alone.
            u.remove("sns_access_token");
            u.remove("sns_secret_token");
            for (JsonElement a : u.getAsJsonArray("user_socials")) {
                a.getAsJsonObject().remove("access_token");
                a.getAsJsonObject().remove("secret_token");
            }
        }
        return u;
    }

    String displayName(int id) {
        JsonObject u = users.get(id);
        String first = str(u, "first_name");
        String last = str(u, "last_name");
        String name = ((blank(first) ? "" : first.trim()) + " " + (blank(last) ? "" : last.trim())).trim();
        for (String key : new String[]{"brand_name", "username", "email"}) {
            if (name.isEmpty() && !blank(str(u, key))) {
                name = str(u, key);
            }
        }
        return name;
    }

    // ---- relations

    boolean follows(int a, int b) {
        return follows.getOrDefault(a, Set.of()).contains(b);
    }

    boolean blocked(int a, int b) {
        return blocks.contains(a + ">" + b) || blocks.contains(b + ">" + a);
    }

    int relation(int viewer, int id) {
        if (viewer == id) {
            return MY_PROFILE;
        }
        boolean mine = follows(viewer, id);
        boolean theirs = follows(id, viewer);
        return mine && theirs ? FOLLOW_EACH_OTHER : theirs ? USER_FOLLOW_ME : mine ? I_FOLLOW_USER : NO_ONE_FOLLOW;
    }

    private void follow(int a, int b) {
        if (follows.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b)) {
            notify(b, a, "follow", follows(b, a) ? "accepted your connection request" : "sent you a connection request",
                    null, null);
        }
    }

    private void unfollow(int a, int b) {
        follows.getOrDefault(a, new HashSet<>()).remove(b);
    }

    /** Friends (followed both ways) or incoming requests (following me, not followed back). */
    private List<JsonObject> relatedUsers(int me, boolean friends) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : users.keySet()) {
            if (id != me && active(id) && follows(id, me) && follows(me, id) == friends) {
                out.add(view(id, me));
            }
        }
        return out;
    }

    /**
     * status -1 blocks; MY_PROFILE rejects the other's request. NO_ONE_FOLLOW for a suggested user
     * (profile not opened since) is the network tab's Remove: it drops the suggestion. Another code
     * that equals the current relation is the profile button pressed in that state: it connects,
     * accepts, removes the friend or cancels the request. Any other code is the relation wanted:
     * I_FOLLOW_USER and FOLLOW_EACH_OTHER follow (and so accept), USER_FOLLOW_ME stops my follow,
     * NO_ONE_FOLLOW ends both.
     */
    private Object updateRelation(Req r) {
        int target = r.requireInt("user_id");
        int status = r.requireInt("status");
        if (!active(target)) {
            return failure("User not found");
        }
        if (target == r.me) {
            return failure("That is your own profile");
        }
        int current = relation(r.me, target);
        if (status != BLOCK && status != MY_PROFILE && blocked(r.me, target)) {
            return failure("This user is blocked");
        }
        if (status == BLOCK) {
            unfollow(r.me, target);
            unfollow(target, r.me);
            blocks.add(r.me + ">" + target);
        } else if (status == MY_PROFILE) {
            unfollow(target, r.me);
        } else if (status == NO_ONE_FOLLOW && current == NO_ONE_FOLLOW && suggested.contains(r.me + ">" + target)) {
            dismissed.add(r.me + ">" + target);
        } else if (status == current) {
            if (current == NO_ONE_FOLLOW || current == USER_FOLLOW_ME) {
                follow(r.me, target);
            } else {
                unfollow(r.me, target);
                if (current == FOLLOW_EACH_OTHER) {
                    unfollow(target, r.me);
                }
            }
        } else if (status == I_FOLLOW_USER || status == FOLLOW_EACH_OTHER) {
            follow(r.me, target);
        } else if (status == USER_FOLLOW_ME || status == NO_ONE_FOLLOW) {
            unfollow(r.me, target);
            if (status == NO_ONE_FOLLOW) {
                unfollow(target, r.me);
            }
        } else {
            return failure("Unknown relation status " + status);
        }
        return obj("message", "success", "relation_status", relation(r.me, target));
    }

    private Object followOrUnfollow(Req r) {
        int target = r.requireInt("target_user_id");
        if (!active(target) || target == r.me) {
            return obj("status", 404, "message", "User not found", "error", "User not found");
        }
        if (r.intParam("is_follow", 1) != 0) {
            if (blocked(r.me, target)) {
                return obj("status", 403, "message", "This user is blocked", "error", "This user is blocked");
            }
            follow(r.me, target);
        } else {
            unfollow(r.me, target);
        }
        return obj("status", 200, "message", "success", "data", view(target, r.me));
    }

    static JsonObject failure(String message) {
        return obj("message", message, "error", message);
    }

    /** Users with no relation to the given one, most shared interests and professions first. */
    private Object recommendUsers(Req r) {
        int subject = idOrUsername(r.param("user_id"), r.me);
        if (!active(subject)) {
            subject = r.me;
        }
        final int s = subject;
        List<Integer> ids = new ArrayList<>();
        for (int id : users.keySet()) {
            if (id != s && active(id) && relation(s, id) == NO_ONE_FOLLOW && !blocked(s, id) && !dismissed.contains(s + ">" + id)) {
                ids.add(id);
            }
        }
        ids.forEach(id -> suggested.add(r.me + ">" + id));
        ids.sort(Comparator.comparingInt((Integer id) -> -shared(s, id)).thenComparing(id -> -id));
        JsonArray data = new JsonArray();
        ids.stream().limit(20).forEach(id -> data.add(view(id, r.me)));
        return obj("status", 200, "message", "success", "data", data);
    }

    int shared(int a, int b) {
        int n = 0;
        for (String key : new String[]{"interests", "professions"}) {
            Set<String> mine = ids(users.get(a).get(key));
            mine.retainAll(ids(users.get(b).get(key)));
            n += mine.size();
        }
        return n;
    }

    static Set<String> ids(JsonElement v) {
        Set<String> out = new HashSet<>();
        if (v != null && v.isJsonArray()) {
            v.getAsJsonArray().forEach(e -> out.add(e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString()));
        }
        return out;
    }

    // ---- SNS links

    private static String snsId(JsonObject body) {
        for (String key : new String[]{"sns_account_id", "platform_id"}) {
            if (!blank(str(body, key))) {
                return str(body, key);
            }
        }
        return null;
    }

    private static JsonArray socials(JsonObject u) {
        if (!u.has("user_socials") || !u.get("user_socials").isJsonArray()) {
            u.add("user_socials", new JsonArray());
        }
        return u.getAsJsonArray("user_socials");
    }

    private Integer socialOwner(int socialType, String snsId) {
        for (JsonObject u : users.values()) {
            for (JsonElement e : socials(u)) {
                JsonObject a = e.getAsJsonObject();
                if (num(a, "social_type", 0) == socialType && snsId.equals(str(a, "sns_account_id"))) {
                    return u.get("id").getAsInt();
                }
            }
        }
        return null;
    }

    /** Links the social account of a body to a user, taking it from any other user; one account per network. */
    private void link(int id, JsonObject body) {
        int socialType = num(body, "social_type", 0);
        String snsId = snsId(body);
        for (JsonObject u : users.values()) {
            for (Iterator<JsonElement> it = socials(u).iterator(); it.hasNext(); ) {
                JsonObject a = it.next().getAsJsonObject();
                if (num(a, "social_type", 0) == socialType
                        && (snsId.equals(str(a, "sns_account_id")) || u.get("id").getAsInt() == id)) {
                    it.remove();
                }
            }
        }
        socials(users.get(id)).add(obj("id", nextSocial++, "user_id", id, "social_type", socialType,
                "sns_account_id", snsId, "platform_id", snsId, "username", str(body, "username"),
                "email", str(body, "email"), "avatar", str(body, "avatar"), "link", str(body, "link"),
                "access_token", blank(str(body, "sns_access_token")) ? str(body, "access_token") : str(body, "sns_access_token"),
                "secret_token", blank(str(body, "sns_secret_token")) ? str(body, "secret_token") : str(body, "sns_secret_token"),
                "created_at", now(), "updated_at", now()));
    }

    private Object checkSns(Req r) {
        JsonObject body = r.json();
        String snsId = snsId(body);
        if (num(body, "social_type", 0) <= 0 || blank(snsId)) {
            return authFailure("No social account given");
        }
        Integer owner = socialOwner(num(body, "social_type", 0), snsId);
        return owner == null || owner == r.me ? obj("status", "success", "message", "success")
                : authFailure("This social account is linked to another user");
    }

    private Object linkSns(Req r) {
        JsonObject body = r.json();
        if (num(body, "social_type", 0) <= 0 || blank(snsId(body))) {
            return authFailure("No social account given");
        }
        link(r.me, body);
        return obj("status", "success", "message", "success", "data", view(r.me, r.me));
    }

    private Object removeSns(Req r) {
        JsonObject body = r.json();
        int socialType = num(body, "social_type", 0);
        String snsId = snsId(body);
        for (Iterator<JsonElement> it = socials(users.get(r.me)).iterator(); it.hasNext(); ) {
            JsonObject a = it.next().getAsJsonObject();
            if (num(a, "social_type", 0) == socialType && (blank(snsId) || snsId.equals(str(a, "sns_account_id")))) {
                it.remove();
                return obj("status", "success", "message", "success");
            }
        }
        return authFailure("Social account not found");
    }

    // ---- notifications and device tokens

    /** Adds a notification for a user about what another did; type is follow, gig, like, share or comment. */
    void notify(int to, int from, String type, String text, Integer postId, Integer gigId) {
        if (to == from || !users.containsKey(to)) {
            return;
        }
        notifications.add(0, obj("id", nextNotification++, "user_id", to, "sender", view(from, to), "type", type,
                "content", displayName(from) + " " + text, "post_id", postId == null ? 0 : postId,
                "gig_id", gigId == null ? 0 : gigId, "is_read", false, "created_at", now()));
    }

    private int ownId(Req r) {
        int id = Integer.parseInt(r.group(1));
        if (id != r.me) {
            throw new Fail(403, "These are another user's notifications");
        }
        return id;
    }

    private List<JsonObject> notificationsOf(int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notifications) {
            if (num(n, "user_id", 0) == id) {
                out.add(n);
            }
        }
        return out;
    }

    private Object markRead(int id, Integer notificationId) {
        int changed = 0;
        for (JsonObject n : notificationsOf(id)) {
            if (notificationId == null || num(n, "id", 0) == notificationId) {
                n.addProperty("is_read", true);
                changed++;
            }
        }
        if (notificationId != null && changed == 0) {
            throw new Fail(404, "Notification not found");
        }
        return obj("message", "success");
    }

    private Object addDevice(Req r) {
        String token = r.param("device_token");
        if (blank(token)) {
            return failure("device_token is required");
        }
        devices.put(token, obj("device_token", token, "platform", r.param("platform"), "user_id", r.me,
                "created_at", now()));
        return obj("message", "success");
    }
}
