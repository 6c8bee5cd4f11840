package unnamed;

public final class ProtoLiteFlagsMessage extends MessageLiteBase {
    private static final ProtoLiteFlagsMessage DEFAULT_INSTANCE;
    private boolean flagOne;
    private boolean flagTwo;
    private int presenceBits;

    static {
        ProtoLiteFlagsMessage defaultInstance = new ProtoLiteFlagsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLiteBase.registerDefault(ProtoLiteFlagsMessage.class, defaultInstance);
    }

    public ProtoLiteFlagsMessage() {
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch(method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(ProtoLiteFlagsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoLiteFlagsMessage();
            case 4: {
                return new ProtoLiteFlagsMessageBuilder(ProtoLiteFlagsMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoLiteFlagsMessage.DEFAULT_INSTANCE;
            }
            default: 
                throw null;
        }
    }
}
