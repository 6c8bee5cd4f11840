/*
 * Holds reusable composable lambdas for the chat screen's fixed texts, each created once when the
 * class loads. textOf builds the two-parameter ones from a string resource id. okLabel takes the
 * extra row-scope parameter that button content receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.fentalin.lg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The chat screen's static composable lambdas: each shows one string resource as text. */
public final class ChatComposables {
    public static final Function2 noticeTitle = textOf(-1339240586, R.string.chat_notice_title);
    public static final Function2 noticeText = textOf(1416421015, R.string.chat_notice_text);
    public static final Function2 inputPlaceholder = textOf(-1892398364, R.string.chat_input_hint);
    /** A button's label: button content is a lambda on the button's row scope. */
    public static final Function3 okLabel = (Function3) ComposableLambdaKt.composableLambdaInstance(602633813, false,
            (Function3<Object, Composer, Integer, Unit>) (rowScope, composer, changed) -> {
                // The mask differs from textOf's because the row scope's flags also sit in the
                // changed bits. Either way, a skip keeps the text already shown.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridge.text(StringResources_androidKt.stringResource(android.R.string.ok, composer, 0), composer);
                }
                return Unit.INSTANCE;
            });

    private ChatComposables() {
    }

    /**
     * resId is captured by the block, so each returned lambda keeps showing the one resource it
     * was built for.
     */
    private static Function2 textOf(int key, final int resId) {
        Function2<Composer, Integer, Unit> block = (composer, changed) -> {
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ComposeBridge.text(StringResources_androidKt.stringResource(resId, composer, 0), composer);
            }
            return Unit.INSTANCE;
        };
        return (Function2) ComposableLambdaKt.composableLambdaInstance(key, false, block);
    }
}
