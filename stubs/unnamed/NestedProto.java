// Stand-in for a protobuf-lite message of Play services' shaded protobuf copy: the nested part of ProtoMessage4.
package unnamed;

public final class NestedProto {
}
