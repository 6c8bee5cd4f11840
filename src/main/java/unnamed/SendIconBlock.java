/*
 * A Compose content lambda that draws the send icon. Its tint comes from a colour resource, chosen
 * by whether a message could be sent right now: the input text is not blank and the view model is
 * not loading. Both values are read during composition, so a change to either one redraws the
 * icon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.fentalin.lg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The send button's icon, in the primary colour while there is text to send and no reply loads. */
public final class SendIconBlock implements Function2 {
    public final ChatAgentViewModel viewModel;
    public final MutableState inputText;
    public final int kind;

    public SendIconBlock(ChatAgentViewModel viewModel, MutableState inputText, int kind) {
        this.viewModel = viewModel;
        this.inputText = inputText;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context, Object changedValue) {
        Composer composer = (Composer) context;
        int changed = ((Number) changedValue).intValue();
        // The low two bits of changed are Compose's change flags for this call; the value 2 with a
        // skipping composer means nothing changed, so drawing is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean enabled = !StringUtils.isBlank((String) this.inputText.getValue()) && !this.viewModel.getLoading();
        // colorResource returns a Compose Color, whose packed value is carried as a long.
        long tint = ColorResources_androidKt.colorResource(enabled ? R.color.airbeam_primary : R.color.divider_bg, composer, 0);
        // The icon gets a null content description.
        ComposeBridge.icon(SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE), null, tint, composer);
        return Unit.INSTANCE;
    }
}
