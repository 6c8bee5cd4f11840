// Stand-in for delivering one event to one listener on its executor.
package unnamed;

public class ListenerDispatch implements Runnable {
    public final ListenerEvent event;
    public final Object listener;
    public final int kind;

    public ListenerDispatch(ListenerEvent event, Object listener, int kind) {
        this.event = event;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        event.onEvent(listener);
    }
}
