// Stand-in for a per-thread encoder state of a served library.
package unnamed;

public final class EncodingState {
}
