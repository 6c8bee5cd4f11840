/*
 * Restart block that Compose keeps for messageBubble. When the scope is invalidated, invoke calls
 * messageBubble again with the stored message and pending flag, plus the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of MessageRenderer.messageBubble with the arguments it was called with. */
public final class MessageBubbleBlock implements Function2 {
    public final ChatMessage message;
    public final boolean isPending;
    public final int changedFlags;

    public MessageBubbleBlock(ChatMessage message, boolean isPending, int changedFlags) {
        this.message = message;
        this.isPending = isPending;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object context, Object changedValue) {
        // The lowest bit is ORed into the flags, and the flags pass through updateChangedFlags
        // before the call, so the rerun is forced instead of skipped.
        MessageRenderer.messageBubble(this.message, this.isPending, (Composer) context, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
