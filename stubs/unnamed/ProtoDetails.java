// Stand-in for a protobuf-lite message of the app's renamed protobuf copy: the details part of ProtoPurchaseMessage.
package unnamed;

public final class ProtoDetails {
}
