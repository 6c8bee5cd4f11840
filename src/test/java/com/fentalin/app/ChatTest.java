package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.fentalin.lg.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ChatAgentFragment;

/** Support chat: the help menu's chat row, a message sent and its reply streamed from a local server. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String CHAT_PATH = "/api/agents/YOUR_CHATBOT_ID/chat";

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private final CountDownLatch release = new CountDownLatch(1);
    private volatile int status = 200;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("chatbase.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        // The reply spinner animates endlessly; frames then run only as the clock advances.
        ShadowChoreographer.setPaused(true);
        activity = (AppCompatActivity) AppHost.launch(true);
        click(activity.findViewById(R.id.secondary_button));
        click(activity.findViewById(R.id.chatAgentButton));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChatAgentFragment);
    }

    @After
    public void tearDown() {
        release.countDown();
        // Leaving the chat disposes its composition; the frame Compose's shared dispatcher still
        // awaits then runs here, not in a later test whose looper starts empty.
        activity.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        server.stop(0);
        System.clearProperty("chatbase.base.url");
    }

    @Test
    public void sentMessageStreamsReplyIntoList() throws Exception {
        assertTrue(texts().contains(activity.getString(R.string.chat_welcome_message)));
        send("Where is my TV?");
        // The first chunk shows while the server still holds the rest of the reply.
        await(texts -> texts.contains("Hel"));
        release.countDown();
        await(texts -> texts.contains("Hello there"));
        List<String> texts = texts();
        assertTrue(texts.contains("Where is my TV?"));
        assertEquals(1, requests.size());
        JSONObject body = new JSONObject(requests.get(0));
        assertEquals("Where is my TV?", body.getString("message"));
        assertTrue(body.getBoolean("stream"));
    }

    @Test
    public void errorResponseShowsErrorBubble() throws Exception {
        status = 500;
        send("Hi");
        await(texts -> texts.contains(activity.getString(R.string.chat_error_generic)));
        assertTrue(texts().contains("Hi"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body = readAll(exchange.getRequestBody());
            if (!"POST".equals(exchange.getRequestMethod()) || !CHAT_PATH.equals(exchange.getRequestURI().getPath())) {
                answer(exchange, 404, "{\"error\":{\"code\":\"NOT_FOUND\",\"message\":\"no such path\"}}");
                return;
            }
            synchronized (requests) {
                requests.add(body);
            }
            if (status != 200) {
                answer(exchange, status, "{\"error\":{\"code\":\"SERVER_ERROR\",\"message\":\"boom\"}}");
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            event(out, "{\"type\":\"start\",\"conversationId\":\"c1\",\"messageId\":\"m1\"}");
            event(out, "{\"type\":\"text-delta\",\"delta\":\"Hel\"}");
            release.await(20, TimeUnit.SECONDS);
            event(out, "{\"type\":\"text-delta\",\"delta\":\"lo there\"}");
            event(out, "{\"type\":\"finish\",\"response\":{\"id\":\"m1\",\"role\":\"assistant\",\"parts\":"
                    + "[{\"type\":\"text\",\"text\":\"Hello there\"}],\"metadata\":{\"conversationId\":\"c1\",\"finishReason\":\"stop\"}}}");
            out.close();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }

    private static void event(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString("UTF-8");
    }

    /** Types into the chat's text field and presses the send button (the row's last clickable). */
    @SuppressWarnings("unchecked")
    private void send(String text) {
        List<SemanticsNode> nodes = nodes();
        SemanticsNode field = null;
        SemanticsNode button = null;
        for (SemanticsNode node : nodes) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                field = node;
            } else if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                button = node;
            }
        }
        assertNotNull("text field", field);
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) field.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                .getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        idle();
        assertNotNull("send button", button);
        for (SemanticsNode node : nodes()) {
            if (node.getId() == button.getId()) {
                ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
                        .getAction().invoke();
            }
        }
        idle();
    }

    private void await(Predicate<List<String>> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.test(texts())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("texts on screen: " + texts());
            }
            Thread.sleep(50);
            idle();
        }
    }

    /** The texts the chat screen shows (the bubbles' texts). */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    texts.add(text.getText());
                }
            }
        }
        return texts;
    }

    private List<SemanticsNode> nodes() {
        ViewRootForTest root = findRoot(activity.getWindow().getDecorView());
        assertNotNull("compose root", root);
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        return nodes;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static ViewRootForTest findRoot(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest root = findRoot(group.getChildAt(i));
                if (root != null) {
                    return root;
                }
            }
        }
        return null;
    }

    private void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Runs due tasks and frames, then Compose's measure pass (lazy list items) as its ui-test does. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewRootForTest root = activity == null ? null : findRoot(activity.getWindow().getDecorView());
        if (root != null) {
            root.measureAndLayoutForTest();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
