// Stand-in for protobuf-lite's GeneratedMessageLite (a renamed copy in the app) that FinishOperation builds.
package unnamed;

public abstract class MessageBase implements MessageModel {
}
