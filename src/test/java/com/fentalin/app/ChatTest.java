/*
 * Robolectric tests drive the support chat screen end to end against a local ChatServer. setUp
 * starts the server, points the app at it through a system property, launches the app and opens
 * the chat from the help menu. Each test types and sends messages through Compose semantics
 * actions, then polls either the screen's texts or the server's recorded conversations until a
 * condition holds, advancing the paused main looper between checks. The conversation id saved in
 * the "chat_agent" preferences ties the screen to the server, and the tests check that it is set,
 * cleared or replaced. tearDown leaves the chat and idles before stopping the server.
 */
package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ChatAgentFragment;
import unnamed.ChatServer;

/** Support chat: the help menu's chat row over the chat service's loopback stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The complete reply the server streams for "Where is my TV?"; any other text starting with
     * "You " is a reply still arriving.
     */
    private static final String REPLY = "You wrote: Where is my TV?";

    /**
     * A new server per test; its recorded conversations are what the assertions compare with the
     * screen and the saved id.
     */
    private ChatServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // Words stream 300 ms apart, so a part of the reply shows before the rest.
        server = ChatServer.start(0, 300);
        // Set before the app launches so the chat talks to this server; tearDown clears it so it
        // does not carry into other tests.
        System.setProperty("chatbase.base.url", server.url());
        // The reply spinner animates endlessly; frames then run only as the clock advances.
        ShadowChoreographer.setPaused(true);
        activity = (AppCompatActivity) AppHost.launch(true);
        // Every test begins on the chat screen, showing only the welcome message.
        openChat();
    }

    @After
    public void tearDown() {
        // Leaving the chat disposes its composition; the frame Compose's shared dispatcher still
        // awaits then runs here, not in a later test whose looper starts empty.
        activity.getSupportFragmentManager().popBackStackImmediate();
        // 500 ms of looper time lets that pending frame and other queued work finish before the
        // server is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        server.stop();
        System.clearProperty("chatbase.base.url");
    }

    @Test
    public void sentMessageStreamsReplyIntoList() throws Exception {
        assertTrue(texts().contains(activity.getString(R.string.chat_welcome_message)));
        send("Where is my TV?");
        // The 300 ms word gap makes a partial reply visible: a text starting with "You " that is
        // not yet the full REPLY.
        await(texts -> texts.stream().anyMatch(text -> text.startsWith("You ") && !text.equals(REPLY)));
        assertTrue(texts().contains("Where is my TV?"));
        await(texts -> texts.contains(REPLY));
        // One conversation holds the user's message and the reply, and its id is the one saved in
        // the preferences.
        ChatServer.Conversation conversation = server.conversations().get(0);
        assertEquals(2, conversation.messages.size());
        assertEquals(conversation.id, prefs().getString("chat_conversation_id", null));
    }

    @Test
    public void newConversationStartsEmptyAndReopenedChatLoadsHistoryBehindNotice() throws Exception {
        send("Hello");
        await(texts -> texts.contains("You wrote: Hello"));
        // The chat root's first clickable starts a new conversation: the list drops back to the
        // welcome message alone and the saved id is cleared.
        click(clickables(root()).get(0));
        assertEquals(List.of(activity.getString(R.string.chat_welcome_message)), texts());
        assertNull(prefs().getString("chat_conversation_id", null));
        send("Again");
        await(texts -> texts.contains("You wrote: Again"));
        // "Again" went into a second server conversation, not the first one.
        assertEquals(2, server.conversations().size());

        // Leaving and reopening the chat loads the saved second conversation.
        activity.getSupportFragmentManager().popBackStackImmediate();
        openChat();
        // The restored conversation's notice dialog shows until its OK is pressed.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        await(texts -> texts.contains("You wrote: Again"));
        // The restored list shows only that conversation's history, without the welcome message.
        assertEquals(List.of("Again", "You wrote: Again"), texts());
        // The notice has its own window and compose root, so its buttons are searched from its
        // decor view; OK is taken as the last clickable.
        List<SemanticsNode> buttons = clickables(findRoot(notice.getWindow().getDecorView()));
        click(buttons.get(buttons.size() - 1));
        assertFalse(notice.isShowing());
    }

    @Test
    public void unknownSavedConversationStartsFresh() throws Exception {
        // An id for which the server has no conversation; commit writes it synchronously before
        // the chat reopens.
        prefs().edit().putString("chat_conversation_id", "gone").commit();
        activity.getSupportFragmentManager().popBackStackImmediate();
        openChat();
        // The chat drops the unknown id once the server reports no such conversation.
        awaitTrue(() -> prefs().getString("chat_conversation_id", null) == null);
        assertEquals(List.of(activity.getString(R.string.chat_welcome_message)), texts());
        // The next message starts a new conversation.
        send("Hi");
        await(texts -> texts.contains("You wrote: Hi"));
        assertEquals(server.conversations().get(0).id, prefs().getString("chat_conversation_id", null));
    }

    @Test
    public void failedRequestShowsErrorBubble() throws Exception {
        // With the server stopped the send request fails.
        server.stop();
        send("Hi");
        await(texts -> texts.contains(activity.getString(R.string.chat_error_generic)));
        // The user's own message stays in the list next to the error bubble.
        assertTrue(texts().contains("Hi"));
    }

    @Test
    public void logRequestUploadsLogsAsNextMessage() throws Exception {
        send("Please look at my logs");
        await(texts -> texts.stream().anyMatch(text -> text.endsWith("(send_user_logs: sending_started).")));
        // The upload is a message of its own, after the round that asked for it.
        awaitTrue(() -> server.conversations().get(0).messages.size() == 6);
        // Index 4 of the six messages is the upload; toString gives the text the contains checks
        // search.
        String upload = server.conversations().get(0).messages.get(4).toString();
        // It carries what the app logged in this run, here opening the chat from the help menu.
        assertTrue(upload, upload.contains("[App log upload") && upload.contains("HelpMenuFragment: chat agent requested"));

        activity.getSupportFragmentManager().popBackStackImmediate();
        openChat();
        await(texts -> texts.contains("Please look at my logs"));
        // Reloaded history shows the user's request, but the upload message is not shown as a
        // bubble.
        assertTrue(texts().stream().noneMatch(text -> text.contains("[App log upload")));
    }

    /**
     * Home toolbar's help button, then the help menu's chat row; the assertion fails at once if
     * the container does not then hold the chat fragment.
     */
    private void openChat() {
        click(activity.findViewById(R.id.secondary_button));
        click(activity.findViewById(R.id.chatAgentButton));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChatAgentFragment);
    }

    /**
     * The chat's own preferences, where the conversation id is kept under "chat_conversation_id".
     */
    private SharedPreferences prefs() {
        return activity.getSharedPreferences("chat_agent", Context.MODE_PRIVATE);
    }

    /** Types into the chat's text field and presses the send button (the row's last clickable). */
    @SuppressWarnings("unchecked")
    private void send(String text) {
        // The text field is the first node in tree order with a SetText action; invoking that
        // action replaces the field's text as typing would.
        SemanticsNode field = nodes(root()).stream()
                .filter(node -> node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())).findFirst().get();
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) field.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                .getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        // Idling lets the new text recompose before the buttons are collected for the send click.
        idle();
        List<SemanticsNode> buttons = clickables(root());
        click(buttons.get(buttons.size() - 1));
    }

    /**
     * Polls texts() until the predicate holds, with the same deadline as awaitTrue.
     */
    private void await(Predicate<List<String>> condition) throws InterruptedException {
        awaitTrue(() -> condition.test(texts()));
    }

    private void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        // A 20 s wall-clock deadline; each round sleeps 50 ms so server threads progress, then
        // idles so their results reach the screen. On timeout the error lists the current texts.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("texts on screen: " + texts());
            }
            Thread.sleep(50);
            idle();
        }
    }

    /** The texts the chat screen shows: the bubbles' texts, without the input's hint. */
    private List<String> texts() {
        // Nodes come in pre-order, so the list follows the chat's top-to-bottom order that List.of
        // comparisons rely on; one node's Text may hold several strings.
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes(root())) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    texts.add(text.getText());
                }
            }
        }
        // remove drops only the first occurrence, the input's hint, so a bubble with the same
        // words would still be listed.
        texts.remove(activity.getString(R.string.chat_input_hint));
        return texts;
    }

    private ViewRootForTest root() {
        // The first compose root in a depth-first search of the activity's views; the assertion
        // gives a clear failure if none exists yet.
        ViewRootForTest root = findRoot(activity.getWindow().getDecorView());
        assertNotNull("compose root", root);
        return root;
    }

    private static List<SemanticsNode> nodes(ViewRootForTest root) {
        List<SemanticsNode> nodes = new ArrayList<>();
        // The unmerged tree keeps each text and action on its own node instead of merging them
        // into parents.
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        return nodes;
    }

    private static List<SemanticsNode> clickables(ViewRootForTest root) {
        List<SemanticsNode> nodes = nodes(root);
        // Keeps nodes with an OnClick action in pre-order; callers pick by position, first for a
        // new conversation, last for send or OK.
        nodes.removeIf(node -> !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()));
        return nodes;
    }

    @SuppressWarnings("unchecked")
    private void click(SemanticsNode node) {
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        idle();
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        // Pre-order: a node is added before its children.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static ViewRootForTest findRoot(View view) {
        // Depth-first; returns the first compose root found, or null when the subtree has none.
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
        // A missing view id fails here with an assertion instead of a NullPointerException.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Runs due tasks and frames, then Compose's measure pass (lazy list items) as its ui-test does. */
    private void idle() {
        // With the Choreographer paused, frames run only as this 100 ms of looper time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // No activity or compose root yet, as before the chat opens, skips the measure pass.
        ViewRootForTest root = activity == null ? null : findRoot(activity.getWindow().getDecorView());
        if (root != null) {
            // Measuring runs the lazy list's item composition, and the second idle runs the work
            // it scheduled.
            root.measureAndLayoutForTest();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
