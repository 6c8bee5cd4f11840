// Stand-in for the generated protobuf-lite enum of ProtoRecord.state: only its verifier is used.
package unnamed;

import com.google.protobuf.Internal;

public final class RecordStateEnum {
    public static final Internal.EnumVerifier verifier = number -> true;

    private RecordStateEnum() {
    }
}
