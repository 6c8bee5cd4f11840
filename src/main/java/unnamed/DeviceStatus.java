/*
 * A protobuf-lite style message holding a status enum and a version number, with a shared default
 * instance registered when the class loads. The status is stored as its enum number, and unknown
 * numbers read back as UNRECOGNIZED. dynamicMethod answers the base class's requests, chosen by
 * index, for message info, new instances, builders, the default instance and a parser that is
 * built lazily.
 */
package unnamed;

public final class DeviceStatus extends ProtoBase2 {
    private static final DeviceStatus DEFAULT_INSTANCE;
    /**
     * Volatile, so a parser published by one thread is seen fully built by the others.
     */
    private static volatile MessageParser PARSER;
    private int status_;
    private int version_;

    static {
        DeviceStatus defaultInstance = new DeviceStatus();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase2.registerDefaultInstance(DeviceStatus.class, defaultInstance);
    }

    public static DeviceStatusBuilder newBuilder() {
        return (DeviceStatusBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceStatus getDefaultInstance() {
        return DeviceStatus.DEFAULT_INSTANCE;
    }

    public final Status getStatus() {
        // Example: a number with no matching constant makes forNumber return null, and
        // UNRECOGNIZED is returned instead.
        Status status = Status.forNumber(this.status_);
        if (status == null) {
            return Status.UNRECOGNIZED;
        }
        return status;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setStatus(Status statusEnum) {
        this.status_ = statusEnum.getNumber();
    }

    public final void setVersion(int i) {
        this.version_ = i;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase2 defaultInstance) {
        // Every index not listed reaches the default case, which throws a NullPointerException
        // through throw null.
        switch (Strings2.toIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return new RawMessageInfo2(DeviceStatus.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DeviceStatus();
            case 4:
                return new DeviceStatusBuilder(DeviceStatus.DEFAULT_INSTANCE);
            case 5:
                return DeviceStatus.DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = DeviceStatus.PARSER;
                if (parser == null) {
                    // Checked again under the class lock, so concurrent first calls assign PARSER
                    // at most once.
                    synchronized (DeviceStatus.class) {
                        parser = DeviceStatus.PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DeviceStatus.DEFAULT_INSTANCE);
                            DeviceStatus.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
