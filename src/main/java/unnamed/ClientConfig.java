/*
 * Protobuf-lite style message holding an optional ClientSettings and a count, with one shared
 * default instance created and registered when the class loads. parseFrom, newBuilder and parser
 * all go through that default instance. The base class calls dynamicMethod to get instances,
 * builders, the message info and the parser.
 */
package unnamed;

public final class ClientConfig extends ProtoBase2 {

    private static final ClientConfig DEFAULT_INSTANCE;

    private int bitField;

    private ClientSettings config;

    private int count;

    /**
     * Built lazily by dynamicMethod and then shared by every caller; volatile lets the unlocked
     * first read in the double-checked locking see a fully built parser.
     */
    private static volatile MessageParser parser;

    static {
        ClientConfig clientConfig = new ClientConfig();
        DEFAULT_INSTANCE = clientConfig;
        ProtoBase2.registerDefaultInstance(clientConfig.getClass(), clientConfig);
    }

    public static ClientConfig parseFrom(ByteSource byteSource, ExtensionRegistry extensionRegistry) {
        return (ClientConfig) ProtoBase2.parseFromInternal(DEFAULT_INSTANCE, byteSource, extensionRegistry);
    }

    public static ClientConfigBuilder newBuilder() {
        Object obj;
        obj = DEFAULT_INSTANCE.createBuilder();
        return (ClientConfigBuilder) obj;
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.parserForType();
    }

    /**
     * An unset config returns ClientSettings' default instance instead of null.
     */
    public final ClientSettings getConfig() {
        ClientSettings config;
        config = this.config;
        if (config == null) {
            config = ClientSettings.getDefaultInstance();
            return config;
        }
        return config;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase2 protoBase2) {
        // The index picks the operation: 0 returns (byte) 1, 2 the message info, 3 a new empty
        // message, 4 a new builder, 5 the default instance and 6 the parser. Index 1 and any other
        // value reach throw null, which raises a NullPointerException.
        int i = Strings2.toIndex(methodToInvoke);
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) throw null;
                            else {
                                MessageParser parser = this.parser;
                                if (parser == null) {
                                    synchronized (ClientConfig.class) {
                                        // Read again under the lock so a thread that waited keeps
                                        // the parser another thread just built instead of
                                        // replacing it.
                                        parser = this.parser;
                                        if (parser == null) {
                                            MessageParser parser2 = new DefaultParser(this.DEFAULT_INSTANCE);
                                            this.parser = parser2;
                                            parser = parser2;
                                        }
                                    }
                                    return parser;
                                }
                                return parser;
                            }
                        }
                        return this.DEFAULT_INSTANCE;
                    }
                    return new ClientConfigBuilder(this.DEFAULT_INSTANCE);
                }
                return new ClientConfig();
            }
            String str = "";
            Object[] objArr = new Object[]{"", str, str};
            return new RawMessageInfo2(this.DEFAULT_INSTANCE, str, objArr);
        }
        return (byte) 1;
    }

    public final void setConfig(ClientSettings config) {
        this.config = config;
        // Sets bit 0 of bitField to record that config was set.
        this.bitField = 1 | this.bitField;
    }
}
