// Stand-in for a generated protobuf-lite enum verifier used by ProtoMessage's message info: every number passes.
package unnamed;

import com.google.protobuf.Internal;

public final class ValueVerifiers {
    public static final Internal.EnumVerifier FIELD_INFO = number -> true;

    private ValueVerifiers() {
    }
}
