/*
 * Protobuf-lite style message holding byte counters and first- and last-seen times. dynamicMethod
 * answers the runtime by method code, returning the initialized flag, message info, a new
 * instance, a builder or the registered default instance.
 */
package unnamed;

public final class ConnectionMetrics extends ProtoBase {
    private static final ConnectionMetrics DEFAULT_INSTANCE = new ConnectionMetrics();
    private int bitField0;
    private long pendingBytes;
    private long totalBytes;
    private long peakBytes;
    private long firstSeenMs;
    private long lastSeenMs;

    static {
        ProtoBase.registerDefaultInstance(ConnectionMetrics.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase other) {
        // Codes are shifted to a zero-based index. Code 1 returns 1, and codes 3 to 6 return info,
        // new instance, builder and default. Code 2 and every other code reach default and throw
        // NullPointerException.
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte)1;
            case 2:
                Object[] fields = new Object[]{"", "", "", "", "", ""};
                ConnectionMetrics instance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(instance, "", fields);
            case 3:
                return new ConnectionMetrics();
            case 4:
                return new ConnectionMetricsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
