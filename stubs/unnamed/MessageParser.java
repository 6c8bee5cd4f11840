// Stand-in for protobuf-lite's Parser interface (the app's renamed copy).
package unnamed;

public interface MessageParser {
}
