/*
 * A protobuf message whose single default instance is created and registered with ProtoBase when
 * the class loads.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoBase {
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private NestedProto zzf;
    private int zzd;
    private int zze;
    private static final ProtoMessage4 DEFAULT_INSTANCE;

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        ProtoBase.registerDefaultInstance(ProtoMessage4.class, protoMessage4);
    }

    @Override
    public final Object dynamicMethod(int n, ProtoBase protoBase) {
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArray = {"", "", "", ""};
                ProtoMessage4 protoMessage4 = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoMessage4, "", objArray);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
