/*
 * Draws the refresh icon of the new-conversation button through ComposeBridge.icon. The tint is
 * chosen from the enabled flag.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.fentalin.lg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The new-conversation button's icon, in the primary colour while the button is enabled. */
public final class NewConversationIconBlock implements Function2 {
    public final boolean enabled;

    public NewConversationIconBlock(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object context, Object changedValue) {
        Composer composer = (Composer) context;
        int changed = ((Number) changedValue).intValue();
        // When the low two bits of changed equal 2 and the composer allows skipping, the group's
        // previous output is kept. Nothing is redrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Enabled gives airbeam_primary and disabled gives divider_bg. The resource is read
        // through the composer.
        long tint = ColorResources_androidKt.colorResource(this.enabled ? R.color.airbeam_primary : R.color.divider_bg, composer, 0);
        ComposeBridge.icon(RefreshKt.getRefresh(Icons.Filled.INSTANCE), null, tint, composer);
        return Unit.INSTANCE;
    }
}
