/*
 * A protobuf-lite style message with a map field, kind and size values and presence bits,
 * registered with its default instance when the class loads. dynamicMethod answers the base
 * class's requests by index, shifted down by one, with message info, new instances, builders or
 * the default instance.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;

public final class ProtoConfig extends ProtoBase {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private MapFieldLite entries_;
    private int kind_;
    private int size_;

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase defaultInstance) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The MapEntryTypes.pairType entry describes the key and value types of the map
                // field to the message info.
                Object[] objects = {"", "", MapEntryTypes.pairType, "", ""};
                return new RawMessageInfo2(ProtoConfig.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(ProtoConfig.DEFAULT_INSTANCE);
            case 5:
                return ProtoConfig.DEFAULT_INSTANCE;
            // Every index not listed throws a NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
