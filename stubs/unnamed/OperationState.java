// Stand-in for a library operation's states, as far as its cancel listener reports them.
package unnamed;

public enum OperationState {
    CANCELLED
}
