// Stand-in for a bundled SDK's internal listener notifier: delivers one call to a listener.
package unnamed;

public interface ListenerInvoker {
    void invoke(Object listener);
}
