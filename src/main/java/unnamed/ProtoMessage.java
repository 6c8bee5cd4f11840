/*
 * A message type holding metadata, a version and a bit field. Its default instance is built and
 * registered with ProtoBase2 when the class loads, and dynamicMethod hands out that instance, new
 * copies, builders and schema info, chosen by an int code.
 */
package unnamed;

public final class ProtoMessage  extends ProtoBase2 {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private ProtoMetadata metadata;
    private int version;

    @Override
    public final Object dynamicMethod(int method, ProtoBase2 arg) {
        // Codes are shifted down by one: 1 yields byte 1, 3 the schema info, 4 a new message, 5 a
        // builder and 6 the default instance.
        final int targetMethod = method - 1;
        switch (targetMethod) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE,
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
        ProtoBase2.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    /** The encoded size, as the message's schema computes it. */
    public final int serializedSize(ProtoSchema schema) {
        return schema.getSerializedSize(this);
    }
}
