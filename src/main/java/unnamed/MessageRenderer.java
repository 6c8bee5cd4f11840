package unnamed;

import com.fentalin.lg.R;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;

/**
 * Renders the chat screen and its bubbles, turning **bold**, [label](url) and bare links in
 * message text into styled, clickable spans.
 */
public abstract class MessageRenderer {
    // **bold** text
    public static final TextPattern boldPattern = new TextPattern("\\*\\*(.+?)\\*\\*");
    // [label](url) links
    public static final TextPattern linkPattern = new TextPattern("\\[([^\\]]+)]\\(([^)\\s]+)\\)");
    // bare web and store links
    public static final TextPattern urlPattern = new TextPattern("(?:https?|market)://[^\\s\\])>,]+");

    /**
     * Chat screen: a message list above a row holding the new-conversation button, a text field
     * and the send button.
     */
    public static final void conversationContent(ChatAgentViewModel viewModel, ResponseContext responseContext, int changedFlags) {
        ComposeRecorder composer = (ComposeRecorder) responseContext;
        composer.startRestartGroup(1243514276);
        // Bit 4 marks viewModel as changed and 2 as unchanged. With no caller bits, (flags & 3) ==
        // 2 holds exactly when it is unchanged, which lets the body be skipped.
        int flags = changedFlags | (composer.changedInstance(viewModel) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ListScrollState listState = DefaultConfig.loadConfig(composer);
            Object[] saveKeys = new Object[0];
            // The input text's initial factory is remembered once; the text itself is saveable and
            // takes no extra keys.
            Object initialText = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (initialText == empty) {
                initialText = new CompositionLocalDefaults(5);
                composer.updateRememberedValue(initialText);
            }
            ValueHolder inputText = (SaveableState) SaveableSupport.rememberSaveable(saveKeys, (NoArgFunction) initialText, composer);
            ObservableValue sending = viewModel.sending;
            ObservableList messages = viewModel.messages;
            // While sending holds true, a notice dialog is shown whose dismiss action calls
            // dismissDevLogNotice. Each branch opens its own replace group key, so the two layouts
            // never share slots.
            if ((Boolean) sending.getValue()) {
                composer.startReplaceGroup(1441084667);
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object dismiss = composer.rememberedValue();
                // Cached callbacks are rebuilt only when viewModel changes or nothing is stored
                // yet; the same pattern repeats below.
                if (dismissChanged || dismiss == empty) {
                    MethodReference reference = new MethodReference(0, viewModel, ChatAgentViewModel.class, "dismissDevLogNotice", "dismissDevLogNotice()V", 0, 1);
                    composer.updateRememberedValue(reference);
                    dismiss = reference;
                }
                SizeMath.showDialog((NoArgFunction) (FunctionHandle) dismiss, ComposeHelpers.lambda(1861320567, new ConversationBlock(viewModel, 2, (byte) 0), composer), null, null, null, ChatComposables.noticeTitle, ChatComposables.noticeText,
                        null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
            } else {
                composer.startReplaceGroup(1434466942);
            }
            composer.end(false);
            // Message count and last text are handed to the effect built from listState, so a new
            // message or a change to the last message's text gives new values.
            Integer messageCount = messages.size();
            ChatMessage lastMessage = (ChatMessage) ListUtils.lastOrNull(messages);
            String lastText = lastMessage != null ? lastMessage.text : null;
            boolean scrollChanged = composer.changedInstance(viewModel) | composer.changed(listState);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new SuspendBlock(viewModel, listState, null, 14);
                composer.updateRememberedValue(scrollEffect);
            }
            ViewBinder.launchEffect(messageCount, lastText, (SuspendCallback) scrollEffect, composer);
            UiModifier background = BackgroundModifiers.background(SizeModifiers.fillMaxSize, ResourceColors.colorResource(composer, R.color.airbeam_main_bg), ButtonKit.rectangle);
            UiModifier columnModifier = ModifierSupport.insetsPadding(new WindowInsetsSpec(3, 1), background);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(NumberParser.top, CoroutineKeys.start, composer, 0);
            int columnKeyHash = CompositionKeys.currentKeyHash(composer);
            LocalValues columnLocals = composer.currentLocalMap();
            UiModifier columnMaterialized = ModifierSupport.materialize(composer, columnModifier);
            UiNodeSupport.companion.getClass();
            NodeConstructor constructor = UiNodeOps.constructor;
            // First composition creates the node; later passes reuse the existing one.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater setLocalMap = UiNodeOps.setLocalMap;
            NodeUpdates.set(composer, setLocalMap, columnLocals);
            NodeUpdater setKeyHash = UiNodeOps.setKeyHash;
            // The key hash is written only on insert or when it differs from the stored value.
            if (composer.inserting || !Comparisons.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Strings2.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater setModifier = UiNodeOps.setModifier;
            NodeUpdates.set(composer, setModifier, columnMaterialized);
            EmptyModifier modifierBase = EmptyModifier.INSTANCE;
            // The list takes all leftover height (weight 1) and full width with 16 horizontal
            // padding; items are spaced 8 apart.
            UiModifier listModifier = SerialDescriptors.paddingHorizontal(SizeModifiers.fillMaxWidth(modifierBase, 1.0F).then(new WeightModifier(1.0F, true)), 16.0F, 0.0F, 2);
            PaddingSpec contentPadding = SerialDescriptors.paddingValues(8.0F, 5);
            SpacedArrangement spacing = new SpacedArrangement(8.0F, true, NodeUpdater.spacedAlignment);
            boolean itemsChanged = composer.changedInstance(viewModel);
            Object items = composer.rememberedValue();
            if (itemsChanged || items == empty) {
                items = new MessageItemsBlock(viewModel, 0);
                composer.updateRememberedValue(items);
            }
            ComposeHelpers.lazyColumn(24960, 488, null, null, spacing, composer, null, listState, listModifier, contentPadding, (Function1) items, false);
            UiModifier rowModifier = SerialDescriptors.paddingSymmetric(SizeModifiers.fillMaxWidth(modifierBase, 1.0F), 16.0F, 8.0F);
            VerticalAlignment rowAlignment = CoroutineKeys.centerVertically;
            RowPolicy rowPolicy = RowLayouts.measurePolicy(NumberParser.start, rowAlignment, composer, 48);
            int rowKeyHash = CompositionKeys.currentKeyHash(composer);
            LocalValues rowLocals = composer.currentLocalMap();
            UiModifier rowMaterialized = ModifierSupport.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdates.set(composer, setLocalMap, rowLocals);
            if (composer.inserting || !Comparisons.areEqual(composer.rememberedValue(), rowKeyHash)) {
                Strings2.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, rowMaterialized);
            // Starting over needs more than one message and no load in progress.
            boolean canStartNew = messages.size() > 1 && !viewModel.getLoading();
            boolean startChanged = composer.changedInstance(viewModel);
            Object startNew = composer.rememberedValue();
            if (startChanged || startNew == empty) {
                MethodReference reference = new MethodReference(0, viewModel, ChatAgentViewModel.class, "startNewConversation", "startNewConversation()V", 0, 3);
                composer.updateRememberedValue(reference);
                startNew = reference;
            }
            ButtonKit.iconButton((NoArgFunction) (FunctionHandle) startNew, null, canStartNew, null, null, ComposeHelpers.lambda(-606965732, new NewConversationIconBlock(canStartNew), composer), composer, 1572864, 58);
            String value = (String) inputText.getValue();
            boolean textChanged = composer.changed(inputText);
            Object onTextChange = composer.rememberedValue();
            if (textChanged || onTextChange == empty) {
                onTextChange = new StateSetter(inputText, 5);
                composer.updateRememberedValue(onTextChange);
            }
            ReviewRequester.inputField(value, (Function1) onTextChange, new WeightModifier(1.0F, true), false, null, null, ChatComposables.inputPlaceholder, null, false, null, null, null,
                    false, 4, 0, null, null, composer, 12582912, 100663296, 8126328);
            // Depends on both viewModel and inputText, so a change to either rebuilds the
            // callback.
            boolean sendChanged = composer.changedInstance(viewModel) | composer.changed(inputText);
            Object send = composer.rememberedValue();
            if (sendChanged || send == empty) {
                send = new SendMessageAction(viewModel, inputText, 1);
                composer.updateRememberedValue(send);
            }
            // Enabled only for non-blank input while not loading; e.g. "   " keeps it disabled.
            ButtonKit.iconButton((NoArgFunction) send, null, !StringUtils.isBlank((String) inputText.getValue()) && !viewModel.getLoading(), null, null,
                    ComposeHelpers.lambda(1422295763, new SendIconBlock(viewModel, inputText, 0), composer), composer, 1572864, 58);
            // Closes the row node, then the column node, in reverse of opening.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can restart this group. Otherwise the restart block captures
        // the same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ConversationBlock(viewModel, changedFlags);
        }
    }

    /**
     * One chat bubble. User messages align to the end and others to the start. A pending bubble
     * shows a spinner instead of text.
     */
    public static final void messageBubble(ChatMessage message, boolean isPending, ResponseContext responseContext, int changedFlags) {
        ComposeRecorder composer = (ComposeRecorder) responseContext;
        composer.startRestartGroup(-1739771221);
        // Bits 4/2 mark message as changed/unchanged and 32/16 do the same for isPending. The body
        // is skippable only when flags & 0x13 == 18, e.g. both unchanged with no caller bits gives
        // 2 | 16 = 18.
        int flags = (composer.changed(message) ? 4 : 2) | changedFlags | (composer.changed(isPending) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            boolean fromUser = message.role == ChatRole.USER;
            EmptyModifier modifierBase = EmptyModifier.INSTANCE;
            UiModifier outerModifier = SizeModifiers.fillMaxWidth(modifierBase, 1.0F);
            BoxPolicy outerPolicy = BoxLayouts.measurePolicy(fromUser ? CoroutineKeys.centerEnd : CoroutineKeys.centerStart, false);
            int outerKeyHash = CompositionKeys.currentKeyHash(composer);
            LocalValues outerLocals = composer.currentLocalMap();
            UiModifier outerMaterialized = ModifierSupport.materialize(composer, outerModifier);
            UiNodeSupport.companion.getClass();
            NodeConstructor constructor = UiNodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdates.set(composer, setMeasurePolicy, outerPolicy);
            NodeUpdater setLocalMap = UiNodeOps.setLocalMap;
            NodeUpdates.set(composer, setLocalMap, outerLocals);
            NodeUpdater setKeyHash = UiNodeOps.setKeyHash;
            if (composer.inserting || !Comparisons.areEqual(composer.rememberedValue(), outerKeyHash)) {
                Strings2.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            NodeUpdater setModifier = UiNodeOps.setModifier;
            NodeUpdates.set(composer, setModifier, outerMaterialized);
            // Bubble width is capped at 300.
            UiModifier bubbleWidth = SizeModifiers.widthIn(modifierBase, 0.0F, 300.0F, 1);
            long bubbleColor;
            if (fromUser) {
                composer.startReplaceGroup(-194851081);
                bubbleColor = ResourceColors.colorResource(composer, R.color.airbeam_primary);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-194849038);
                bubbleColor = ResourceColors.colorResource(composer, R.color.divider_bg);
                composer.end(false);
            }
            // The corner next to the sender stays less rounded
            float bottomStart = fromUser ? 16.0F : 4.0F;
            float bottomEnd;
            if (fromUser) {
                bottomEnd = 4.0F;
            } else {
                bottomEnd = 16.0F;
            }
            UiModifier bubbleModifier = SerialDescriptors.paddingSymmetric(BackgroundModifiers.background(bubbleWidth, bubbleColor, RoundedShapes.rounded(16.0F, 16.0F, bottomEnd, bottomStart)), 14.0F, 10.0F);
            BoxPolicy innerPolicy = BoxLayouts.measurePolicy(CoroutineKeys.topStart, false);
            int innerKeyHash = CompositionKeys.currentKeyHash(composer);
            LocalValues innerLocals = composer.currentLocalMap();
            UiModifier innerMaterialized = ModifierSupport.materialize(composer, bubbleModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, innerPolicy);
            NodeUpdates.set(composer, setLocalMap, innerLocals);
            if (composer.inserting || !Comparisons.areEqual(composer.rememberedValue(), innerKeyHash)) {
                Strings2.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, innerMaterialized);
            if (isPending) {
                composer.startReplaceGroup(-1276396963);
                ProgressIndicators.circular(SerialDescriptors.paddingAll(modifierBase, 4.0F), ResourceColors.colorResource(composer, R.color.airbeam_primary), 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1276145615);
                String text = message.text;
                // User bubbles use the user text color for links; others use the primary color,
                // underlined in both cases.
                long linkColor;
                if (fromUser) {
                    composer.startReplaceGroup(651575548);
                    composer.end(false);
                    linkColor = Palette.userText;
                } else {
                    composer.startReplaceGroup(651575933);
                    linkColor = ResourceColors.colorResource(composer, R.color.airbeam_primary);
                    composer.end(false);
                }
                LinkStyles linkStyles = new LinkStyles(new TextSpanStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorations.underline, null,
                        61438), null, null, null);
                StyledTextBuilder builder = new StyledTextBuilder();
                // Bold runs are cut out first. Text between and inside them goes through markdown
                // links, then bare links. Example: "a **b** c" gives "a ", bold "b", " c".
                MatchSequence boldMatches = TextPattern.findAll(MessageRenderer.boldPattern, text);
                MatchSequenceIterator iterator = new MatchSequenceIterator(boldMatches);
                int start = 0;
                while (iterator.hasNext()) {
                    MatcherMatch match = (MatcherMatch) (PatternMatch) iterator.next();
                    appendMarkdownLinks(builder, text.substring(start, match.range().first), linkStyles);
                    // Popping in finally keeps pushes and pops balanced even if appending throws;
                    // the link pushes below do the same.
                    int styleIndex = builder.pushStyle(new TextSpanStyle(0L, 0L, FontWeights.bold, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65531));
                    try {
                        appendMarkdownLinks(builder, (String) ((MatchGroupList) match.groupValues()).get(1), linkStyles);
                    } finally {
                        builder.pop(styleIndex);
                    }
                    // range().last is inclusive, so the next plain run starts one past it.
                    start = match.range().last + 1;
                }
                // The tail after the last match, or the whole text when nothing matched.
                appendMarkdownLinks(builder, text.substring(start), linkStyles);
                StyledText styledText = builder.build();
                long textColor;
                if (fromUser) {
                    composer.startReplaceGroup(651580284);
                    composer.end(false);
                    textColor = Palette.userText;
                } else if (message.highlighted) {
                    composer.startReplaceGroup(651582042);
                    composer.end(false);
                    textColor = Palette.highlightText;
                } else {
                    composer.startReplaceGroup(651583229);
                    textColor = ResourceColors.colorResource(composer, R.color.font_empahsised);
                    composer.end(false);
                }
                TextViews.text(styledText, null, textColor, Comparisons.sp(15), 0L, 0L, 0, false, 0, 0, null, null, null, composer, 24576, 0, 524266);
                composer.end(false);
            }
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MessageBubbleBlock(message, isPending, changedFlags);
        }
    }

    /**
     * Wraps each bare http, https or market link in a clickable span and appends the gaps between
     * them as plain text.
     */
    public static final void appendAutoLinks(StyledTextBuilder builder, String text, LinkStyles styles) {
        MatchSequence matches = TextPattern.findAll(MessageRenderer.urlPattern, text);
        MatchSequenceIterator iterator = new MatchSequenceIterator(matches);
        int start = 0;
        while (iterator.hasNext()) {
            MatcherMatch match = (MatcherMatch) (PatternMatch) iterator.next();
            Matcher matcher = match.matcher;
            builder.append(text.substring(start, match.range().first));
            String url = matcher.group();
            url.getClass();
            // Trailing punctuation stays outside the link
            String trimmed = StringUtils.trimEnd(url, '.', ',', '!', '?', ';', ':');
            int linkIndex = builder.pushLink(new UrlLink(trimmed, styles));
            try {
                builder.append(trimmed);
            } finally {
                builder.pop(linkIndex);
            }
            String fullMatch = matcher.group();
            fullMatch.getClass();
            // Only the trimmed tail is appended outside the link, so no matched character is lost.
            builder.append(fullMatch.substring(trimmed.length()));
            start = match.range().last + 1;
        }
        builder.append(text.substring(start));
    }

    /**
     * Replaces each [label](url) with the label linked to url. Gaps go through appendAutoLinks,
     * but the label does not, so a URL inside a label gets no second link.
     */
    public static final void appendMarkdownLinks(StyledTextBuilder builder, String text, LinkStyles styles) {
        MatchSequence matches = TextPattern.findAll(linkPattern, text);
        MatchSequenceIterator iterator = new MatchSequenceIterator(matches);
        int start = 0;
        while (iterator.hasNext()) {
            MatcherMatch match = (MatcherMatch) (PatternMatch) iterator.next();
            appendAutoLinks(builder, text.substring(start, match.range().first), styles);
            // Group 2 is the target and group 1 the visible label; the pattern rejects targets
            // containing whitespace or ')'.
            int linkIndex = builder.pushLink(new UrlLink((String) ((MatchGroupList) match.groupValues()).get(2), styles));
            try {
                builder.append((String) ((MatchGroupList) match.groupValues()).get(1));
            } finally {
                builder.pop(linkIndex);
            }
            start = match.range().last + 1;
        }
        appendAutoLinks(builder, text.substring(start), styles);
    }
}
