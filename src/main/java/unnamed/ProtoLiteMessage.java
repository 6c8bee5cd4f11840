package unnamed;

import com.google.protobuf.Internal;

public final class ProtoLiteMessage extends MessageLiteBase {
    private static final ProtoLiteMessage DEFAULT_INSTANCE;
    private Internal.ProtobufList unknownFields;

    static {
        ProtoLiteMessage defaultInstance = new ProtoLiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLiteBase.registerDefault(ProtoLiteMessage.class, defaultInstance);
    }

    public ProtoLiteMessage() {
        this.unknownFields = MessageArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch(method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(ProtoLiteMessage.DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoLiteMessage();
            case 4: {
                return new ProtoLiteMessageBuilder(ProtoLiteMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoLiteMessage.DEFAULT_INSTANCE;
            }
            default: 
                throw null;
        }
    }
}
