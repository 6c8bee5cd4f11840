// Stand-in for the receiver scope of a Compose mutate block.
package unnamed;

public class ReceiverScope {
}
