/*
 * Protobuf-lite style message with an optional ServerSettings field and a count; a single default
 * instance is built and registered in the static initializer. Parsing, builder creation and the
 * base class's dynamicMethod dispatch all start from that default instance.
 */
package unnamed;

public final class ServerConfig extends ProtoBase2 {

    private static final ServerConfig DEFAULT_INSTANCE;

    private int bitField;

    private ServerSettings config;

    private int count;

    /**
     * Created on the first parser request and reused afterwards; volatile lets the unlocked first
     * read see a fully constructed parser.
     */
    private static volatile MessageParser parser;

    static {
        ServerConfig serverConfig = new ServerConfig();
        DEFAULT_INSTANCE = serverConfig;
        ProtoBase2.registerDefaultInstance(serverConfig.getClass(), serverConfig);
    }

    public static ServerConfig parseFrom(ByteSource byteSource, ExtensionRegistry extensionRegistry) {
        return (ServerConfig) ProtoBase2.parseFromInternal(DEFAULT_INSTANCE, byteSource, extensionRegistry);
    }

    public static ServerConfigBuilder newBuilder() {
        Object createBuilder;
        createBuilder = DEFAULT_INSTANCE.createBuilder();
        return (ServerConfigBuilder) createBuilder;
    }

    /**
     * An unset config yields ServerSettings' default instance rather than null.
     */
    public final ServerSettings getConfig() {
        ServerSettings serverSettings = this.config;
        if (serverSettings == null) {
            serverSettings = ServerSettings.getDefaultInstance();
            return serverSettings;
        }
        return serverSettings;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase2 protoBase2) {
        // Dispatch by index: 0 gives (byte) 1, 2 the message info, 3 a fresh message, 4 a builder,
        // 5 the default instance and 6 the parser. Index 1 and unknown values end in throw null, a
        // NullPointerException.
        int i2 = Strings2.toIndex(i);
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) throw null;
                            else {
                                MessageParser parser = this.parser;
                                if (parser == null) {
                                    synchronized (ServerConfig.class) {
                                        // Re-read inside the lock so a thread that waited doesn't
                                        // replace a parser another thread just built.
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
                        } else return this.DEFAULT_INSTANCE;
                    } else return new ServerConfigBuilder(this.DEFAULT_INSTANCE);
                } else return new ServerConfig();
            } else {
                String str3 = "";
                String str4 = "";
                String str5 = "";

                Object[] values = new Object[]{str3, str4, str5};
                Object obj = this.DEFAULT_INSTANCE;
                return new RawMessageInfo2((ProtoBase2) obj, str3, values);
            }
        }
        return (byte) 1;
    }

    public final void setConfig(ServerSettings config) {
        this.config = config;
        // Sets bit 0 of bitField to mark config as present.
        this.bitField |= 1;
    }
}
