// Stand-in for a protobuf-lite message of Play services' ads signal (gass) internals: a request carrying its kind.
package unnamed;

/**
 * A message with one int field, kind. newBuilder goes through the default instance, and
 * dynamicMethod gives null for any unlisted code.
 */
public final class RequestMessage extends ProtoBase2 {
    private static final RequestMessage DEFAULT_INSTANCE;
    private int kind;

    static {
        RequestMessage message = new RequestMessage();
        DEFAULT_INSTANCE = message;
        ProtoBase2.registerDefaultInstance(RequestMessage.class, message);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    public Object dynamicMethod(int method, ProtoBase2 arg) {
        switch (method) {
            case 4:
                return new RequestMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
