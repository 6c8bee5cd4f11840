package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The send button's action: sends the typed text, trimmed, and clears the field. */
public final class SendMessageAction implements Function0 {
    public final ChatAgentViewModel viewModel;
    public final MutableState inputText;
    public final int kind;

    public SendMessageAction(ChatAgentViewModel viewModel, MutableState inputText, int kind) {
        this.viewModel = viewModel;
        this.inputText = inputText;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String text = ((String) this.inputText.getValue()).trim();
        // Blank input sends nothing; the button is disabled for it anyway.
        if (!text.isEmpty()) {
            this.inputText.setValue("");
            this.viewModel.sendMessage(text);
        }
        return Unit.INSTANCE;
    }
}
