// Stand-in for WhisperLink's service base: a Thrift service with its description and processor.
package unnamed;

public abstract class Service2 {
    public final ConnectionRequest descriptor;

    protected Service2() {
        this.descriptor = getCallbackDescription();
    }

    public abstract ConnectionRequest getCallbackDescription();

    public void ensureStarted() {
    }

    public Object getSelf() {
        return this;
    }

    public ProtocolProcessor getListenerFactory() {
        return null;
    }

    public Class[] getListenerTypes() {
        return new Class[0];
    }

    public void start() {
    }

    public void stop() {
    }
}
