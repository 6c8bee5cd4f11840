// Stand-in for the library state machine SuspendContinuation2 keeps across suspension.
package unnamed;

public class StateMachine {
}
