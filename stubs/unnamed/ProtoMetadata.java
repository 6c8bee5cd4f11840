// Stand-in for a protobuf-lite message of a bundled SDK's shaded protobuf copy: the nested part of ProtoMessage.
package unnamed;

public final class ProtoMetadata {
}
