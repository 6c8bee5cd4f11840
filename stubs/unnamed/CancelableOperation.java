// Stand-in for a cancellable library operation: the callback told of its state changes.
package unnamed;

public final class CancelableOperation {
    public StateCallback stateCallback;
}
