/*
 * Supplies values lazily through Function0.invoke, with kind choosing what each instance returns.
 * Many kinds act as default factories for Compose composition locals, returning null, false or a
 * shared singleton, while kinds 19 and 28 throw IllegalStateException naming a missing local.
 * Other kinds return model serializers, layout strategy singletons, a fresh mutable text state or
 * a random integer, and kind 6 logs a "start" event and returns Unit.
 */
package unnamed;

import com.calmevel.sdk.model.ChatResponse;
import com.calmevel.sdk.model.Conversation;
import com.calmevel.sdk.model.ConversationStatus;
import com.calmevel.sdk.model.Feedback;
import com.calmevel.sdk.model.FinishReason;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class CompositionLocalDefaults implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            // Any kind without a case, including negative values, returns null.
            default: {
                ProvidableCompositionLocal staticLocal = LocalLifecycleOwnerKt.getLocalLifecycleOwner();
                return null;
            }
            case 28: {
                // Kinds 28 and 19 always throw, so any read that falls back to them fails with
                // this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            // Kinds 23 to 27 return shared singletons, so every call yields the same instance.
            case 27: {
                return EndStrategy.INSTANCE;
            }
            case 26: {
                return StartStrategy.INSTANCE;
            }
            case 25: {
                return CenterStrategy.INSTANCE;
            }
            case 24: {
                return WrapStrategy.INSTANCE;
            }
            case 23: {
                return FillStrategy.INSTANCE;
            }
            case 22: {
                return new SizeValue(48.0f);
            }
            case 21: {
                ProvidableCompositionLocal localEntry = InspectionModeKt.getLocalInspectionMode();
                return Boolean.FALSE;
            }
            case 20: {
                ProvidableCompositionLocal providedLocal = FocusLocals.LOCAL;
                return null;
            }
            case 19: {
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present") ;
            }
            case 18: {
                return Boolean.FALSE;
            }
            case 17: {
                return FinishReason.Companion.serializer();
            }
            case 16: {
                return Feedback.Companion.serializer();
            }
            case 15: {
                return 1.0F;
            }
            case 14: {
                return ConversationStatus.Companion.serializer();
            }
            case 13: {
                return Conversation.Companion.serializer();
            }
            case 12: {
                String string = "Unexpected call to default provider";

                // Kind 12 reports through ComposeErrors and then throws
                // KotlinNothingValueException, so it never returns a value.
                ComposeErrors.reportError(string);

                throw new KotlinNothingValueException();

            }
            case 11: {
                ProvidableCompositionLocal providedLocal = DefaultSpecHolder.DEFAULT_SPEC;
                return null;
            }
            case 10: {
                return unit;
            }
            case 9: {
                ProvidableCompositionLocal providedLocal = Palette.LOCAL;
                return Boolean.TRUE;
            }
            case 8: {
                return Palette.build(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            }
            case 7: {
                return ChatResponse.partListSerializer();
            }
            case 6: {
                // Logs on every invocation, so each call of a kind-6 instance records another
                // "start" event.
                ChatAgentViewModel.logEvent("start");
                return unit;
            }
            case 5: {
                String string = "";
                // Each call returns a new, independent state; under the structural policy, writing
                // a string equal to the current one is not treated as a change.
                return SnapshotStateKt.mutableStateOf(string, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 4: {
                // -3.4028235E38f equals -Float.MAX_VALUE.
                return new ScrollBounds(-3.4028235E38f, 0.0f, 0.0f);
            }
            case 3: {
                ProvidableCompositionLocal staticLocal = IndicationKt.getLocalIndication();
                return PlainOverlay.INSTANCE;
            }
            case 2: {
                ProvidableCompositionLocal staticLocal = IndicationKt.getLocalIndication();
                return PlainIndication.INSTANCE;
            }
            case 1: {
                ProvidableCompositionLocal localKey = TextKt.getLocalTextStyle();
                return PlainTextStyle.INSTANCE;
            }
            case 0: {
                int i2 = 0x1_0000;
                // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 yields 65536 to
                // 2147483647 without overflowing int.
                int i3 = Random.Default.nextInt(2147418112);
                return i2 + i3;
            }
        }
    }


    /**
     * The view model is not stored; this constructor only fixes kind at 6.
     */
    public CompositionLocalDefaults(ChatAgentViewModel chatAgentViewModel) {
        this.kind = 6;
    }

    public CompositionLocalDefaults(int n) {
        this.kind = n;
    }
}
