package unnamed;

public final class ProtoMessage  extends MessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private ProtoMetadata metadata;
    private int version;

    @Override
    public final Object dispatch(int method) {
        final int targetMethod = method - 1;
        switch (targetMethod) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"",
                                "", ValueVerifiers.FIELD_INFO,
                                ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        MessageBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
