// Stand-in for protobuf's Schema: writes a message through a writer.
package unnamed;

public interface MessageWriter {
    void writeMessage(Object message, TaggedDelegateHolder writer);
}
