package stubs.desk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The Desk portal's data, in memory: the ASAP configuration init fetches, departments, layouts,
 * products, tickets with their threads and comments, the knowledge base and the community. It
 * starts with one department, layout, KB category with an article and community category with a
 * topic, so every list screen has something to show.
 */
public final class DeskStore {
    public static final String DESK_KEY = "desk-key-1";
    public static final String HC_ID = "500";
    public static final String DEPARTMENT_ID = "838377000000006907";
    public static final String LAYOUT_ID = "838377000000074011";

    private final AtomicLong ids = new AtomicLong(1000);
    /** The config requests' query parameters (appId, orgId, ostype, bundleName), in order. */
    public final List<Map<String, String>> configRequests = new ArrayList<>();
    public final Map<String, JsonObject> departments = new LinkedHashMap<>();
    public final Map<String, JsonObject> layouts = new LinkedHashMap<>();
    public final Map<String, JsonObject> products = new LinkedHashMap<>();
    public final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    public final Map<String, List<JsonObject>> threads = new HashMap<>();
    public final Map<String, List<JsonObject>> comments = new HashMap<>();
    public final Map<String, JsonObject> kbCategories = new LinkedHashMap<>();
    public final Map<String, JsonObject> articles = new LinkedHashMap<>();
    public final Map<String, JsonObject> communityCategories = new LinkedHashMap<>();
    public final Map<String, JsonObject> topics = new LinkedHashMap<>();
    public final Map<String, List<JsonObject>> topicComments = new HashMap<>();
    /** Signed-in users by their access token (the token the IAM stand-in hands the SDK). */
    public final Map<String, JsonObject> users = new HashMap<>();
    /** Guest ticket fields the server refuses when present (empty: every ticket is taken). */
    public final List<String> refusedFields = new ArrayList<>();

    DeskStore() {
        departments.put(DEPARTMENT_ID, obj("id", DEPARTMENT_ID, "name", "Support", "nameInCustomerPortal", "Support",
                "description", "Help for members"));
        layouts.put(LAYOUT_ID, obj("id", LAYOUT_ID, "layoutName", "Standard", "departmentId", DEPARTMENT_ID, "module", "tickets"));
        products.put("700", obj("id", "700", "productName", "Wallet"));
        JsonObject category = obj("id", "300", "name", "Getting started", "translatedName", "Getting started",
                "rootCategoryId", "300", "departmentId", DEPARTMENT_ID, "articlesCount", "1", "sectionsCount", "0", "locale", "en");
        category.add("child", new JsonArray());
        kbCategories.put("300", category);
        articles.put("310", obj("id", "310", "title", "How to stake", "summary", "Stake from the wallet screen.",
                "answer", "<p>Open the wallet and choose Stake.</p>", "categoryId", "300", "rootCategoryId", "300",
                "locale", "en", "permalink", "how-to-stake", "likeCount", 0, "dislikeCount", 0,
                "createdTime", PortalRoutes.now(), "modifiedTime", PortalRoutes.now()));
        communityCategories.put("400", obj("id", "400", "name", "General", "description", "Talk about anything",
                "isFollowing", false));
        topics.put("410", obj("id", "410", "subject", "Welcome", "content", "Say hello", "type", "DISCUSSION",
                "status", "PUBLISHED", "categoryId", "400", "likeCount", "0", "commentCount", "0", "isFollowing", false,
                "createdTime", PortalRoutes.now()));
        topicComments.put("410", new ArrayList<>());
    }

    /** The configuration init fetches (GET portal/api/asapConfig). */
    public JsonObject config() {
        // The configuration is fixed and is the same for every appId, orgId, ostype and
        // bundleName. The real portal answers each app's own settings.
        JsonObject config = obj("deskKey", DESK_KEY, "hcId", HC_ID, "departmentId", DEPARTMENT_ID, "kbCategoryId", "300",
                "communityCategoryId", "400", "primaryLocale", "en", "searchScope", "global", "isKbVisible", true,
                "isForumVisible", true, "isHelpcenterPublic", true, "showSubmitTicketForGuest", true);
        JsonArray locales = new JsonArray();
        locales.add(obj("locale", "en", "name", "English"));
        config.add("locales", locales);
        // The chat: the guided conversation (ChatRoutes) and the live chat with its app key.
        config.addProperty("isGcEnabled", true);
        config.addProperty("isLiveChatEnabled", true);
        config.addProperty("chatAppKey", "chat-app-key-1");
        return config;
    }

    /** A community category as the portal answers it: its topicsCount is the number of its published topics. */
    public JsonObject category(JsonObject category) {
        int count = 0;
        for (JsonObject t : topics.values())
            if (category.get("id").getAsString().equals(PortalRoutes.str(t, "categoryId")) && "PUBLISHED".equals(PortalRoutes.str(t, "status")))
                count++;
        JsonObject answer = category.deepCopy();
        answer.addProperty("topicsCount", String.valueOf(count));
        return answer;
    }

    /** Signs a user in (a new one for a new email) and returns a fresh access token for them. */
    public String signIn(String name, String email) {
        JsonObject user = null;
        for (JsonObject u : users.values()) if (email.equals(u.get("emailId").getAsString())) user = u;
        if (user == null) user = obj("id", nextId(), "name", name, "emailId", email, "timeZone", "UTC");
        String token = "token-" + nextId();
        users.put(token, user);
        return token;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A JSON object of name/value pairs (strings, numbers and booleans). */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Number) o.addProperty((String) pairs[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) pairs[i], (Boolean) v);
            else o.addProperty((String) pairs[i], v == null ? null : v.toString());
        }
        return o;
    }

    /** A list answer: {"data": [...]}. */
    public static JsonObject list(Iterable<JsonObject> items) {
        JsonArray data = new JsonArray();
        for (JsonObject item : items) data.add(item);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }
}
