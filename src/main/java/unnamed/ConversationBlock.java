package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable blocks of the chat screen over its view model (merged by the build): kind 0 restarts
 * MessageRenderer.conversationContent, kind 2 is the notice dialog's confirm button.
 */
public final class ConversationBlock implements Function2 {
    public final int kind;
    public final ChatAgentViewModel viewModel;
    public final int changedFlags;

    /** The restart block of conversationContent with the flags it was called with. */
    public ConversationBlock(ChatAgentViewModel viewModel, int changedFlags) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    public ConversationBlock(ChatAgentViewModel viewModel, int kind, byte unused) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.changedFlags = 0;
    }

    @Override
    public Object invoke(Object context, Object changedValue) {
        Composer composer = (Composer) context;
        int changed = ((Number) changedValue).intValue();
        if (this.kind == 0) {
            MessageRenderer.conversationContent(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
        }
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The confirm button dismisses the notice.
        boolean dismissChanged = composer.changedInstance(this.viewModel);
        Object dismiss = composer.rememberedValue();
        if (dismissChanged || dismiss == Composer.Companion.getEmpty()) {
            dismiss = new MethodReference(0, this.viewModel, ChatAgentViewModel.class, "dismissDevLogNotice", "dismissDevLogNotice()V", 0, 1);
            composer.updateRememberedValue(dismiss);
        }
        // Only onClick and the content are given; content is a static singleton lambda.
        ButtonKt.TextButton((Function0) dismiss, null, false, null, null, null, null, null, null, ChatComposables.okLabel, composer,
                3 << 28, 510);
        return Unit.INSTANCE;
    }
}
