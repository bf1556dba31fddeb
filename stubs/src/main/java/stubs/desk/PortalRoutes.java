/*
 * Serves fixed and in-memory help-desk portal data as JSON by registering route handlers on a
 * DeskServer, which read and change the maps held by its DeskStore. Except for the config route,
 * each handler goes through portal(), which checks the key before the handler runs. Ticket
 * creation stores the ticket, its first thread and an empty comment list under one new id, which
 * the thread, comment, resolution and search routes later look up. Refusals are thrown as
 * DeskServer.Failure with an HTTP status: 400 or 422 for bad input, 401 for a bad key or token,
 * and 404 for an unknown item.
 */
package stubs.desk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.desk.DeskStore.list;
import static stubs.desk.DeskStore.obj;

/**
 * The Desk portal API ("portal/api/...") the help-desk SDK calls: the ASAP config, departments,
 * layouts, products, tickets (guest and signed-in) with threads and comments, ticket forms and
 * rules, the knowledge base and the community. Every portal route wants the desk key that the
 * config gave, as the portalId parameter.
 */
final class PortalRoutes {
    private static final String API = "portal/api/";

    private PortalRoutes() {
    }

    static void register(DeskServer s) {
        DeskStore st = s.store;
        s.route("GET", API + "asapConfig", req -> {
            if (isEmpty(req.query.get("appId")) || isEmpty(req.query.get("orgId")))
                throw new DeskServer.Failure(400, "appId and orgId are required");
            st.configRequests.add(req.query);
            JsonObject config = st.config();
            // A disliked article asks a guest why (ArticleFeedbackFormOnDislike: hide, show, anonymous).
            config.addProperty("showFeedbackFormOnDislike", "show");
            return config;
        });
        portal(s, "POST", "me", req -> {
            JsonObject answer = new JsonObject();
            answer.add("userDetails", signedIn(st, req));
            return answer;
        });
        portal(s, "GET", "me", req -> signedIn(st, req));
        portal(s, "GET", "departments", req -> list(st.departments.values()));
        // The layouts of the asked department.
        portal(s, "GET", "myLayouts", req -> {
            List<JsonObject> layouts = new ArrayList<>();
            for (JsonObject l : st.layouts.values())
                if (str(l, "departmentId").equals(req.query.get("departmentId"))) layouts.add(l);
            return list(layouts);
        });
        portal(s, "GET", "products", req -> list(st.products.values()));
        portal(s, "GET", "products/search", req -> list(matching(st.products.values(), "productName", req.query.get("searchStr"))));
        portal(s, "GET", "helpCenters/{hcId}", req -> {
            JsonObject hc = obj("id", req.param("hcId"));
            hc.add("preferences", obj("isArticleUpdatedTimeVisible", true, "isArticleAuthorInfoVisible", false));
            return hc;
        });

        portal(s, "POST", "createTickets", req -> createTicket(st, req.body,
                obj("name", isEmpty(str(req.body, "contactName")) ? str(req.body, "email") : str(req.body, "contactName"))));
        // A signed-in user's ticket is theirs: its contact is the token's user.
        portal(s, "POST", "tickets", req -> {
            JsonObject user = signedIn(st, req);
            return createTicket(st, copy(req.body, "email", str(user, "emailId"), "contactId", str(user, "id")),
                    obj("id", str(user, "id"), "name", str(user, "name")));
        });
        portal(s, "GET", "tickets/search", req -> list(matching(st.tickets.values(), "subject", req.query.get("subject"))));
        portal(s, "GET", "tickets/{id}", req -> found(st.tickets.get(req.param("id"))));
        portal(s, "PUT", "tickets/{id}", req -> {
            JsonObject ticket = found(st.tickets.get(req.param("id")));
            for (Map.Entry<String, JsonElement> e : req.body.entrySet()) ticket.add(e.getKey(), e.getValue());
            return ticket;
        });
        portal(s, "GET", "tickets/{id}/threads", req -> list(st.threads.get(found(st.tickets.get(req.param("id"))).get("id").getAsString())));
        portal(s, "GET", "tickets/{id}/threads/{threadId}", req -> found(byId(st.threads.get(req.param("id")), req.param("threadId"))));
        portal(s, "GET", "tickets/{id}/resolution", req -> obj("content", found(st.tickets.get(req.param("id"))).has("resolution")
                ? st.tickets.get(req.param("id")).get("resolution").getAsString() : null));
        portal(s, "GET", "tickets/{id}/attachments", req -> list(new ArrayList<>()));
        portal(s, "DELETE", "tickets/{id}/comments/{commentId}", req -> {
            JsonObject comment = found(byId(st.comments.get(req.param("id")), req.param("commentId")));
            st.comments.get(req.param("id")).remove(comment);
            return null;
        });
        portal(s, "GET", "ticketsFields", req -> list(List.of(
                obj("id", "1", "apiName", "subject", "name", "subject", "displayLabel", "Subject", "type", "Text", "isMandatory", true, "maxLength", 255),
                obj("id", "2", "apiName", "description", "name", "description", "displayLabel", "Description", "type", "Textarea", "isMandatory", false),
                obj("id", "6", "apiName", "dueDate", "name", "dueDate", "displayLabel", "Due Date", "type", "DateTime", "isMandatory", false))));
        portal(s, "GET", "ticketForm", req -> {
            JsonObject form = obj("layoutId", DeskStore.LAYOUT_ID, "departmentId", DeskStore.DEPARTMENT_ID);
            // One section: the guest's contact, the subject, a phone that a layout rule shows and a description.
            JsonArray fields = new JsonArray();
            String[][] formFields = {{"3", "contactName", "Name", "Text", "true"}, {"4", "email", "Email", "Email", "true"},
                    {"1", "subject", "Subject", "Text", "true"}, {"5", "phone", "Phone", "Phone", "false"},
                    {"2", "description", "Description", "Textarea", "false"}};
            for (String[] f : formFields)
                fields.add(obj("id", f[0], "apiName", f[1], "fieldName", f[1], "displayLabel", f[2], "type", f[3],
                        "isMandatory", Boolean.parseBoolean(f[4]), "maxLength", 255));
            JsonObject section = obj("id", "1", "name", "Ticket Information");
            section.add("fields", fields);
            JsonArray sections = new JsonArray();
            sections.add(section);
            form.add("sections", sections);
            JsonObject answer = new JsonObject();
            answer.add("form", form);
            return answer;
        });
        portal(s, "GET", "ticketTemplates", req -> new JsonArray());
        // The phone shows, and must be given, only when the subject says "urgent"; a description that mentions a
        // password is refused with the rule's alert.
        portal(s, "GET", "layoutRules", req -> list(List.of(rule("phone", "subject", "contains", "urgent",
                obj("showFields", "phone", "setMandatoryFields", "phone"), true))));
        portal(s, "GET", "validationRules", req -> list(List.of(rule("description", "description", "contains", "password",
                obj("alert", "Never share your password"), false))));
        // The home's global search over the asked modules (SOLUTIONS, COMMUNITY, CASES: a signed-in user's own
        // tickets), each hit with its module; from (1-based) and limit page the hits.
        portal(s, "GET", "search", req -> {
            JsonObject user = user(st, req);
            String modules = String.valueOf(req.query.get("searchModule")), text = req.query.get("searchStr");
            List<JsonObject> hits = new ArrayList<>();
            if (modules.contains("SOLUTIONS"))
                for (JsonObject a : matching(st.articles.values(), "title", text)) {
                    JsonObject hit = copy(a, "module", "Solutions");
                    hit.add("category", obj("id", str(a, "categoryId"), "name", str(st.kbCategories.get(str(a, "categoryId")), "name")));
                    hits.add(hit);
                }
            if (modules.contains("COMMUNITY"))
                for (JsonObject t : matching(st.topics.values(), "subject", text)) hits.add(copy(t, "module", "Community"));
            if (modules.contains("CASES") && user != null)
                for (JsonObject t : matching(st.tickets.values(), "subject", text)) {
                    if (!user.get("emailId").getAsString().equals(str(t, "email"))) continue;
                    // The customer's last response: the newest incoming thread, else the ticket's creation.
                    String responded = str(t, "createdTime");
                    for (JsonObject th : st.threads.getOrDefault(str(t, "id"), List.of()))
                        if ("in".equals(str(th, "direction")) && str(th, "createdTime") != null) responded = str(th, "createdTime");
                    hits.add(copy(t, "module", "tickets", "customerResponseTime", responded));
                }
            int from = Integer.parseInt(req.query.getOrDefault("from", "1")) - 1;
            int limit = Integer.parseInt(req.query.getOrDefault("limit", "50"));
            return list(hits.subList(Math.min(from, hits.size()), Math.min(from + limit, hits.size())));
        });

        portal(s, "GET", "kbRootCategories", req -> list(st.kbCategories.values()));
        portal(s, "GET", "kbRootCategories/{id}/categoryTree", req -> found(st.kbCategories.get(req.param("id"))));
        portal(s, "GET", "kbArticles", req -> list(matching(st.articles.values(), "categoryId", req.query.get("categoryId"))));
        portal(s, "GET", "kbArticles/search", req -> list(matching(st.articles.values(), "title", req.query.get("searchStr"))));
        portal(s, "GET", "kbArticles/{id}/locale/{locale}", req -> found(st.articles.get(req.param("id"))));
        portal(s, "POST", "kbArticles/{id}/locale/{locale}/like", req -> vote(found(st.articles.get(req.param("id"))), "likeCount"));
        portal(s, "POST", "kbArticles/{id}/locale/{locale}/dislike", req -> vote(found(st.articles.get(req.param("id"))), "dislikeCount"));
        portal(s, "GET", "kbArticles/{id}/locale/{locale}/comments", req -> list(new ArrayList<>()));
        portal(s, "GET", "kbArticles/{id}/locale/{locale}/attachments", req -> list(new ArrayList<>()));

        portal(s, "GET", "communityCategory", req -> {
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject c : st.communityCategories.values()) categories.add(st.category(c));
            return list(categories);
        });
        portal(s, "GET", "communityPreferences", req -> {
            JsonObject pref = obj("defaultTopicType", "DISCUSSION", "landingPage", "categories");
            JsonArray types = new JsonArray();
            types.add("DISCUSSION");
            types.add("QUESTION");
            pref.add("topicTypes", types);
            return pref;
        });
        portal(s, "GET", "communityTopics", req -> list(matching(st.topics.values(), "categoryId", req.query.get("categoryId"))));
        portal(s, "GET", "communityTopics/search", req -> list(matching(st.topics.values(), "subject", req.query.get("searchStr"))));
        portal(s, "GET", "communityTopics/{id}/comments", req -> {
            found(st.topics.get(req.param("id")));
            JsonArray comments = new JsonArray();
            for (JsonObject c : st.topicComments.get(req.param("id"))) comments.add(c);
            return comments;
        });
    }

    /** A portal route: refused with 401 unless the request carries the desk key as portalId. */
    static void portal(DeskServer s, String method, String path, DeskServer.Handler handler) {
        s.route(method, API + path, req -> {
            if (!DeskStore.DESK_KEY.equals(req.query.get("portalId")))
                throw new DeskServer.Failure(401, "Invalid portal");
            return handler.handle(req);
        });
    }

    /** The signed-in user the request's token stands for, or null for a guest; an unknown token is refused. */
    static JsonObject user(DeskStore st, DeskServer.Request req) {
        if (req.auth == null) return null;
        JsonObject user = st.users.get(req.auth.replaceFirst("^Zoho-oauthtoken ", ""));
        if (user == null) throw new DeskServer.Failure(401, "Invalid OAuth token");
        return user;
    }

    static JsonObject signedIn(DeskStore st, DeskServer.Request req) {
        JsonObject user = user(st, req);
        if (user == null) throw new DeskServer.Failure(401, "Sign in first");
        return user;
    }

    /**
     * A guest or signed-in ticket: it needs a subject, a known department and a contact (email or
     * name); it opens with the next ticket number and keeps every field it was given. Its first thread is the
     * description, written by the author (the contact).
     */
    static JsonObject createTicket(DeskStore st, JsonObject body, JsonObject author) {
        for (String field : new String[]{"subject", "departmentId"})
            if (isEmpty(str(body, field))) throw new DeskServer.Failure(422, field + " is required");
        if (!st.departments.containsKey(str(body, "departmentId")))
            throw new DeskServer.Failure(422, "Unknown department " + str(body, "departmentId"));
        if (isEmpty(str(body, "email")) && isEmpty(str(body, "contactName")))
            throw new DeskServer.Failure(422, "A contact email or name is required");
        for (String field : st.refusedFields)
            if (body.has(field)) throw new DeskServer.Failure(422, field + " is not allowed");
        String id = st.nextId();
        JsonObject ticket = copy(body, "id", id, "ticketNumber", String.valueOf(st.tickets.size() + 101), "status", "Open",
                "createdTime", now(), "threadCount", "1", "commentCount", "0");
        st.tickets.put(id, ticket);
        List<JsonObject> threads = new ArrayList<>();
        JsonObject thread = obj("id", st.nextId(), "content", str(body, "description"), "direction", "in",
                "createdTime", ticket.get("createdTime").getAsString());
        thread.add("author", author);
        threads.add(thread);
        st.threads.put(id, threads);
        st.comments.put(id, new ArrayList<>());
        return ticket;
    }

    /**
     * A layout or validation rule with one field condition: the rule's pattern "1" holds when the condition
     * does; a layout rule's actions name fields in lists ({"showFields": ["phone"]}).
     */
    private static JsonObject rule(String field, String onField, String condition, String value, JsonObject actions, boolean layout) {
        JsonArray values = new JsonArray();
        values.add(value);
        JsonObject cond = obj("fieldName", onField, "condition", condition);
        cond.add("value", values);
        JsonArray conditions = new JsonArray();
        conditions.add(cond);
        JsonObject fieldCondition = obj("pattern", "1");
        fieldCondition.add("conditions", conditions);
        if (layout)
            for (String key : actions.keySet().toArray(new String[0])) {
                JsonArray names = new JsonArray();
                names.add(actions.get(key));
                actions.add(key, names);
            }
        fieldCondition.add("actions", actions);
        JsonArray fieldConditions = new JsonArray();
        fieldConditions.add(fieldCondition);
        JsonObject rule = obj("id", layout ? "901" : "902", "layoutId", DeskStore.LAYOUT_ID, "fieldName", field);
        rule.add("fieldConditions", fieldConditions);
        return rule;
    }

    /** The page of items the request asks for: from (1-based) and limit, all of them when no limit is given. */
    static List<JsonObject> page(List<JsonObject> items, DeskServer.Request req) {
        int from = Math.min(Integer.parseInt(req.query.getOrDefault("from", "1")) - 1, items.size());
        int limit = Integer.parseInt(req.query.getOrDefault("limit", String.valueOf(items.size())));
        return items.subList(from, Math.min(from + limit, items.size()));
    }

    static JsonObject vote(JsonObject item, String counter) {
        item.addProperty(counter, item.has(counter) ? item.get(counter).getAsInt() + 1 : 1);
        return null;
    }

    static JsonObject copy(JsonObject from, Object... extra) {
        JsonObject o = from.deepCopy();
        JsonObject add = obj(extra);
        for (Map.Entry<String, JsonElement> e : add.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** The items whose field contains the text (case-insensitive); all of them when text is empty. */
    static List<JsonObject> matching(Iterable<JsonObject> items, String field, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            String value = str(item, field);
            if (isEmpty(text) || (value != null && value.toLowerCase().contains(text.toLowerCase()))) out.add(item);
        }
        return out;
    }

    static JsonObject byId(List<JsonObject> items, String id) {
        if (items != null)
            for (JsonObject item : items) if (id.equals(str(item, "id"))) return item;
        return null;
    }

    static JsonObject found(JsonObject item) {
        if (item == null) throw new DeskServer.Failure(404, "Not found");
        return item;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : null;
    }

    /** The time now as the SDK parses it: UTC with milliseconds (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
    static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
