/*
 * Protobuf-lite style message holding two nested messages and a bit field, whose single default
 * instance is registered with the base class when the class loads. dynamicMethod answers the base
 * class's numbered requests: 1 gives byte 1, 3 message info built on the default instance, 4 a new
 * empty instance, 5 a ProtoWrapper around the default, 6 the default itself.
 */
package unnamed;

public final class ProtoPurchaseMessage extends MessageLiteBase {
    private ConfigMessage subscription;
    private ProtoDetails details;
    private int bitField;
    private static final ProtoPurchaseMessage DEFAULT_INSTANCE;

    static {
        ProtoPurchaseMessage instance = new ProtoPurchaseMessage();
        DEFAULT_INSTANCE = instance;
        MessageLiteBase.registerDefault(ProtoPurchaseMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Shifting by one maps request 1 to case 0; request 2, or any unlisted number, reaches
        // default and throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                ProtoPurchaseMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new ProtoPurchaseMessage();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
