// Stand-in for protobuf-lite's GeneratedMessageLite of a bundled SDK's shaded copy (a type only here).
package unnamed;

public interface GeneratedMessage extends SerializableMessage {
}
