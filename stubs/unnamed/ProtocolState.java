// Stand-in for a piece of a bundled library: the state a protocol adapter holds.
package unnamed;

public class ProtocolState {
}
