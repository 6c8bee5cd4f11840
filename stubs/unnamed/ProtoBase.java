// Stand-in for protobuf-lite's GeneratedMessageLite as shaded into Play services (a renamed copy, MethodToInvoke unboxed to int).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoBase implements MessageModel {
    private static final Map<Class<?>, ProtoBase> defaultInstanceMap = new ConcurrentHashMap<>();

    /** method is the MethodToInvoke ordinal plus one; arg is unused by the generated cases. */
    public abstract Object dynamicMethod(int method, ProtoBase arg);

    public static void registerDefaultInstance(Class<?> clazz, ProtoBase defaultInstance) {
        defaultInstanceMap.put(clazz, defaultInstance);
    }
}
