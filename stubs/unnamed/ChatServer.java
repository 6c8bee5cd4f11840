// Stand-in for the chat service behind the support chat (an AI agent service, not rebuilt): a loopback HTTP server that keeps conversations and their messages and streams a plain reply built from the user's message.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Under BASE/agents/{agent}:
 * POST /chat with {"message"|"toolResults", "conversationId"?} streams the reply as server-sent
 * events: "start" (conversation and message ids), a "text-delta" per word, then "finish" with the
 * whole response. A message that asks for logs is answered with a send_user_logs tool call.
 * GET /conversations/{id} gives the conversation with its messages. Errors are
 * {"error": {"code", "message"}}. Point the app at it with -Dchatbase.base.url=URL (see url()).
 * Run alone: java -cp CLASSES:LIBRARIES unnamed.ChatServer [port]
 */
public final class ChatServer {
    public static final String BASE = "/api/v2";
    public static final String LOG_TOOL = "send_user_logs";

    public final HttpServer server;
    /** Pause between two streamed words. */
    private final long pauseMillis;
    /**
     * Conversations are kept only in this process's memory and are gone once the server stops,
     * whereas the hosted service keeps them.
     */
    private final Map<String, Conversation> conversations = Collections.synchronizedMap(new LinkedHashMap<>());

    /** One stored conversation; messages are kept as the JSON the client reads. */
    public static final class Conversation {
        public final String agent;
        public final String id;
        public final long createdAt;
        public long updatedAt;
        public final List<JsonObject> messages = new ArrayList<>();

        Conversation(String agent, String id) {
            this.agent = agent;
            this.id = id;
            this.createdAt = System.currentTimeMillis();
            this.updatedAt = this.createdAt;
        }
    }

    private ChatServer(HttpServer server, long pauseMillis) {
        this.server = server;
        this.pauseMillis = pauseMillis;
    }

    /** Port 0 takes any free port. */
    public static ChatServer start(int port, long pauseMillis) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ChatServer chatServer = new ChatServer(server, pauseMillis);
        server.createContext(BASE + "/agents/", chatServer::handle);
        server.start();
        return chatServer;
    }

    public String url() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + BASE;
    }

    public void stop() {
        this.server.stop(0);
    }

    /** The stored conversations, oldest first. */
    public List<Conversation> conversations() {
        synchronized (this.conversations) {
            return new ArrayList<>(this.conversations.values());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // agent, then "chat" or "conversations", {id}
            String[] path = exchange.getRequestURI().getPath().substring((BASE + "/agents/").length()).split("/");
            // No request header is read, so no API key is checked here, whereas the hosted service
            // refuses requests without one.
            String method = exchange.getRequestMethod();
            if (path.length == 2 && path[1].equals("chat") && method.equals("POST")) {
                chat(exchange, path[0], readAll(exchange.getRequestBody()));
            } else if (path.length == 3 && path[1].equals("conversations") && method.equals("GET")) {
                Conversation conversation = find(path[0], path[2]);
                if (conversation == null) {
                    error(exchange, 404, "NOT_FOUND", "no conversation " + path[2]);
                } else {
                    answer(exchange, 200, "application/json", toJson(conversation).toString());
                }
            } else {
                error(exchange, 404, "NOT_FOUND", "no endpoint " + method + " " + exchange.getRequestURI().getPath());
            }
        } finally {
            exchange.close();
        }
    }

    private Conversation find(String agent, String id) {
        Conversation conversation = this.conversations.get(id);
        return conversation != null && conversation.agent.equals(agent) ? conversation : null;
    }

    private void chat(HttpExchange exchange, String agent, String body) throws IOException {
        JsonObject request;
        try {
            request = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(body));
        } catch (RuntimeException e) {
            error(exchange, 400, "INVALID_REQUEST", "body is not a JSON object");
            return;
        }
        String message = text(request, "message");
        JsonElement toolResults = request.get("toolResults");
        if (message == null && !(toolResults instanceof JsonArray)) {
            error(exchange, 400, "INVALID_REQUEST", "message or toolResults is required");
            return;
        }
        String conversationId = text(request, "conversationId");
        Conversation conversation;
        if (conversationId == null) {
            conversation = new Conversation(agent, UUID.randomUUID().toString());
            this.conversations.put(conversation.id, conversation);
        } else {
            conversation = find(agent, conversationId);
            if (conversation == null) {
                error(exchange, 404, "NOT_FOUND", "no conversation " + conversationId);
                return;
            }
        }
        // The user's message, or the tool results, are stored before the reply.
        JsonObject asked;
        String reply;
        boolean askForLogs = false;
        if (message != null) {
            asked = message("user", Collections.singletonList(textPart(message)));
            if (message.startsWith("[App log upload")) {
                reply = "Thank you, your logs arrived (" + message.length() + " characters).";
            } else if (message.toLowerCase(Locale.ROOT).contains("log")) {
                reply = "I will ask the app for its logs.";
                askForLogs = true;
            } else {
                reply = "You wrote: " + message;
            }
        } else {
            List<JsonElement> results = new ArrayList<>();
            StringBuilder statuses = new StringBuilder();
            for (JsonElement element : (JsonArray) toolResults) {
                JsonObject result = JsonElementKt.getJsonObject(element);
                JsonElement output = result.get("output");
                String toolName = toolName(conversation, text(result, "toolCallId"));
                results.add(part("tool-result", "toolCallId", result.get("toolCallId"), "toolName", string(toolName),
                        "output", output == null ? string(null) : output));
                String status = output instanceof JsonObject ? text((JsonObject) output, "status") : null;
                statuses.append(statuses.length() == 0 ? "" : ", ").append(toolName).append(": ").append(status);
            }
            asked = message("assistant", results);
            reply = "Tool results received (" + statuses + ").";
        }
        synchronized (conversation) {
            conversation.messages.add(asked);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        String messageId = UUID.randomUUID().toString();
        event(out, object("type", string("start"), "conversationId", string(conversation.id), "messageId", string(messageId)));
        String[] words = reply.split("(?<= )");
        for (String word : words) {
            pause();
            event(out, object("type", string("text-delta"), "delta", string(word)));
        }
        List<JsonElement> parts = new ArrayList<>(Collections.singletonList(textPart(reply)));
        if (askForLogs) {
            parts.add(part("tool-call", "toolCallId", string(UUID.randomUUID().toString()), "toolName", string(LOG_TOOL),
                    "input", new JsonObject(Collections.emptyMap())));
        }
        JsonObject answer = message("assistant", parts);
        synchronized (conversation) {
            conversation.messages.add(answer);
            conversation.updatedAt = System.currentTimeMillis();
        }
        JsonObject metadata = object("conversationId", string(conversation.id), "userMessageId", asked.get("id"),
                "finishReason", string(askForLogs ? "tool-calls" : "stop"));
        event(out, object("type", string("finish"), "response", object("id", string(messageId), "role", string("assistant"),
                "parts", new JsonArray(parts), "metadata", metadata)));
        out.close();
    }

    /** The name of the tool that the conversation's call toolCallId asked for. */
    private static String toolName(Conversation conversation, String toolCallId) {
        synchronized (conversation) {
            for (JsonObject message : conversation.messages) {
                for (JsonElement part : JsonElementKt.getJsonArray(message.get("parts"))) {
                    JsonObject fields = JsonElementKt.getJsonObject(part);
                    if ("tool-call".equals(text(fields, "type")) && String.valueOf(toolCallId).equals(text(fields, "toolCallId"))) {
                        return text(fields, "toolName");
                    }
                }
            }
        }
        return "unknown";
    }

    private void pause() {
        try {
            Thread.sleep(this.pauseMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static JsonObject toJson(Conversation conversation) {
        synchronized (conversation) {
            return object("id", string(conversation.id), "createdAt", JsonElementKt.JsonPrimitive(conversation.createdAt),
                    "updatedAt", JsonElementKt.JsonPrimitive(conversation.updatedAt), "status", string("ongoing"),
                    "messages", new JsonArray(new ArrayList<>(conversation.messages)));
        }
    }

    private static JsonObject message(String role, List<JsonElement> parts) {
        return object("id", string(UUID.randomUUID().toString()), "role", string(role), "parts", new JsonArray(parts),
                "createdAt", JsonElementKt.JsonPrimitive(System.currentTimeMillis()));
    }

    private static JsonObject textPart(String text) {
        return part("text", "text", string(text));
    }

    private static JsonObject part(String type, Object... fields) {
        Object[] all = Arrays.copyOf(new Object[] {"type", string(type)}, fields.length + 2);
        System.arraycopy(fields, 0, all, 2, fields.length);
        return object(all);
    }

    /** Alternating keys and JSON values. */
    private static JsonObject object(Object... fields) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            map.put((String) fields[i], (JsonElement) fields[i + 1]);
        }
        return new JsonObject(map);
    }

    private static JsonElement string(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value instanceof JsonArray || value instanceof JsonObject || value == null
                ? null : JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(value));
    }

    private static void event(OutputStream out, JsonObject data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static void error(HttpExchange exchange, int code, String errorCode, String message) throws IOException {
        answer(exchange, code, "application/json",
                object("error", object("code", string(errorCode), "message", string(message))).toString());
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        ChatServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, 50);
        System.out.println("chat stand-in at " + server.url());
        System.out.println("start the app with -Dchatbase.base.url=" + server.url());
        Thread.currentThread().join();
    }
}
