/*
 * Serves ticket, account, conversation, reply and comment requests for the signed-in user from the
 * server's in-memory store, filtering and sorting lists as given in the request query, and
 * appending new replies and comments to that ticket's thread and comment lists in the same store.
 */
package stubs.desk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static stubs.desk.DeskStore.list;
import static stubs.desk.DeskStore.obj;
import static stubs.desk.PortalRoutes.copy;
import static stubs.desk.PortalRoutes.found;
import static stubs.desk.PortalRoutes.isEmpty;
import static stubs.desk.PortalRoutes.now;
import static stubs.desk.PortalRoutes.page;
import static stubs.desk.PortalRoutes.portal;
import static stubs.desk.PortalRoutes.signedIn;
import static stubs.desk.PortalRoutes.str;

/**
 * The Desk portal API's Ticket routes added for signed-in users (see {@link PortalRoutes} for the rest);
 * registered before PortalRoutes, so a route here answers in place of one there.
 */
final class TicketRoutes {
    private TicketRoutes() {
    }

    static void register(DeskServer s) {
        DeskStore st = s.store;
        // The signed-in user's own tickets (their email or contact id), by status type (open, onhold, closed),
        // department and account when given, newest first when no sortBy is given, paged by from (1-based) and limit.
        portal(s, "GET", "tickets", req -> {
            JsonObject user = signedIn(st, req);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : st.tickets.values()) {
                String status = str(t, t.has("statusType") ? "statusType" : "status");
                if ((user.get("emailId").getAsString().equals(str(t, "email")) || user.get("id").getAsString().equals(str(t, "contactId")))
                        && (isEmpty(req.query.get("status")) || req.query.get("status").equalsIgnoreCase(status.replace(" ", "")))
                        && matches(t, "departmentId", req.query.get("departmentId")) && matches(t, "accountId", req.query.get("accountId")))
                    mine.add(t);
            }
            if (isEmpty(req.query.get("sortBy"))) {
                Collections.reverse(mine); // of two made in the same millisecond, the later one first
                mine.sort(Comparator.comparing((JsonObject t) -> str(t, "createdTime")).reversed());
            }
            return list(page(mine, req));
        });
        // The accounts the signed-in user's contact belongs to (the user's "accounts"), by name prefix when given.
        portal(s, "GET", "accounts", req -> {
            JsonObject user = signedIn(st, req);
            List<JsonObject> accounts = new ArrayList<>();
            if (user.has("accounts"))
                for (JsonElement a : user.getAsJsonArray("accounts"))
                    if (isEmpty(req.query.get("startsWith")) || str(a.getAsJsonObject(), "accountName").toLowerCase()
                            .startsWith(req.query.get("startsWith").toLowerCase())) accounts.add(a.getAsJsonObject());
            return list(accounts);
        });
        // Threads and comments in the order they were written, each with its type.
        portal(s, "GET", "tickets/{id}/conversations", req -> {
            String id = found(st.tickets.get(req.param("id"))).get("id").getAsString();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : st.threads.get(id)) all.add(copy(t, "type", "thread"));
            for (JsonObject c : st.comments.get(id)) all.add(copy(c, "type", "comment", "createdTime", str(c, "commentedTime")));
            all.sort(Comparator.comparing(c -> str(c, "createdTime")));
            return list(all);
        });
        // A reply by the signed-in user: its summary is the content's text.
        portal(s, "POST", "tickets/{id}/threads", req -> {
            JsonObject user = signedIn(st, req);
            found(st.tickets.get(req.param("id")));
            JsonObject thread = copy(req.body, "id", st.nextId(), "direction", "in", "createdTime", now(),
                    "summary", String.valueOf(str(req.body, "content")).replaceAll("<[^>]*>", ""));
            thread.add("author", obj("id", str(user, "id"), "name", str(user, "name")));
            st.threads.get(req.param("id")).add(thread);
            return thread;
        });
        portal(s, "POST", "tickets/{id}/comments", req -> {
            JsonObject user = signedIn(st, req);
            found(st.tickets.get(req.param("id")));
            String now = now();
            JsonObject comment = copy(req.body, "id", st.nextId(), "commentedTime", now, "modifiedTime", now, "commenterId", str(user, "id"));
            comment.add("commenter", obj("id", str(user, "id"), "name", str(user, "name")));
            st.comments.get(req.param("id")).add(comment);
            return comment;
        });
    }

    private static boolean matches(JsonObject item, String field, String value) {
        return isEmpty(value) || value.equals(str(item, field));
    }
}
