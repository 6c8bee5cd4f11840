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

    /** The registered default instance of the class, initializing the class first if needed. */
    public static <T extends ProtoBase> T getDefaultInstance(Class<T> clazz) {
        ProtoBase instance = defaultInstanceMap.get(clazz);
        if (instance == null) {
            try {
                Class.forName(clazz.getName(), true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstanceMap.get(clazz);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + clazz.getName());
        }
        return clazz.cast(instance);
    }
}
