// Stand-in for protobuf-lite's Schema as a bundled SDK's shaded copy uses it: sizes a message and writes its fields.
package unnamed;

import java.io.IOException;

public interface ProtoSchema {
    int getSerializedSize(Object message);

    void writeTo(Object message, CallbackAdapter writer) throws IOException;
}
