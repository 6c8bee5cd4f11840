// Stand-in for Kotlin's Intrinsics checks as R8 merged them into this class: forwards to kotlin.jvm.internal.Intrinsics.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Comparisons {
    /** Throws UninitializedPropertyAccessException for the named lateinit property. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
