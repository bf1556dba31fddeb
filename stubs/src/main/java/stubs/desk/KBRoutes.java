package stubs.desk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.desk.DeskStore.list;
import static stubs.desk.DeskStore.obj;
import static stubs.desk.PortalRoutes.found;
import static stubs.desk.PortalRoutes.isEmpty;
import static stubs.desk.PortalRoutes.now;
import static stubs.desk.PortalRoutes.page;
import static stubs.desk.PortalRoutes.portal;
import static stubs.desk.PortalRoutes.str;
import static stubs.desk.PortalRoutes.user;

/**
 * The Desk portal API's KB routes added for signed-in users (see {@link PortalRoutes} for the rest);
 * registered before PortalRoutes, so a route here answers in place of one there.
 */
final class KBRoutes {
    private KBRoutes() {
    }

    static void register(DeskServer s) {
        DeskStore st = s.store;
        // A reader's feedback on an article in one of its locales, kept on the article ("feedbacks"): it needs its
        // text; a signed-in user's is theirs, a guest's email (optional) must be an address.
        portal(s, "POST", "kbArticles/{id}/locale/{locale}/feedbacks", req -> {
            JsonObject article = found(st.articles.get(req.param("id")));
            if (!req.param("locale").equals(str(article, "locale"))) throw new DeskServer.Failure(404, "No such locale");
            if (isEmpty(str(req.body, "feedback")) || str(req.body, "feedback").trim().isEmpty())
                throw new DeskServer.Failure(422, "feedback is required");
            JsonObject by = user(st, req);
            String email = by != null ? str(by, "emailId") : str(req.body, "email");
            if (by == null && !isEmpty(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                throw new DeskServer.Failure(422, "Invalid email");
            JsonArray feedbacks = article.has("feedbacks") ? article.getAsJsonArray("feedbacks") : new JsonArray();
            feedbacks.add(obj("id", st.nextId(), "feedback", str(req.body, "feedback"),
                    "email", email, "userId", by != null ? str(by, "id") : null, "createdTime", now()));
            article.add("feedbacks", feedbacks);
            return null;
        });
        // An article's related articles: the other articles of its category, paged by from (1-based) and limit.
        portal(s, "GET", "kbArticles/{id}/locale/{locale}/relatedArticles", req -> {
            JsonObject article = found(st.articles.get(req.param("id")));
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject a : st.articles.values())
                if (a != article && str(article, "categoryId").equals(str(a, "categoryId"))) related.add(a);
            return list(page(related, req));
        });
    }
}
