// Stand-in for protobuf-lite's MessageLite interface as the app's renamed protobuf copies use it.
package unnamed;

public interface MessageModel {
}
