// Stand-in for Compose's Updater.set under its R8 name (the real one has a '-'): sets a node property when it changed.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

public final class kv8 {
    private kv8() {
    }

    public static void B(Composer composer, ComposeSetter setter, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
