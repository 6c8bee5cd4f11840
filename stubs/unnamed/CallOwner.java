// Stand-in for the library owner StateMachineContinuation keeps across suspension.
package unnamed;

public class CallOwner {
}
