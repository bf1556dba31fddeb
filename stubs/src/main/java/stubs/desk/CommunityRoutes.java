/*
 * Follower and voter sets live in two maps local to register, so they are not kept in the
 * DeskStore and start empty each time the routes are registered; categories and topics share the
 * one followers map, keyed by their ids. Follow and unFollow can repeat harmlessly for a user and
 * rewrite followersCount from the set's size, while a like calls PortalRoutes.vote on likeCount
 * only the first time that user id joins the topic's voters. New topics and comments take ids from
 * the store and a creator holding just the user's id and name; a comment also calls vote on
 * commentCount.
 */
package stubs.desk;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.desk.DeskStore.list;
import static stubs.desk.DeskStore.obj;
import static stubs.desk.PortalRoutes.copy;
import static stubs.desk.PortalRoutes.found;
import static stubs.desk.PortalRoutes.isEmpty;
import static stubs.desk.PortalRoutes.now;
import static stubs.desk.PortalRoutes.portal;
import static stubs.desk.PortalRoutes.signedIn;
import static stubs.desk.PortalRoutes.str;
import static stubs.desk.PortalRoutes.user;

/**
 * The Desk portal API's Community routes added for signed-in users (see {@link PortalRoutes} for the rest);
 * registered before PortalRoutes, so a route here answers in place of one there. A signed-in user posts topics
 * and replies, follows a category or topic and likes a topic once; each keeps its followers (and a topic its
 * voters) by user id, and a topic's answer says whether the asking user follows and has liked it.
 */
final class CommunityRoutes {
    private CommunityRoutes() {
    }

    static void register(DeskServer s) {
        DeskStore st = s.store;
        Map<String, Set<String>> followers = new HashMap<>();
        Map<String, Set<String>> voters = new HashMap<>();

        // A category as the asking user sees it: a signed-in user may post and reply in it, a guest may not.
        portal(s, "GET", "communityCategory/{id}", req -> {
            JsonObject category = st.category(found(st.communityCategories.get(req.param("id"))));
            category.add("permission", obj("topicPost", user(st, req) != null));
            return category;
        });
        portal(s, "GET", "communityTopics/{id}", req -> {
            JsonObject topic = found(st.topics.get(req.param("id")));
            PortalRoutes.vote(topic, "viewCount"); // each fetch of the topic counts as a view
            JsonObject user = user(st, req);
            String id = topic.get("id").getAsString();
            return copy(topic, "isFollowing", user != null && followers.getOrDefault(id, Set.of()).contains(str(user, "id")),
                    "isVoted", user != null && voters.getOrDefault(id, Set.of()).contains(str(user, "id")));
        });
        portal(s, "POST", "communityTopics", req -> {
            JsonObject user = signedIn(st, req);
            if (isEmpty(str(req.body, "subject")) || isEmpty(str(req.body, "content")))
                throw new DeskServer.Failure(422, "subject and content are required");
            if (!st.communityCategories.containsKey(str(req.body, "categoryId")))
                throw new DeskServer.Failure(422, "Unknown category " + str(req.body, "categoryId"));
            boolean draft = "true".equals(str(req.body, "isDraft"));
            JsonObject topic = copy(req.body, "id", st.nextId(), "status", draft ? "DRAFT" : "PUBLISHED",
                    "createdTime", now(), "likeCount", "0", "commentCount", "0", "followersCount", "0");
            topic.add("creator", creator(user));
            st.topics.put(topic.get("id").getAsString(), topic);
            st.topicComments.put(topic.get("id").getAsString(), new ArrayList<>());
            return topic;
        });
        portal(s, "GET", "communityMyDraftedTopics", req -> {
            String id = str(signedIn(st, req), "id");
            List<JsonObject> drafts = new ArrayList<>();
            for (JsonObject t : st.topics.values())
                if ("DRAFT".equals(str(t, "status")) && t.has("creator") && id.equals(str(t.getAsJsonObject("creator"), "id")))
                    drafts.add(t);
            return list(drafts);
        });
        portal(s, "POST", "communityCategory/{id}/follow", req -> follow(found(st.communityCategories.get(req.param("id"))), signedIn(st, req), followers, true));
        portal(s, "POST", "communityCategory/{id}/unFollow", req -> follow(found(st.communityCategories.get(req.param("id"))), signedIn(st, req), followers, false));
        portal(s, "POST", "communityTopics/{id}/follow", req -> follow(found(st.topics.get(req.param("id"))), signedIn(st, req), followers, true));
        portal(s, "POST", "communityTopics/{id}/unFollow", req -> follow(found(st.topics.get(req.param("id"))), signedIn(st, req), followers, false));
        portal(s, "POST", "communityTopics/{id}/like", req -> {
            JsonObject topic = found(st.topics.get(req.param("id")));
            if (voters.computeIfAbsent(topic.get("id").getAsString(), k -> new HashSet<>()).add(str(signedIn(st, req), "id")))
                PortalRoutes.vote(topic, "likeCount");
            return null;
        });
        // The topic's participants: its author, then each replier once, paged by from (1-based) and limit.
        portal(s, "GET", "communityTopics/{id}/participants", req -> {
            JsonObject topic = found(st.topics.get(req.param("id")));
            Map<String, JsonObject> users = new LinkedHashMap<>();
            if (topic.has("creator")) users.put(str(topic.getAsJsonObject("creator"), "id"), topic.getAsJsonObject("creator"));
            for (JsonObject c : st.topicComments.get(req.param("id")))
                if (c.has("creator")) users.putIfAbsent(str(c.getAsJsonObject("creator"), "id"), c.getAsJsonObject("creator"));
            List<JsonObject> all = new ArrayList<>(users.values());
            int from = Integer.parseInt(req.query.getOrDefault("from", "1")) - 1;
            int limit = Integer.parseInt(req.query.getOrDefault("limit", "25"));
            return list(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())));
        });
        portal(s, "POST", "communityTopics/{id}/comments", req -> {
            JsonObject user = signedIn(st, req);
            JsonObject topic = found(st.topics.get(req.param("id")));
            if (isEmpty(str(req.body, "content"))) throw new DeskServer.Failure(422, "content is required");
            JsonObject comment = copy(req.body, "id", st.nextId(), "status", "PUBLISHED", "createdTime", now());
            comment.add("creator", creator(user));
            st.topicComments.get(req.param("id")).add(comment);
            PortalRoutes.vote(topic, "commentCount");
            return comment;
        });
    }

    private static JsonObject creator(JsonObject user) {
        return obj("id", str(user, "id"), "name", str(user, "name"));
    }

    private static JsonObject follow(JsonObject topic, JsonObject user, Map<String, Set<String>> followers, boolean follow) {
        Set<String> ids = followers.computeIfAbsent(topic.get("id").getAsString(), k -> new HashSet<>());
        if (follow) ids.add(str(user, "id"));
        else ids.remove(str(user, "id"));
        topic.addProperty("followersCount", String.valueOf(ids.size()));
        return null;
    }
}
