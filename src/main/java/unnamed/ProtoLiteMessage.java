package unnamed;

public final class ProtoLiteMessage extends LiteMessage {
    private static final ProtoLiteMessage DEFAULT_INSTANCE;
    private MessageList unknownFields;

    static {
        ProtoLiteMessage defaultInstance = new ProtoLiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ProtoLiteMessage.class, defaultInstance);
    }

    public ProtoLiteMessage() {
        this.unknownFields = MessageArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch(method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(ProtoLiteMessage.DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoLiteMessage();
            case 4: {
                return new ProtoLiteMessageBuilder(ProtoLiteMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoLiteMessage.DEFAULT_INSTANCE;
            }
            default: 
                throw null;
        }
    }
}
