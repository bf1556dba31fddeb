/*
 * Keeps every session, WMS message queue and uploaded file in static maps shared across the JVM,
 * keyed by ids from one counter with the prefixes s, v and f. Initiate must come first: it creates
 * the session, its queue and the first question, while conversation, chat, skip, transfer, rate
 * and attach need its sessionId or answer 403. These actions run under the session's lock; chat,
 * skip and attach record the visitor's turn, then advance the step so the next question is queued.
 * A poll waits up to pollMillis for one message, then drains the rest, and a runtime failure
 * answers 400 naming the exception class.
 */
package stubs.desk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the help desk's guided-conversation (live chat) server and its WMS push server.
 * REST under /api/v1/gc/: initiate, conversation, chat (send), skip, transfer (a ticket in the
 * Desk store), rate, attach, resources and files/&lt;id&gt;; every answer of the bot, and the visitor's uploaded
 * file, is pushed to the visitor's WMS id (/wms/connect, /wms/poll long-poll, /wms/send) as
 * {type: imTalk, appId, message}; the visitor is the guest that /wms/connect names, else "You".
 * The bot walks a fixed flow, each question's words as the first element of its layout: topic
 * buttons, an email field, a date and a time (each with a submit button), a file, then thanks with
 * an article link that the client offers the rating on.
 * DeskServer.start registers these routes with ChatRoutes.register(server, store).
 */
public final class ChatRoutes {
    private static final String PREFIX = "/api/v1/gc/";
    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<String, BlockingQueue<JsonObject>> QUEUES = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();
    /** How long a poll waits for a message. */
    public static volatile long pollMillis = 2000;

    private ChatRoutes() {
    }

    static final class Session {
        String id;
        String appId;
        String wmsId;
        /** The guest visitor's name and email (from /wms/connect), or null. */
        String name, email;
        int step;
        final List<JsonObject> chats = new ArrayList<>();
        final Map<String, String> ratings = new HashMap<>();
    }

    public static void register(HttpServer server, DeskStore store) {
        server.createContext(PREFIX, exchange -> handleChat(exchange, store));
        server.createContext("/wms/", ChatRoutes::handleWms);
    }

    public static Map<String, String> ratings(String sessionId) {
        Session session = SESSIONS.get(sessionId);
        return session == null ? new HashMap<String, String>() : session.ratings;
    }

    public static List<JsonObject> chats(String sessionId) {
        Session session = SESSIONS.get(sessionId);
        return session == null ? new ArrayList<JsonObject>() : session.chats;
    }

    private static void handleChat(HttpExchange exchange, DeskStore store) throws IOException {
        try {
            String action = exchange.getRequestURI().getPath().substring(PREFIX.length());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = read(exchange.getRequestBody());
            if (action.equals("initiate")) {
                send(exchange, 200, initiate(exchange, query));
                return;
            }
            if (action.equals("resources")) {
                send(exchange, 200, resources(query.get("type")));
                return;
            }
            if (action.startsWith("files/")) {
                byte[] file = FILES.get(action.substring("files/".length()));
                if (file == null) {
                    send(exchange, 404, "{\"message\":\"no file\",\"code\":\"404\"}");
                } else {
                    exchange.sendResponseHeaders(200, file.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(file);
                    }
                }
                return;
            }
            Session session = SESSIONS.get(String.valueOf(query.get("sessionId")));
            if (session == null) {
                send(exchange, 403, "{\"message\":\"session expired\",\"code\":\"403\"}");
                return;
            }
            synchronized (session) {
                switch (action) {
                    case "conversation":
                        JsonObject page = new JsonObject();
                        page.addProperty("isHasMore", false);
                        JsonArray data = new JsonArray();
                        session.chats.forEach(data::add);
                        page.add("data", data);
                        send(exchange, 200, page.toString());
                        return;
                    case "chat":
                        JsonObject sent = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                        String text = sent.has("message") ? sent.get("message").getAsString() : "";
                        send(exchange, 200, visitorChat(session, text, "GC_SELECTED").toString());
                        next(exchange, session, text);
                        return;
                    case "skip":
                        send(exchange, 200, visitorChat(session, "", "GC_SKIPPED").toString());
                        next(exchange, session, "");
                        return;
                    case "transfer":
                        JsonObject to = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                        JsonObject ticket = ticket(store, session, to.get("to").getAsString());
                        JsonObject info = chat(session, "Ticket #" + ticket.get("ticketNumber").getAsString() + " is submitted", "INFO", "out", bot());
                        send(exchange, 200, info.toString());
                        return;
                    case "rate":
                        JsonObject rating = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                        String rated = String.valueOf(query.get("messageId"));
                        session.ratings.put(rated, rating.get("rating").getAsString());
                        // The rated chat carries its rating as the REACTION meta (1 up, 0 down) the client reads back.
                        JsonObject reaction = new JsonObject();
                        reaction.addProperty("name", "REACTION");
                        reaction.addProperty("value", "up".equals(rating.get("rating").getAsString()) ? "1" : "0");
                        JsonArray reactions = new JsonArray();
                        reactions.add(reaction);
                        session.chats.stream().filter(c -> rated.equals(c.get("id").getAsString())).forEach(c -> c.add("meta", reactions));
                        send(exchange, 200, "{}");
                        return;
                    case "attach":
                        String id = "f" + IDS.incrementAndGet();
                        String[] part = filePart(exchange, body);
                        byte[] content = part[2].getBytes(StandardCharsets.ISO_8859_1);
                        FILES.put(id, content);
                        JsonObject attachment = attachment(exchange, id, part[0], content.length);
                        attachment.addProperty("type", part[1]);
                        JsonObject answer = new JsonObject();
                        JsonArray list = new JsonArray();
                        list.add(attachment);
                        answer.add("attachments", list);
                        send(exchange, 200, answer.toString());
                        JsonObject uploaded = chat(session, attachment.get("name").getAsString(), "ATTACHMENT", "in", visitor(session));
                        uploaded.add("attachment", attachment);
                        push(session, uploaded);
                        next(exchange, session, id);
                        return;
                    default:
                        send(exchange, 404, "{\"message\":\"unknown action\",\"code\":\"404\"}");
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"message\":\"" + e.getClass().getSimpleName() + "\",\"code\":\"400\"}");
        }
    }

    private static String initiate(HttpExchange exchange, Map<String, String> query) {
        Session session = SESSIONS.get(String.valueOf(query.get("sessionId")));
        if (session == null) {
            session = new Session();
            session.id = "s" + IDS.incrementAndGet();
            session.wmsId = "v" + IDS.incrementAndGet();
            session.appId = query.get("appId");
            SESSIONS.put(session.id, session);
            QUEUES.putIfAbsent(session.wmsId, new LinkedBlockingQueue<JsonObject>());
            synchronized (session) {
                next(exchange, session, "");
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", session.id);
        answer.addProperty("appId", session.appId);
        answer.addProperty("scopeId", "scope1");
        JsonObject user = new JsonObject();
        user.addProperty("type", "VISITOR");
        user.addProperty("wmsId", session.wmsId);
        answer.add("user", user);
        answer.add("data", new JsonArray());
        return answer.toString();
    }

    /** The bot's next question of the flow, pushed to the visitor. */
    private static void next(HttpExchange exchange, Session session, String answer) {
        JsonObject question;
        switch (session.step++) {
            case 0:
                question = ask(session, "Hi! What can we help you with?", element("b1", "BUTTON", "button", button("Billing", "billing")),
                        element("b2", "BUTTON", "button", button("Technical", "technical")));
                break;
            case 1:
                question = ask(session, "You chose " + answer + ". Your email address?", element("i1", "INPUT", "input", input("EMAIL")), submit("i2"), skip());
                break;
            case 2:
                question = ask(session, "Which day suits you?", element("d1", "INPUT", "input", input("DATE")), submit("d2"), skip());
                break;
            case 3:
                question = ask(session, "At what time?", element("t1", "INPUT", "input", input("TIME")), submit("t2"), skip());
                break;
            case 4:
                JsonObject file = input("FILE");
                file.addProperty("accept", "image/*,application/pdf");
                question = ask(session, "Please attach a screenshot.", element("a1", "INPUT", "input", file), skip());
                break;
            default:
                // A link to the Desk stand-in's article, which the chat window follows with its rating row.
                JsonObject link = new JsonObject();
                link.addProperty("text", "How to stake");
                link.addProperty("source", base(exchange) + "portal/api/kbArticles/310/locale/en?portalId=" + DeskStore.DESK_KEY);
                question = ask(session, "Thanks, we got it. This article may help:", element("u1", "URL", "url", link));
                break;
        }
        push(session, question);
    }

    /** A bot question: its words as a TEXT element (the chat window shows a layout's elements only), then the elements. */
    private static JsonObject ask(Session session, String text, JsonObject... elements) {
        JsonObject question = chat(session, text, "LAYOUT", "out", bot());
        JsonObject words = new JsonObject();
        words.addProperty("text", text);
        JsonObject[] all = new JsonObject[elements.length + 1];
        all[0] = element("q" + session.step, "TEXT", "text", words);
        System.arraycopy(elements, 0, all, 1, elements.length);
        question.add("layout", layout(all));
        return question;
    }

    /** The transfer's ticket in the Desk store: the visitor as its contact, the text sent (else the visitor's messages) as its description. */
    private static JsonObject ticket(DeskStore store, Session session, String text) {
        StringJoiner said = new StringJoiner("\n");
        if (!text.isEmpty()) said.add(text);
        else for (JsonObject chat : session.chats) {
            String message = chat.get("displayMessage").getAsString();
            if ("in".equals(chat.get("direction").getAsString()) && !message.isEmpty()) said.add(message);
        }
        String name = visitor(session).get("name").getAsString();
        JsonObject body = DeskStore.obj("subject", "Chat with " + name, "departmentId", DeskStore.DEPARTMENT_ID,
                "contactName", name, "email", session.email, "description", said.toString());
        synchronized (store) {
            return PortalRoutes.createTicket(store, body, DeskStore.obj("name", name));
        }
    }

    private static JsonObject visitorChat(Session session, String text, String meta) {
        JsonObject chat = chat(session, text, "TEXT", "in", visitor(session));
        JsonArray metas = new JsonArray();
        JsonObject selected = new JsonObject();
        selected.addProperty("name", meta);
        selected.addProperty("value", text);
        metas.add(selected);
        chat.add("meta", metas);
        return chat;
    }

    private static JsonObject chat(Session session, String text, String type, String direction, JsonObject actor) {
        JsonObject chat = new JsonObject();
        int index = session.chats.size() + 1;
        chat.addProperty("id", session.id + "_m" + index);
        chat.addProperty("index", index);
        chat.addProperty("displayMessage", text);
        chat.addProperty("type", type);
        chat.addProperty("direction", direction);
        chat.addProperty("status", "DELIVERED");
        chat.addProperty("createdTime", now());
        chat.add("actor", actor);
        session.chats.add(chat);
        return chat;
    }

    private static void push(Session session, JsonObject chat) {
        JsonObject payload = new JsonObject();
        payload.addProperty("type", "imTalk");
        payload.addProperty("appId", session.appId);
        payload.add("message", chat);
        QUEUES.computeIfAbsent(session.wmsId, k -> new LinkedBlockingQueue<JsonObject>()).add(payload);
    }

    private static JsonObject bot() {
        JsonObject actor = new JsonObject();
        actor.addProperty("id", "bot1");
        actor.addProperty("name", "Help Bot");
        actor.addProperty("type", "BOT");
        actor.addProperty("service", "DESK_GC_BOT");
        return actor;
    }

    private static JsonObject visitor(Session session) {
        JsonObject actor = new JsonObject();
        actor.addProperty("id", session.wmsId);
        actor.addProperty("name", session.name != null && !session.name.isEmpty() ? session.name : "You");
        actor.addProperty("email", session.email);
        actor.addProperty("type", "VISITOR");
        actor.addProperty("service", "DESK_GC_BOT");
        return actor;
    }

    private static JsonObject layout(JsonObject... elements) {
        JsonObject row = new JsonObject();
        row.addProperty("arrangement", "VERTICAL");
        JsonArray list = new JsonArray();
        for (JsonObject element : elements) {
            list.add(element);
        }
        row.add("elements", list);
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject layout = new JsonObject();
        layout.add("rows", rows);
        return layout;
    }

    private static JsonObject element(String id, String type, String key, JsonObject content) {
        JsonObject element = new JsonObject();
        element.addProperty("id", id);
        element.addProperty("type", type);
        element.add(key, content);
        return element;
    }

    private static JsonObject button(String text, String value) {
        JsonObject button = new JsonObject();
        button.addProperty("text", text);
        button.addProperty("value", value);
        button.addProperty("action", "REPLY");
        return button;
    }

    /** The button that sends what was typed or picked in the input before it. */
    private static JsonObject submit(String id) {
        JsonObject button = new JsonObject();
        button.addProperty("text", "Submit");
        button.addProperty("action", "SUBMIT");
        return element(id, "SUBMIT", "button", button);
    }

    private static JsonObject skip() {
        JsonObject button = new JsonObject();
        button.addProperty("text", "Skip");
        button.addProperty("value", "skip");
        button.addProperty("action", "SKIP");
        return element("skip", "BUTTON", "button", button);
    }

    private static JsonObject input(String type) {
        JsonObject input = new JsonObject();
        input.addProperty("type", type);
        input.add("labels", new JsonObject());
        return input;
    }

    private static JsonObject attachment(HttpExchange exchange, String id, String name, int size) {
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", id);
        attachment.addProperty("name", name);
        attachment.addProperty("type", "application/octet-stream");
        attachment.addProperty("size", String.valueOf(size));
        attachment.addProperty("createdTime", now());
        attachment.addProperty("url", base(exchange) + PREFIX.substring(1) + "files/" + id);
        return attachment;
    }

    /** This server's address, as the request reached it ("http://host:port/"). */
    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort() + "/";
    }

    /** The multipart body's file part: its file name, content type (octet-stream when it has none) and bytes (ISO-8859-1). */
    private static String[] filePart(HttpExchange exchange, byte[] body) {
        String boundary = "--" + exchange.getRequestHeaders().getFirst("Content-Type").replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        int name = raw.indexOf("filename=\"");
        int start = raw.indexOf("\r\n\r\n", name) + 4;
        String headers = raw.substring(raw.lastIndexOf(boundary, name), start);
        String type = headers.replaceFirst("(?is).*content-type:\\s*([^\r\n]+).*", "$1");
        return new String[]{raw.substring(name + 10, raw.indexOf('"', name + 10)),
                type.equals(headers) ? "application/octet-stream" : type.trim(), raw.substring(start, raw.indexOf("\r\n" + boundary, start))};
    }

    private static String resources(String type) {
        JsonObject answer = new JsonObject();
        answer.addProperty("version", 1);
        if ("timeZones".equals(type)) {
            JsonArray zones = new JsonArray();
            for (String zone : new String[]{"Asia/Kolkata", "Europe/London", "America/New_York"}) {
                zones.add(zone);
            }
            answer.add("timeZones", zones);
            return answer.toString();
        }
        JsonObject labels = new JsonObject();
        labels.addProperty("SKIP", "Skip");
        labels.addProperty("RESEND", "Resend");
        labels.addProperty("CHAT_WITH_US", "Chat with us");
        JsonObject gcBot = new JsonObject();
        gcBot.add("labels", labels);
        answer.add("deskGcBot", gcBot);
        JsonObject empty = new JsonObject();
        empty.add("labels", new JsonObject());
        answer.add("deskZiaBot", empty);
        answer.add("imtalk", empty);
        return answer.toString();
    }

    private static void handleWms(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String wmsId = String.valueOf(query.get("wmsid"));
        read(exchange.getRequestBody());
        BlockingQueue<JsonObject> queue = QUEUES.computeIfAbsent(wmsId, k -> new LinkedBlockingQueue<JsonObject>());
        if (path.equals("/wms/connect")) {
            for (Session session : SESSIONS.values()) {
                if (wmsId.equals(session.wmsId)) {
                    session.name = query.get("name");
                    session.email = query.get("email");
                }
            }
            send(exchange, 200, "{\"wmsid\":\"" + wmsId + "\"}");
        } else if (path.equals("/wms/poll")) {
            JsonArray messages = new JsonArray();
            try {
                JsonObject first = queue.poll(pollMillis, TimeUnit.MILLISECONDS);
                if (first != null) {
                    messages.add(first);
                    JsonObject more;
                    while ((more = queue.poll()) != null) {
                        messages.add(more);
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            send(exchange, 200, messages.toString());
        } else if (path.equals("/wms/send")) {
            send(exchange, 200, "{\"result\":\"ok\"}");
        } else {
            send(exchange, 404, "{}");
        }
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
