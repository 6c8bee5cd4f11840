// Stand-in for protobuf-lite's MessageLite as a bundled SDK's shaded copy uses it: its encoded size.
package unnamed;

public interface SerializableMessage {
    int getSerializedSize();
}
