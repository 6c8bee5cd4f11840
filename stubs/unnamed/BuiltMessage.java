// Stand-in for the generated protobuf-lite message FinishOperation clears; its fields are not in the code.
package unnamed;

public final class BuiltMessage {
    public static void clear(BuiltMessage message) {
    }
}
