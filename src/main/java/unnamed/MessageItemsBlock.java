/*
 * Fills the lazy chat list from the view model's snapshot list of messages. Each index is drawn by
 * MessageRenderer.messageBubble.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The chat list's content: one bubble per message. The last message is pending (a spinner) while
 * a reply loads and it is still an empty assistant message.
 */
public final class MessageItemsBlock implements Function1 {
    public final ChatAgentViewModel viewModel;
    public final int kind;

    public MessageItemsBlock(ChatAgentViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // The item lambda reads this list by index, so each item looks up its current message when
        // it composes.
        final SnapshotStateList messages = this.viewModel.messages;
        // Every item gets a null content type.
        Function1<Integer, Object> contentType = index -> null;
        Function4<Object, Integer, Composer, Integer, Unit> item = (itemScope, index, composer, changed) -> {
            ChatMessage message = (ChatMessage) messages.get(index);
            // Example: while loading with three messages, index 2 is pending only if it is an
            // assistant message with empty text. Indices 0 and 1 are never pending.
            boolean isPending = this.viewModel.getLoading() && index == messages.size() - 1
                    && message.role == ChatRole.ASSISTANT && message.text.isEmpty();
            MessageRenderer.messageBubble(message, isPending, composer, 0);
            return Unit.INSTANCE;
        };
        ((LazyListScope) scope).items(messages.size(), null, contentType,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1047251339, true, item));
        return Unit.INSTANCE;
    }
}
