/*
 * Protobuf-lite message carrying a revision number, a nested SettingsMessage and a byte payload.
 * Every static helper works from the one registered DEFAULT_INSTANCE. parseFrom parses with it as
 * prototype, newBuilder asks it for a builder, and getParser returns the parser that dynamicMethod
 * creates lazily.
 */
package unnamed;

public final class ProtoMessage3 extends ProtoBase2 {

    private static volatile MessageParser PARSER;
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    /**
     * Bit 1 is set by setSettings to record that settings was assigned.
     */
    private int bitField0;
    private int revision;
    private SettingsMessage settings;
    /**
     * Starts as ByteSource.EMPTY, so an unset payload reads as the empty source rather than null.
     */
    private ByteSource data = ByteSource.EMPTY;

    static {
        ProtoMessage3 protoMessage = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage;
        ProtoBase2.registerDefaultInstance(ProtoMessage3.class, protoMessage);
    }

    public static ProtoMessage3 parseFrom(ByteSource bytes, ExtensionRegistry extensions) {
        return (ProtoMessage3) ProtoBase2.parseFromInternal(DEFAULT_INSTANCE, bytes, extensions);
    }

    public static ProtoMessage3Builder newBuilder() {
        return (ProtoMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser getParser() {
        return DEFAULT_INSTANCE.parserForType();
    }

    public final int getRevision() {
        return revision;
    }

    public final SettingsMessage getSettings() {
        // A null field reads as SettingsMessage.getDefault() instead of null.
        SettingsMessage value = settings;
        return value == null ? SettingsMessage.getDefault() : value;
    }

    public final ByteSource getData() {
        return data;
    }

    public final void setSettings(SettingsMessage value) {
        settings = value;
        bitField0|=1;
    }

    public final void setData(LiteralByteSource value) {
        data = value;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase2 other) {
        switch (Strings2.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ""};
                ProtoMessage3 protoMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoMessage, "", objArr);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessage3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class creates the parser at most once. PARSER is
                // volatile, so other threads see it fully built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any index not listed throws NullPointerException.
            default:
                throw null;
        }
    }
}
