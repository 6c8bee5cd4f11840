// Stand-in for Play services' RemoteCall: sends a request through a connected client and completes the task source.
package unnamed;

public interface RemoteInvocation {
    void accept(Object client, Object resultSource);
}
