// Stand-in for protobuf-lite's GeneratedMessageLite (a renamed copy compiled into the app, MethodToInvoke unboxed to int).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoBase2 implements MessageModel {
    private static final Map<Class<?>, ProtoBase2> defaultInstanceMap = new ConcurrentHashMap<>();

    /** method is the MethodToInvoke ordinal plus one; arg is unused by the generated cases. */
    public abstract Object dynamicMethod(int method, ProtoBase2 arg);

    public static void registerDefaultInstance(Class<?> clazz, ProtoBase2 defaultInstance) {
        defaultInstanceMap.put(clazz, defaultInstance);
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }

    /** GET_PARSER: the message type's parser. */
    public final MessageParser parserForType() {
        return (MessageParser) dynamicMethod(7, null);
    }

    /** Parses a message of defaultInstance's type; the copy's message schemas are emptied here, so nothing parses. */
    public static ProtoBase2 parseFromInternal(ProtoBase2 defaultInstance, ByteSource bytes, ExtensionRegistry extensions) {
        throw new UnsupportedOperationException("No schema to parse " + defaultInstance.getClass().getSimpleName());
    }
}
