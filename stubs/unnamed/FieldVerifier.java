// Stand-in for a generated protobuf-lite enum verifier used by ConfigMessage's message info.
package unnamed;

import com.google.protobuf.Internal;

public final class FieldVerifier {
    public static final Internal.EnumVerifier verifier = number -> true;

    private FieldVerifier() {
    }
}
