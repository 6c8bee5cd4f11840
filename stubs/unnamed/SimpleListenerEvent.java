// Stand-in for a piece of the Google Mobile Ads SDK internals: listener events merged behind one class (kind picks the callback); none is delivered here.
package unnamed;

public final class SimpleListenerEvent implements ListenerEvent {
    public final Object argument;
    public final int kind;

    public SimpleListenerEvent(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object listener) {
    }
}
