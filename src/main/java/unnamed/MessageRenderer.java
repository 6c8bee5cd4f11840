/*
 * Draws a chat screen and its message bubbles with Jetpack Compose. conversationContent reads the
 * view model's sending and loading flows and its messages list, keeps the typed text in saveable
 * state, and lays out a column with a lazy message list above a row holding a new-conversation
 * button, the text field and a send button. messageBubble draws one message; its text passes
 * through boldPattern, then appendMarkdownLinks, then appendAutoLinks, so bold spans are found
 * first, markdown links in each piece next and bare URLs last. Both functions rely on restart
 * groups, remembered slots and explicit layout nodes, so the order of remember and node calls must
 * stay the same on every pass.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;

import com.fentalin.lg.R;

import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public abstract class MessageRenderer {
    // **bold** text
    public static final Regex boldPattern = new Regex("\\*\\*(.+?)\\*\\*");
    // [label](url) links
    public static final Regex linkPattern = new Regex("\\[([^\\]]+)]\\(([^)\\s]+)\\)");
    // bare web and store links
    public static final Regex urlPattern = new Regex("(?:https?|market)://[^\\s\\])>,]+");

    public static final void conversationContent(ChatAgentViewModel viewModel, Composer responseContext, int changedFlags) {
        Composer composer = responseContext;
        composer.startRestartGroup(1243514276);
        // Bits 0 and 1 describe viewModel: 4 when it changed, 2 when not. The body runs unless
        // those bits equal 2 and the composer allows skipping. Example: unchanged gives 2 & 3 = 2,
        // so the screen is skipped; changed gives 4 & 3 = 0, so it recomposes.
        int flags = changedFlags | (composer.changedInstance(viewModel) ? 4 : 2);
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            // The same list state drives the LazyColumn and keys the effect block below.
            LazyListState listState = DefaultConfig.loadConfig(composer);
            Object[] saveKeys = new Object[0];
            // rememberedValue and updateRememberedValue read and write the next slot of the
            // composition, so the initializer is built once and reused on later passes;
            // rememberSaveable then keeps the typed text across activity recreation.
            Object initialText = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (initialText == empty) {
                initialText = new CompositionLocalDefaults(5);
                composer.updateRememberedValue(initialText);
            }
            MutableState inputText = RememberSaveableKt.<MutableState<String>>rememberSaveable(saveKeys, (Saver<MutableState<String>, ?>) null, null, (Function0<MutableState<String>>) initialText, composer, 0, 6);
            State sending = SnapshotStateKt.collectAsState(viewModel.sending, null, composer, 0, 1);
            // Read as state so that a change of loading recomposes the screen.
            SnapshotStateKt.collectAsState(viewModel.loading, null, composer, 0, 1);
            SnapshotStateList messages = viewModel.messages;
            // While sending reads true, a dialog with the notice title and text is shown;
            // dismissing it calls the view model's dismissDevLogNotice through a remembered method
            // reference that is rebuilt only when the view model instance changes. Each branch
            // opens a replace group with its own key and both share the endReplaceGroup after
            // them.
            if ((Boolean) sending.getValue()) {
                composer.startReplaceGroup(1441084667);
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object dismiss = composer.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    MethodReference reference = new MethodReference(0, viewModel, ChatAgentViewModel.class, "dismissDevLogNotice", "dismissDevLogNotice()V", 0, 1);
                    composer.updateRememberedValue(reference);
                    dismiss = reference;
                }
            ComposeBridge.alertDialog((Function0) (KFunction) dismiss, ComposableLambdaKt.rememberComposableLambda(1861320567, true, new ConversationBlock(viewModel, 2, (byte) 0), composer, 54),
                        ChatComposables.noticeTitle, ChatComposables.noticeText, composer);
            } else {
                composer.startReplaceGroup(1434466942);
            }
            composer.endReplaceGroup();
            // The effect restarts whenever the message count or the last message's text changes,
            // for example when a message is added or the last one is replaced; with an empty list
            // lastText is null. Its block is rebuilt when the view model or list state changes.
            Integer messageCount = messages.size();
            ChatMessage lastMessage = (ChatMessage) CollectionsKt.lastOrNull(messages);
            String lastText = lastMessage != null ? lastMessage.text : null;
            boolean scrollChanged = composer.changedInstance(viewModel) | composer.changed(listState);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new SuspendBlock(viewModel, listState, null, 14);
                composer.updateRememberedValue(scrollEffect);
            }
            EffectsKt.LaunchedEffect(messageCount, lastText, (Function2) scrollEffect, composer, 0);
            // The column fills the screen, paints the main background and takes IME padding, so
            // the input row stays above the soft keyboard.
            Modifier background = ComposeBridge.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorResources_androidKt.colorResource(R.color.airbeam_main_bg, composer, 0), RectangleShapeKt.getRectangleShape());
            Modifier columnModifier = WindowInsetsPadding_androidKt.imePadding(background);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = CompositionKeys.currentKeyHash(composer);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            NodeConstructor constructor = UiNodeOps.constructor;
            // Layout-node sequence: create the node on first insertion or reuse it otherwise, then
            // set measure policy, composition locals, the key hash (only when inserting or when it
            // differs from the remembered one) and the modifier. The node stays open until its
            // endNode, so the list and row below become its children.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater setLocalMap = UiNodeOps.setLocalMap;
            NodeUpdates.set(composer, setLocalMap, columnLocals);
            NodeUpdater setKeyHash = UiNodeOps.setKeyHash;
            if (composer.getInserting() || !Comparisons.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Strings2.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater setModifier = UiNodeOps.setModifier;
            NodeUpdates.set(composer, setModifier, columnMaterialized);
            Modifier.Companion modifierBase = Modifier.Companion;
            // Weight 1 with fill true gives the list all height left after the input row; it also
            // gets padding 16 and 0, content padding from paddingValues(0, 8) and 8 between items.
            Modifier listModifier = ComposeBridge.padding(SizeKt.fillMaxWidth(modifierBase, 1.0F).then(ColumnScopeInstance.INSTANCE.weight(modifierBase, 1.0F, true)), 16.0F, 0.0F);
            PaddingValues contentPadding = ComposeBridge.paddingValues(0.0F, 8.0F);
            Arrangement.HorizontalOrVertical spacing = ComposeBridge.spacedBy(8.0F);
            // The items block depends only on the view model, so it is rebuilt only when that
            // instance changes.
            boolean itemsChanged = composer.changedInstance(viewModel);
            Object items = composer.rememberedValue();
            if (itemsChanged || items == empty) {
                items = new MessageItemsBlock(viewModel, 0);
                composer.updateRememberedValue(items);
            }
            LazyDslKt.LazyColumn(listModifier, listState, contentPadding, false, spacing, null, null, false, (Function1) items, composer, 24960, 232);
            // The input row spans the width, centers its children vertically and opens a second
            // node inside the column through the same sequence.
            Modifier rowModifier = ComposeBridge.padding(SizeKt.fillMaxWidth(modifierBase, 1.0F), 16.0F, 8.0F);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
            int rowKeyHash = CompositionKeys.currentKeyHash(composer);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdates.set(composer, setLocalMap, rowLocals);
            if (composer.getInserting() || !Comparisons.areEqual(composer.rememberedValue(), rowKeyHash)) {
                Strings2.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, rowMaterialized);
            // A new conversation can start only with more than one message and nothing loading.
            // Example: a single message keeps the button disabled whatever the loading state.
            boolean canStartNew = messages.size() > 1 && !viewModel.getLoading();
            boolean startChanged = composer.changedInstance(viewModel);
            Object startNew = composer.rememberedValue();
            if (startChanged || startNew == empty) {
                MethodReference reference = new MethodReference(0, viewModel, ChatAgentViewModel.class, "startNewConversation", "startNewConversation()V", 0, 3);
                composer.updateRememberedValue(reference);
                startNew = reference;
            }
            IconButtonKt.IconButton((Function0) (KFunction) startNew, null, canStartNew, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-606965732, true, new NewConversationIconBlock(canStartNew), composer, 54), composer, 196608, 26);
            // The field shows inputText and writes each edit back through a StateSetter remembered
            // per inputText instance.
            String value = (String) inputText.getValue();
            boolean textChanged = composer.changed(inputText);
            Object onTextChange = composer.rememberedValue();
            if (textChanged || onTextChange == empty) {
                onTextChange = new StateSetter(inputText, 5);
                composer.updateRememberedValue(onTextChange);
            }
            OutlinedTextFieldKt.OutlinedTextField(value, (Function1) onTextChange, RowScopeInstance.INSTANCE.weight(modifierBase, 1.0F, true), false, false, null, null, ChatComposables.inputPlaceholder, null, null, null, null, null,
                    false, null, null, null, false, 4, 0, null, null, null, composer, 12582912, 100663296, 0, 8126328);
            // The send action is rebuilt when the view model or input state changes; the button is
            // enabled only when StringUtils.isBlank rejects the input and nothing is loading.
            boolean sendChanged = composer.changedInstance(viewModel) | composer.changed(inputText);
            Object send = composer.rememberedValue();
            if (sendChanged || send == empty) {
                send = new SendMessageAction(viewModel, inputText, 1);
                composer.updateRememberedValue(send);
            }
            IconButtonKt.IconButton((Function0) send, null, !StringUtils.isBlank((String) inputText.getValue()) && !viewModel.getLoading(), null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1422295763, true, new SendIconBlock(viewModel, inputText, 0), composer, 54), composer, 196608, 26);
            // The first endNode closes the row and the second the column, the reverse of their
            // startNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipping jumps over the whole group, leaving every remembered slot in place.
            composer.skipToGroupEnd();
        }
        // A non-null restart scope gets a block holding the same view model and flags, so Compose
        // can rerun just this function when state it read changes.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConversationBlock(viewModel, changedFlags));
        }
    }

    public static final void messageBubble(ChatMessage message, boolean isPending, Composer responseContext, int changedFlags) {
        Composer composer = responseContext;
        composer.startRestartGroup(-1739771221);
        // Two parameters share the flags: message uses 4 (changed) or 2, isPending 32 (changed) or
        // 16, and mask 0x13 (19) keeps those bits plus bit 0. Only 2 | 16 = 18 means both
        // unchanged; a changed message gives 4 | 16 = 20, 20 & 19 = 16, so the bubble recomposes.
        int flags = (composer.changed(message) ? 4 : 2) | changedFlags | (composer.changed(isPending) ? 32 : 16);
        if ((flags & 0x13) != 18 || !composer.getSkipping()) {
            // User messages align to the end of a full-width box and all others to the start.
            boolean fromUser = message.role == ChatRole.USER;
            Modifier.Companion modifierBase = Modifier.Companion;
            Modifier outerModifier = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(fromUser ? Alignment.Companion.getCenterEnd() : Alignment.Companion.getCenterStart(), false);
            int outerKeyHash = CompositionKeys.currentKeyHash(composer);
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion.getClass();
            NodeConstructor constructor = UiNodeOps.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdates.set(composer, setMeasurePolicy, outerPolicy);
            NodeUpdater setLocalMap = UiNodeOps.setLocalMap;
            NodeUpdates.set(composer, setLocalMap, outerLocals);
            NodeUpdater setKeyHash = UiNodeOps.setKeyHash;
            if (composer.getInserting() || !Comparisons.areEqual(composer.rememberedValue(), outerKeyHash)) {
                Strings2.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            NodeUpdater setModifier = UiNodeOps.setModifier;
            NodeUpdates.set(composer, setModifier, outerMaterialized);
            // The bubble's width goes through widthIn with NaN and 300; its color is the primary
            // color for the user and the divider color otherwise, each read inside its own replace
            // group.
            Modifier bubbleWidth = ComposeBridge.widthIn(modifierBase, Float.NaN, 300.0F);
            long bubbleColor;
            if (fromUser) {
                composer.startReplaceGroup(-194851081);
                bubbleColor = ColorResources_androidKt.colorResource(R.color.airbeam_primary, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-194849038);
                bubbleColor = ColorResources_androidKt.colorResource(R.color.divider_bg, composer, 0);
                composer.endReplaceGroup();
            }
            // The corner next to the sender stays less rounded
            float bottomStart = fromUser ? 16.0F : 4.0F;
            float bottomEnd;
            if (fromUser) {
                bottomEnd = 4.0F;
            } else {
                bottomEnd = 16.0F;
            }
            Modifier bubbleModifier = ComposeBridge.padding(ComposeBridge.background(bubbleWidth, bubbleColor, ComposeBridge.rounded(16.0F, 16.0F, bottomEnd, bottomStart)), 14.0F, 10.0F);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int innerKeyHash = CompositionKeys.currentKeyHash(composer);
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, bubbleModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, innerPolicy);
            NodeUpdates.set(composer, setLocalMap, innerLocals);
            if (composer.getInserting() || !Comparisons.areEqual(composer.rememberedValue(), innerKeyHash)) {
                Strings2.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, innerMaterialized);
            // A pending message shows only a small progress indicator in the primary color instead
            // of text.
            if (isPending) {
                composer.startReplaceGroup(-1276396963);
                ComposeBridge.circularProgress(ComposeBridge.paddingAll(modifierBase, 4.0F), ColorResources_androidKt.colorResource(R.color.airbeam_primary, composer, 0), 2.0F, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1276145615);
                String text = message.text;
                long linkColor;
                // Links take the user text color in user bubbles and the primary color otherwise;
                // the user branch opens an empty replace group so each branch still has its own
                // group.
                if (fromUser) {
                    composer.startReplaceGroup(651575548);
                    composer.endReplaceGroup();
                    linkColor = Palette.userText;
                } else {
                    composer.startReplaceGroup(651575933);
                    linkColor = ColorResources_androidKt.colorResource(R.color.airbeam_primary, composer, 0);
                    composer.endReplaceGroup();
                }
                TextLinkStyles linkStyles = new TextLinkStyles(ComposeBridge.spanStyle(linkColor, null, TextDecoration.Companion.getUnderline()),
                        null, null, null);
                // The text is split at bold spans: the part before each span and the span's inner
                // text both go through appendMarkdownLinks, the inner text under a bold style
                // popped in finally, and start moves past the inclusive range end. Example: in "a
                // **b** c" the match covers 2..6, giving "a ", bold "b", start 7 and tail " c".
                // Because splitting comes first, a markdown link crossing a ** marker is not
                // recognised.
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                Sequence boldMatches = MessageRenderer.boldPattern.findAll(text, 0);
                Iterator iterator = boldMatches.iterator();
                int start = 0;
                while (iterator.hasNext()) {
                    MatchResult match = (MatchResult) iterator.next();
                    appendMarkdownLinks(builder, text.substring(start, match.getRange().getFirst()), linkStyles);
                    int styleIndex = builder.pushStyle(ComposeBridge.spanStyle(ComposeBridge.UNSPECIFIED_COLOR, FontWeight.Companion.getBold(), null));
                    try {
                        appendMarkdownLinks(builder, match.getGroupValues().get(1), linkStyles);
                    } finally {
                        builder.pop(styleIndex);
                    }
                    start = match.getRange().getLast() + 1;
                }
                appendMarkdownLinks(builder, text.substring(start), linkStyles);
                AnnotatedString styledText = builder.toAnnotatedString();
                long textColor;
                // User text uses the user color, error messages the highlight color and others the
                // emphasised color; the text is drawn at 15 sp.
                if (fromUser) {
                    composer.startReplaceGroup(651580284);
                    composer.endReplaceGroup();
                    textColor = Palette.userText;
                } else if (message.isError) {
                    composer.startReplaceGroup(651582042);
                    composer.endReplaceGroup();
                    textColor = Palette.highlightText;
                } else {
                    composer.startReplaceGroup(651583229);
                    textColor = ColorResources_androidKt.colorResource(R.color.font_empahsised, composer, 0);
                    composer.endReplaceGroup();
                }
                ComposeBridge.text(styledText, textColor, TextUnitKt.getSp(15), composer);
                composer.endReplaceGroup();
            }
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block keeps the same message, pending state and flags, so the bubble can be
        // rerun on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageBubbleBlock(message, isPending, changedFlags));
        }
    }

    /**
     * Bare URLs become links while the text between matches is appended plain. Each link's target
     * and visible text is the match with trailing punctuation cut off, and the cut characters
     * follow the link as plain text. Example: a 20-character match ending in "." links its first
     * 19 characters and appends "." after the link. pushLink and pop sit in try/finally so the
     * annotation is always closed.
     */
    public static final void appendAutoLinks(AnnotatedString.Builder builder, String text, TextLinkStyles styles) {
        Sequence matches = MessageRenderer.urlPattern.findAll(text, 0);
        Iterator iterator = matches.iterator();
        int start = 0;
        while (iterator.hasNext()) {
            MatchResult match = (MatchResult) iterator.next();
            builder.append(text.substring(start, match.getRange().getFirst()));
            String url = match.getValue();
            url.getClass();
            // Trailing punctuation stays outside the link
            String trimmed = StringUtils.trimEnd(url, '.', ',', '!', '?', ';', ':');
            int linkIndex = builder.pushLink(new LinkAnnotation.Url(trimmed, styles, null));
            try {
                builder.append(trimmed);
            } finally {
                builder.pop(linkIndex);
            }
            String fullMatch = match.getValue();
            fullMatch.getClass();
            builder.append(fullMatch.substring(trimmed.length()));
            // getLast is inclusive, so scanning resumes at the character after the match.
            start = match.getRange().getLast() + 1;
        }
        builder.append(text.substring(start));
    }

    /**
     * Each [label](url) match shows the label linked to the url, and the text around matches goes
     * through appendAutoLinks. Labels are appended as they are, so a bare URL inside a label is
     * not linked again, and targets of markdown links never reach appendAutoLinks.
     */
    public static final void appendMarkdownLinks(AnnotatedString.Builder builder, String text, TextLinkStyles styles) {
        Sequence matches = linkPattern.findAll(text, 0);
        Iterator iterator = matches.iterator();
        int start = 0;
        while (iterator.hasNext()) {
            MatchResult match = (MatchResult) iterator.next();
            appendAutoLinks(builder, text.substring(start, match.getRange().getFirst()), styles);
            int linkIndex = builder.pushLink(new LinkAnnotation.Url(match.getGroupValues().get(2), styles, null));
            try {
                builder.append(match.getGroupValues().get(1));
            } finally {
                builder.pop(linkIndex);
            }
            start = match.getRange().getLast() + 1;
        }
        appendAutoLinks(builder, text.substring(start), styles);
    }
}
