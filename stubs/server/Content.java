// Stand-in for the app's REST backend: gigs and their connections, posts, comments, reactions, reports, uploads and search.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static server.StandInServer.Fail;
import static server.StandInServer.Part;
import static server.StandInServer.Req;
import static server.StandInServer.Resp;
import static server.StandInServer.blank;
import static server.StandInServer.now;
import static server.StandInServer.num;
import static server.StandInServer.obj;
import static server.StandInServer.paged;
import static server.StandInServer.str;

final class Content {
    /** Connection statuses of a user for a gig; fluent_status sends them in upper case. */
    private static final List<String> CONNECTIONS = List.of("accepted", "brand_inviting", "brand_rejected",
            "fluent_requesting", "fluent_rejected", "fluent_shared");
    private static final Set<String> GIG_COMPUTED = Set.of("id", "brand_id", "brand", "fluent_status", "is_saved",
            "joined", "professions", "hashtags", "status", "created_at", "updated_at");
    private static final List<String> POST_FIELDS = List.of("content", "scope", "country", "city", "lat", "lng",
            "images", "videos", "thumbnail");
    private static final List<String> PLATFORMS = List.of("", "facebook", "twitter", "instagram", "youtube");
    /** User types by code and by the names the people filter's type choices send. */
    private static final List<String> USER_TYPES = List.of("", "creator", "brand");

    private static final class Upload {
        final byte[] data;
        final String type;

        Upload(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private final StandInServer server;
    private final Accounts accounts;
    private final Map<Integer, JsonObject> gigs = new LinkedHashMap<>();
    /** gig id → user id → connection status, in the order they arose. */
    private final Map<Integer, Map<Integer, String>> connections = new HashMap<>();
    private final Map<Integer, Set<Integer>> saved = new HashMap<>();
    private final Map<Integer, JsonObject> posts = new LinkedHashMap<>();
    /** post id → user id → time of the like. */
    private final Map<Integer, Map<Integer, String>> likes = new HashMap<>();
    private final Map<Integer, JsonObject> comments = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final Map<Integer, List<JsonObject>> history = new HashMap<>();
    private int nextGig = 1;
    private int nextPost = 1;
    private int nextComment = 1;
    private int nextUpload = 1;

    Content(StandInServer server) {
        this.server = server;
        this.accounts = server.accounts;
    }

    void routes() {
        server.route("GET", "api/v1/brand/gig/list", true, r -> paged(gigViews(r.me,
                g -> num(g, "brand_id", 0) == r.me), r.intParam("page", 1)));
        server.route("GET", "api/v1/fluent/gig/list", true, r -> paged(fluentGigs(r), r.intParam("page", 1)));
        server.route("GET", "api/v1/(brand|fluent)/gig/search", true, r -> gigReply(gig(r.requireInt("id")), r.me));
        server.route("POST", "api/v1/brand/gig/create", true, r -> saveGig(r, false));
        server.route("POST", "api/v1/brand/gig/edit", true, r -> saveGig(r, true));
        server.route("POST", "api/v1/brand/gig/delete", true, this::deleteGig);
        server.route("POST", "api/v1/brand/gig/connection", true, r -> connect(r, true));
        server.route("POST", "api/v1/fluent/gig/connection", true, r -> connect(r, false));
        server.route("GET", "api/v1/brand/gig/fluents", true, this::gigUsers);
        server.route("GET", "api/user-recommendation-for-gigs", true, this::recommendUsersForGig);
        server.route("GET", "api/gig-recommendation", true, r -> paged(recommendGigs(
                accounts.active(r.intParam("user_id", r.me)) ? r.intParam("user_id", r.me) : r.me, r.me), r.intParam("page", 1)));
        server.route("POST", "api/v1/gig/action", true, this::gigAction);

        server.route("GET", "api/v1/user/post/list", true, this::listPosts);
        server.route("GET", "api/v1/user/post/feed", true, this::feed);
        server.route("GET", "api/v1/user/post/search", true, r -> {
            JsonObject p = posts.get(r.intParam("id", 0));
            if (p == null || !visible(p, r.me)) {
                return Resp.json(404, obj("status", 404, "message", "not found", "error", "not found", "data", JsonNull.INSTANCE));
            }
            return obj("status", 200, "message", "success", "data", postView(p, r));
        });
        server.route("POST", "api/v1/user/post/create", true, r -> savePost(r, null));
        server.route("POST", "api/v1/user/post/edit", true, r -> savePost(r, ownPost(r, r.intParam("postId", 0))));
        server.route("POST", "api/v1/user/post/delete", true, r -> {
            ownPost(r, r.requireInt("id")).addProperty("deleted", 1);
            return obj("message", "success");
        });
        server.route("POST", "api/v1/user/post/like", true, this::like);
        server.route("POST", "api/v1/user/post/share", true, this::share);
        server.route("GET", "api/v1/user/post/reactions", true, this::reactions);
        server.route("GET", "api/v1/user/post/comments", true, r -> {
            int postId = visiblePost(r, r.requireInt("post_id")).get("id").getAsInt();
            List<JsonObject> list = new ArrayList<>();
            comments.values().stream().filter(c -> num(c, "post_id", 0) == postId).forEach(c -> list.add(commentView(c, r.me)));
            return paged(list, r.intParam("page", 1));
        });
        server.route("POST", "api/v1/user/post/comment/create", true, this::createComment);
        server.route("POST", "api/v1/user/post/comment/edit", true, r -> {
            JsonObject c = comment(r.requireInt("id"));
            if (num(c, "user_id", 0) != r.me) {
                throw new Fail(403, "Only its author may edit this comment");
            }
            if (blank(r.param("content"))) {
                return Accounts.failure("The comment is empty");
            }
            c.addProperty("content", r.param("content"));
            c.addProperty("updated_at", now());
            return obj("message", "success");
        });
        server.route("POST", "api/v1/user/post/comment/delete", true, r -> {
            JsonObject c = comment(r.requireInt("id"));
            if (num(c, "user_id", 0) != r.me && num(posts.get(num(c, "post_id", 0)), "user_id", 0) != r.me) {
                throw new Fail(403, "Only the comment's or the post's author may delete this comment");
            }
            comments.remove(c.get("id").getAsInt());
            return obj("message", "success");
        });
        server.route("POST", "api/v1/user/report", true, this::report);

        server.route("POST", "api/v1/images/event/([^/]+)", true, r -> upload(r, "image"));
        server.route("POST", "api/v1/videos/event/([^/]+)", true, r -> upload(r, "video"));
        server.route("GET", "uploads/(\\d+)/[^/]+", false, r -> {
            Upload u = uploads.get(Integer.valueOf(r.group(1)));
            if (u == null) {
                throw new Fail(404, "Not found");
            }
            return new Resp(200, u.type, u.data);
        });

        server.route("GET", "api/search", true, this::search);
        server.route("GET", "api/search/history", true, r -> {
            JsonArray data = new JsonArray();
            history.getOrDefault(r.me, List.of()).forEach(data::add);
            return obj("status", 200, "message", "success", "data", data);
        });
    }

    // ---- gigs

    private JsonObject gig(int id) {
        JsonObject g = gigs.get(id);
        if (g == null) {
            throw new Fail(404, "Gig not found");
        }
        return g;
    }

    private Map<Integer, String> connectionsOf(int gigId) {
        return connections.computeIfAbsent(gigId, k -> new LinkedHashMap<>());
    }

    /** A gig as the viewer sees it: its brand, the viewer's own connection and save, the joined count. */
    private JsonObject gigView(JsonObject g, int viewer) {
        JsonObject v = g.deepCopy();
        int id = g.get("id").getAsInt();
        int brand = num(g, "brand_id", 0);
        if (accounts.users.containsKey(brand)) {
            v.add("brand", accounts.view(brand, viewer));
        }
        String status = connectionsOf(id).get(viewer);
        if (status != null) {
            v.addProperty("fluent_status", status.toUpperCase(Locale.ROOT));
        }
        v.addProperty("is_saved", saved.getOrDefault(viewer, Set.of()).contains(id));
        v.addProperty("joined", connectionsOf(id).values().stream().filter("accepted"::equals).count());
        v.add("professions", Accounts.resolve(accounts.professions, g.get("request_professions")));
        v.add("hashtags", hashtagItems(str(g, "request_hashtags")));
        return v;
    }

    /** Hashtags named in a text: the seed entry where one has that name, else a new {id 0, name}. */
    private JsonArray hashtagItems(String text) {
        JsonArray out = new JsonArray();
        if (blank(text)) {
            return out;
        }
        for (String name : text.split("[,#\\s]+")) {
            if (name.isEmpty()) {
                continue;
            }
            JsonArray known = Accounts.resolve(accounts.hashtags, new com.google.gson.JsonPrimitive(name));
            out.add(known.size() > 0 ? known.get(0) : obj("id", 0, "name", name));
        }
        return out;
    }

    private boolean visibleGig(JsonObject g, int viewer) {
        return num(g, "is_public", 1) == 1 || num(g, "brand_id", 0) == viewer
                || connectionsOf(g.get("id").getAsInt()).containsKey(viewer);
    }

    private List<JsonObject> gigViews(int viewer, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        new ArrayList<>(gigs.values()).stream().filter(filter).sorted(Comparator.comparingInt(g -> -g.get("id").getAsInt()))
                .forEach(g -> out.add(gigView(g, viewer)));
        return out;
    }

    private Object gigReply(JsonObject g, int viewer) {
        return obj("status", 200, "message", "success", "data", gigView(g, viewer));
    }

    /** The fluent tabs: all visible gigs, SAVED, RECOMMEND, or those where the caller has that connection status. */
    private List<JsonObject> fluentGigs(Req r) {
        String type = blank(r.param("type")) ? "all" : r.param("type").trim().toLowerCase(Locale.ROOT);
        switch (type) {
            case "all":
                return gigViews(r.me, g -> visibleGig(g, r.me));
            case "saved":
                return gigViews(r.me, g -> saved.getOrDefault(r.me, Set.of()).contains(g.get("id").getAsInt()));
            case "recommend":
                return recommendGigs(r.me, r.me);
            default:
                return gigViews(r.me, g -> type.equals(connectionsOf(g.get("id").getAsInt()).get(r.me)));
        }
    }

    private Object saveGig(Req r, boolean edit) {
        JsonObject body = r.json();
        JsonObject g;
        if (edit) {
            g = gig(num(body, "id", 0));
            if (num(g, "brand_id", 0) != r.me) {
                throw new Fail(403, "Only the gig's brand may edit it");
            }
        } else {
            int id = nextGig++;
            g = obj("id", id, "brand_id", r.me, "status", "open", "is_public", 1, "created_at", now());
            gigs.put(id, g);
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonNull() && !GIG_COMPUTED.contains(e.getKey())) {
                g.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        g.addProperty("updated_at", now());
        return gigReply(g, r.me);
    }

    private JsonObject ownGig(Req r, int id) {
        JsonObject g = gig(id);
        if (num(g, "brand_id", 0) != r.me) {
            throw new Fail(403, "Only the gig's brand may do this");
        }
        return g;
    }

    private Object deleteGig(Req r) {
        int id = ownGig(r, r.requireInt("id")).get("id").getAsInt();
        gigs.remove(id);
        connections.remove(id);
        saved.values().forEach(s -> s.remove(id));
        return obj("message", "success");
    }

    private static JsonObject connectionFailure(String message) {
        return obj("status", 400, "message", message, "error", message);
    }

    /**
     * Brand side: invite (a pending request becomes accepted), accept a request, reject. Fluent
     * side: share with user_id, or for oneself request (a pending invitation becomes accepted),
     * accept an invitation, reject. Each invite, share, request and acceptance notifies the other side.
     */
    private Object connect(Req r, boolean brandSide) {
        JsonObject g = gigs.get(r.intParam("gig_id", 0));
        if (g == null) {
            return connectionFailure("Gig not found");
        }
        int gigId = g.get("id").getAsInt();
        int owner = num(g, "brand_id", 0);
        String type = String.valueOf(r.param("type")).trim().toLowerCase(Locale.ROOT);
        if (!CONNECTIONS.contains(type)) {
            return connectionFailure("Unknown connection type " + r.param("type"));
        }
        int user = r.intParam("user_id", r.me);
        if (!accounts.active(user)) {
            return connectionFailure("User not found");
        }
        Map<Integer, String> c = connectionsOf(gigId);
        String current = c.get(user);
        boolean open = "open".equals(str(g, "status"));
        String title = blank(str(g, "title")) ? "a gig" : "\"" + str(g, "title") + "\"";
        if (brandSide) {
            if (owner != r.me) {
                return connectionFailure("Only the gig's brand may do this");
            }
            if (user == r.me || !(type.equals("brand_inviting") || type.equals("accepted") || type.equals("brand_rejected"))) {
                return connectionFailure("Not a brand action");
            }
            if (type.equals("brand_inviting") && !open) {
                return connectionFailure("This gig is no longer open");
            }
            if (type.equals("brand_inviting") && "fluent_requesting".equals(current)) {
                type = "accepted";
            } else if (type.equals("accepted") && !"fluent_requesting".equals(current)) {
                return connectionFailure("There is no request to accept");
            }
            c.put(user, type);
            if (!type.equals("brand_rejected")) {
                accounts.notify(user, r.me, "gig", type.equals("accepted") ? "accepted you for " + title
                        : "invited you to " + title, null, gigId);
            }
        } else if (user != r.me) {
            if (!type.equals("fluent_shared")) {
                return connectionFailure("Only a share names another user");
            }
            c.putIfAbsent(user, type);
            accounts.notify(user, r.me, "gig", "shared " + title + " with you", null, gigId);
        } else {
            if (owner == r.me || type.startsWith("brand_") || type.equals("fluent_shared")) {
                return connectionFailure("Not a fluent action");
            }
            if (type.equals("fluent_requesting") && !open) {
                return connectionFailure("This gig is no longer open");
            }
            if (type.equals("fluent_requesting") && "brand_inviting".equals(current)) {
                type = "accepted";
            } else if (type.equals("accepted") && !"brand_inviting".equals(current)) {
                return connectionFailure("There is no invitation to accept");
            }
            c.put(user, type);
            if (!type.equals("fluent_rejected")) {
                accounts.notify(owner, r.me, "gig", type.equals("accepted") ? "joined " + title
                        : "asked to join " + title, null, gigId);
            }
        }
        return obj("status", 200, "message", "success", "data",
                obj("gig", gigView(g, r.me), "fluent", accounts.view(user, r.me)));
    }

    private Object gigUsers(Req r) {
        int gigId = ownGig(r, r.requireInt("id")).get("id").getAsInt();
        String type = blank(r.param("type")) ? "all" : r.param("type").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        connectionsOf(gigId).forEach((user, status) -> {
            if ((type.equals("all") || type.equals(status)) && accounts.active(user)) {
                out.add(accounts.view(user, r.me));
            }
        });
        return paged(out, r.intParam("page", 1));
    }

    private static int overlap(JsonElement ids, Collection<String> wanted) {
        Set<String> mine = Accounts.ids(ids);
        mine.retainAll(wanted);
        return mine.size();
    }

    /** Non-brand users not yet connected to the gig, most matching professions first. */
    private Object recommendUsersForGig(Req r) {
        JsonObject g = gig(r.requireInt("gig_id"));
        Set<String> wanted = Accounts.ids(g.get("request_professions"));
        Map<Integer, String> c = connectionsOf(g.get("id").getAsInt());
        List<Integer> ids = new ArrayList<>();
        for (int id : accounts.users.keySet()) {
            if (id != num(g, "brand_id", 0) && accounts.active(id) && !c.containsKey(id)
                    && !"2".equals(str(accounts.users.get(id), "user_type"))) {
                ids.add(id);
            }
        }
        ids.sort(Comparator.comparingInt(id -> -overlap(accounts.users.get(id).get("professions"), wanted)));
        List<JsonObject> out = new ArrayList<>();
        ids.forEach(id -> out.add(accounts.view(id, r.me)));
        return paged(out, r.intParam("page", 1));
    }

    /** Open public gigs of others that the user has no connection with, most matching professions first. */
    private List<JsonObject> recommendGigs(int user, int viewer) {
        Set<String> mine = Accounts.ids(accounts.users.get(user).get("professions"));
        List<JsonObject> out = gigViews(viewer, g -> num(g, "is_public", 1) == 1 && "open".equals(str(g, "status"))
                && num(g, "brand_id", 0) != user && !connectionsOf(g.get("id").getAsInt()).containsKey(user));
        out.sort(Comparator.comparingInt(g -> -overlap(g.get("request_professions"), mine)));
        return out;
    }

    private Object gigAction(Req r) {
        JsonObject g = gig(r.requireInt("id"));
        int id = g.get("id").getAsInt();
        String action = String.valueOf(r.param("action")).trim().toUpperCase(Locale.ROOT);
        switch (action) {
            case "SAVE":
                saved.computeIfAbsent(r.me, k -> new LinkedHashSet<>()).add(id);
                break;
            case "UNSAVE":
                saved.getOrDefault(r.me, new LinkedHashSet<>()).remove(id);
                break;
            case "FILLED":
            case "CLOSED":
                ownGig(r, id).addProperty("status", action.toLowerCase(Locale.ROOT));
                break;
            default:
                return Accounts.failure("Unknown gig action " + r.param("action"));
        }
        return obj("message", "success");
    }

    // ---- posts, reactions, comments, reports

    private boolean visible(JsonObject p, int viewer) {
        int author = num(p, "user_id", 0);
        return num(p, "deleted", 0) == 0 && accounts.active(author) && !accounts.blocked(author, viewer)
                && (!"private".equalsIgnoreCase(str(p, "scope")) || author == viewer
                || accounts.relation(viewer, author) == Accounts.FOLLOW_EACH_OTHER);
    }

    private JsonObject visiblePost(Req r, int id) {
        JsonObject p = posts.get(id);
        if (p == null || !visible(p, r.me)) {
            throw new Fail(404, "not found");
        }
        return p;
    }

    private JsonObject ownPost(Req r, int id) {
        JsonObject p = visiblePost(r, id);
        if (num(p, "user_id", 0) != r.me) {
            throw new Fail(403, "Only the post's author may do this");
        }
        return p;
    }

    /** A post as the viewer sees it: author, tagged users, counts, the viewer's like, the shared original. */
    private JsonObject postView(JsonObject p, Req r) {
        JsonObject v = p.deepCopy();
        int id = p.get("id").getAsInt();
        v.remove("tag_ids");
        v.remove("original_post_id");
        v.add("user", accounts.view(num(p, "user_id", 0), r.me));
        JsonArray tags = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("tag_ids")) {
            if (accounts.active(t.getAsInt())) {
                tags.add(accounts.view(t.getAsInt(), r.me));
            }
        }
        v.add("tags", tags);
        v.addProperty("like_count", likes.getOrDefault(id, Map.of()).size());
        v.addProperty("share_count", sharesOf(id).size());
        v.addProperty("comment_count", comments.values().stream().filter(c -> num(c, "post_id", 0) == id).count());
        v.addProperty("is_liked", likes.getOrDefault(id, Map.of()).containsKey(r.me));
        JsonObject original = posts.get(num(p, "original_post_id", 0));
        if (original != null && visible(original, r.me)) {
            v.add("original_post", postView(original, r));
        }
        v.addProperty("share_link", r.baseUrl + "posts/view/" + id);
        return v;
    }

    private List<JsonObject> sharesOf(int id) {
        List<JsonObject> out = new ArrayList<>();
        posts.values().stream().filter(s -> num(s, "original_post_id", 0) == id && num(s, "deleted", 0) == 0)
                .forEach(out::add);
        return out;
    }

    private List<JsonObject> postViews(Req r, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        new ArrayList<>(posts.values()).stream().filter(p -> visible(p, r.me) && filter.test(p))
                .sorted(Comparator.comparingInt(p -> -p.get("id").getAsInt())).forEach(p -> out.add(postView(p, r)));
        return out;
    }

    private Object listPosts(Req r) {
        int user = r.intParam("user_id", 0);
        return paged(postViews(r, p -> user == 0 || num(p, "user_id", 0) == user), r.intParam("page", 1));
    }

    /** The caller's posts and those of the users the caller follows, each wrapped as {post}. */
    private Object feed(Req r) {
        List<JsonObject> out = new ArrayList<>();
        postViews(r, p -> num(p, "user_id", 0) == r.me || accounts.follows(r.me, num(p, "user_id", 0)))
                .forEach(p -> out.add(obj("post", p)));
        return paged(out, r.intParam("page", 1));
    }

    /** Creates a post, or edits the given one; the app's local media URIs are not kept. */
    private Object savePost(Req r, JsonObject p) {
        JsonObject body = r.json();
        if (p == null) {
            int id = nextPost++;
            p = obj("id", id, "user_id", r.me, "content", "", "scope", "public", "images", new JsonArray(),
                    "videos", new JsonArray(), "thumbnail", new JsonArray(), "tag_ids", new JsonArray(),
                    "deleted", 0, "created_at", now());
            posts.put(id, p);
        }
        for (String key : POST_FIELDS) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                p.add(key, body.get(key).deepCopy());
            }
        }
        if (body.has("tags") && body.get("tags").isJsonArray()) {
            JsonArray ids = new JsonArray();
            Accounts.ids(body.get("tags")).forEach(t -> {
                if (t != null && t.matches("\\d+") && accounts.active(Integer.parseInt(t))) {
                    ids.add(Integer.parseInt(t));
                }
            });
            p.add("tag_ids", ids);
        }
        p.addProperty("updated_at", now());
        return obj("status", 200, "message", "success", "data", postView(p, r));
    }

    private Object like(Req r) {
        JsonObject p = visiblePost(r, r.requireInt("post_id"));
        int id = p.get("id").getAsInt();
        Map<Integer, String> l = likes.computeIfAbsent(id, k -> new LinkedHashMap<>());
        if (l.remove(r.me) == null) {
            l.put(r.me, now());
            accounts.notify(num(p, "user_id", 0), r.me, "like", "liked your post", id, null);
        }
        return obj("status", 200, "message", "success", "data", postView(p, r));
    }

    private Object share(Req r) {
        JsonObject p = visiblePost(r, r.requireInt("post_id"));
        JsonObject original = posts.containsKey(num(p, "original_post_id", 0)) ? posts.get(num(p, "original_post_id", 0)) : p;
        int id = nextPost++;
        JsonObject s = obj("id", id, "user_id", r.me, "content", "", "scope", "public", "images", new JsonArray(),
                "videos", new JsonArray(), "thumbnail", new JsonArray(), "tag_ids", new JsonArray(),
                "original_post_id", original.get("id").getAsInt(), "deleted", 0, "created_at", now(), "updated_at", now());
        posts.put(id, s);
        accounts.notify(num(original, "user_id", 0), r.me, "share", "shared your post", original.get("id").getAsInt(), null);
        return obj("status", 200, "message", "success", "data", postView(s, r));
    }

    /** Users who liked and/or shared a post, newest first. */
    private Object reactions(Req r) {
        int id = visiblePost(r, r.requireInt("post_id")).get("id").getAsInt();
        String action = blank(r.param("action")) ? "" : r.param("action").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> all = new ArrayList<>();
        if (!action.equals("share")) {
            likes.getOrDefault(id, Map.of()).forEach((user, time) -> all.add(obj("action", "like", "user_id", user,
                    "created_at", time)));
        }
        if (!action.equals("like")) {
            sharesOf(id).forEach(s -> all.add(obj("action", "share", "user_id", s.get("user_id"),
                    "created_at", s.get("created_at"))));
        }
        all.sort(Comparator.comparing((JsonObject o) -> str(o, "created_at")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            int user = num(o, "user_id", 0);
            if (accounts.active(user)) {
                out.add(obj("action", str(o, "action"), "user", accounts.view(user, r.me)));
            }
        }
        return paged(out, r.intParam("page", 1));
    }

    private JsonObject comment(int id) {
        JsonObject c = comments.get(id);
        if (c == null) {
            throw new Fail(404, "Comment not found");
        }
        return c;
    }

    private JsonObject commentView(JsonObject c, int viewer) {
        JsonObject v = c.deepCopy();
        v.add("user", accounts.view(num(c, "user_id", 0), viewer));
        return v;
    }

    private Object createComment(Req r) {
        JsonObject p = visiblePost(r, r.requireInt("post_id"));
        String text = r.param("content");
        if (blank(text)) {
            return Accounts.failure("The comment is empty");
        }
        int id = nextComment++;
        int postId = p.get("id").getAsInt();
        comments.put(id, obj("id", id, "post_id", postId, "user_id", r.me, "content", text, "created_at", now(),
                "updated_at", now()));
        accounts.notify(num(p, "user_id", 0), r.me, "comment", "commented on your post", postId, null);
        return obj("message", "success", "data", commentView(comments.get(id), r.me));
    }

    private Object report(Req r) {
        String type = String.valueOf(r.param("type")).trim().toLowerCase(Locale.ROOT);
        int target = r.requireInt("target_id");
        boolean known = type.equals("post") ? posts.containsKey(target)
                : type.equals("gig") ? gigs.containsKey(target) : type.equals("profile") && accounts.users.containsKey(target);
        if (!known) {
            return Accounts.failure("Nothing to report: unknown " + type + " " + target);
        }
        reports.add(obj("type", type, "target_id", target, "reason", r.param("reason"), "user_id", r.me,
                "created_at", now()));
        return obj("message", "success");
    }

    // ---- uploads

    /** Keeps the bytes of the multipart part (or the raw body) and answers their absolute URL. */
    private Object upload(Req r, String partName) {
        Part part = r.part(partName);
        byte[] data = part != null ? part.data : r.contentType().startsWith("multipart/") ? new byte[0] : r.body;
        if (data.length == 0) {
            throw new Fail(400, "No " + partName + " in the upload");
        }
        String name = r.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
        String type = part != null && part.type != null && !part.type.startsWith("multipart/") ? part.type
                : URLConnection.guessContentTypeFromName(name);
        if (type == null) {
            try {
                type = URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(data));
            } catch (java.io.IOException ignored) {
                type = null;
            }
        }
        if (type == null) {
            type = partName.equals("video") ? "video/mp4" : "application/octet-stream";
        }
        if (!name.contains(".")) {
            // The app tells videos by the extension of the URL.
            name += type.equals("image/jpeg") ? ".jpg" : type.equals("image/png") ? ".png"
                    : type.startsWith("video/") ? ".mp4" : "";
        }
        int id = nextUpload++;
        uploads.put(id, new Upload(data, type));
        String url = r.baseUrl + "uploads/" + id + "/" + name;
        return obj("status", obj("code", 200, "message", "success"),
                "data", obj("filename", url, "path", url, "url", url));
    }

    // ---- search

    private static List<String> values(String filter) {
        List<String> out = new ArrayList<>();
        if (!blank(filter)) {
            Arrays.stream(filter.split(",")).map(String::trim).filter(s -> !s.isEmpty()).forEach(out::add);
        }
        return out;
    }

    /** True when the filter is empty or one of its comma-separated values is among the given ones. */
    private static boolean anyOf(String filter, Collection<String> have) {
        List<String> wanted = values(filter);
        return wanted.isEmpty() || wanted.stream().anyMatch(w -> have.stream().anyMatch(w::equalsIgnoreCase));
    }

    private static boolean contains(String filter, String... fields) {
        if (blank(filter)) {
            return true;
        }
        String f = filter.trim().toLowerCase(Locale.ROOT);
        return Arrays.stream(fields).anyMatch(s -> s != null && s.toLowerCase(Locale.ROOT).contains(f));
    }

    /** Ids and names of a list of {id, name}. */
    private static List<String> idsAndNames(JsonElement items) {
        List<String> out = new ArrayList<>();
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    out.add(str(e.getAsJsonObject(), "id"));
                    out.add(str(e.getAsJsonObject(), "name"));
                } else if (e.isJsonPrimitive()) {
                    out.add(e.getAsString());
                }
            }
        }
        return out;
    }

    private boolean userMatches(int id, Req r) {
        JsonObject u = accounts.users.get(id);
        JsonObject education = u.has("education") && u.get("education").isJsonObject() ? u.getAsJsonObject("education") : null;
        List<String> platforms = new ArrayList<>();
        for (JsonElement e : u.has("user_socials") ? u.getAsJsonArray("user_socials") : new JsonArray()) {
            int t = num(e.getAsJsonObject(), "social_type", 0);
            platforms.add(String.valueOf(t));
            platforms.add(t > 0 && t < PLATFORMS.size() ? PLATFORMS.get(t) : "");
        }
        return contains(r.param("text"), str(u, "username"), str(u, "first_name"), str(u, "last_name"),
                str(u, "full_name"), str(u, "nickname"), str(u, "brand_name"), accounts.displayName(id))
                && contains(r.param("user_name"), str(u, "username"))
                && anyOf(r.param("gender"), List.of(String.valueOf(str(u, "gender"))))
                && contains(r.param("country"), str(u, "country"))
                && contains(r.param("school"), str(u, "school"), str(education, "school"))
                && contains(r.param("company"), str(u, "company"))
                && anyOf(r.param("user_type"), List.of(String.valueOf(str(u, "user_type")),
                        USER_TYPES.get("1".equals(str(u, "user_type")) ? 1 : "2".equals(str(u, "user_type")) ? 2 : 0)))
                && anyOf(r.param("interest"), idsAndNames(u.get("interests")))
                && anyOf(r.param("profession"), idsAndNames(u.get("professions")))
                && anyOf(r.param("platform"), platforms);
    }

    private boolean postMatches(JsonObject p, Req r) {
        JsonObject author = accounts.users.get(num(p, "user_id", 0));
        return contains(r.param("text"), str(p, "content"))
                && contains(r.param("country"), str(p, "country"), str(author, "country"))
                && anyOf(r.param("profession"), idsAndNames(author.get("professions")))
                && anyOf(r.param("interest"), idsAndNames(author.get("interests")))
                && anyOf(r.param("user_type"), List.of(String.valueOf(str(author, "user_type"))));
    }

    private boolean gigMatches(JsonObject g, Req r) {
        List<String> hashtags = idsAndNames(hashtagItems(str(g, "request_hashtags")));
        int sns = num(g, "type_sns", -1);
        return contains(r.param("text"), str(g, "title"), str(g, "description"), str(g, "requirement"),
                str(g, "request_hashtags"), str(g, "hashtag"), str(g, "categories"))
                && anyOf(r.param("gig_type"), List.of(String.valueOf(num(g, "type_gig", -1)), "Type " + num(g, "type_gig", -1)))
                && anyOf(r.param("interest"), values(str(g, "categories")))
                && anyOf(r.param("profession"), idsAndNames(Accounts.resolve(accounts.professions, g.get("request_professions"))))
                && anyOf(r.param("gig_hashtags"), hashtags)
                && anyOf(r.param("platform"), List.of(String.valueOf(sns), sns > 0 && sns < PLATFORMS.size() ? PLATFORMS.get(sns) : ""))
                && contains(r.param("country"), str(g, "country"), str(g, "location"));
    }

    /** Users, posts and gigs the server holds that match the text and filters; the query joins the caller's history. */
    private Object search(Req r) {
        String text = r.param("text");
        if (!blank(text)) {
            List<JsonObject> h = history.computeIfAbsent(r.me, k -> new ArrayList<>());
            h.removeIf(e -> text.trim().equalsIgnoreCase(str(e, "text")));
            h.add(0, obj("text", text.trim(), "time", now()));
            if (h.size() > 20) {
                h.remove(20);
            }
        }
        String type = blank(r.param("type")) ? "all" : r.param("type").trim().toLowerCase(Locale.ROOT);
        int page = type.equals("all") ? 1 : r.intParam("page", 1);
        List<JsonObject> users = new ArrayList<>();
        List<JsonObject> posts = new ArrayList<>();
        List<JsonObject> gigs = new ArrayList<>();
        if (type.equals("all") || type.equals("users")) {
            for (int id : accounts.users.keySet()) {
                if (id != r.me && accounts.active(id) && !accounts.blocked(id, r.me) && userMatches(id, r)) {
                    users.add(accounts.view(id, r.me));
                }
            }
        }
        if (type.equals("all") || type.equals("posts")) {
            posts = postViews(r, p -> postMatches(p, r));
        }
        if (type.equals("all") || type.equals("gigs")) {
            gigs = gigViews(r.me, g -> visibleGig(g, r.me) && gigMatches(g, r));
        }
        JsonObject u = paged(users, page);
        JsonObject p = paged(posts, page);
        JsonObject g = paged(gigs, page);
        JsonObject pagination = (type.equals("posts") ? p : type.equals("gigs") ? g : u)
                .getAsJsonObject("metadata").getAsJsonObject("pagination");
        if (type.equals("all")) {
            boolean more = users.size() > 10 || posts.size() > 10 || gigs.size() > 10;
            pagination.addProperty("next_page", more ? 2 : 0);
            pagination.addProperty("total", users.size() + posts.size() + gigs.size());
        }
        pagination.addProperty("totals_user", users.size());
        return obj("status", 200, "message", "success", "data", obj("users", u.get("data"), "posts", p.get("data"),
                "gigs", g.get("data")), "metadata", obj("pagination", pagination));
    }
}
