// Stand-in for protobuf-lite's GeneratedMessageLite (a renamed copy in the app whose dynamicMethod takes only the unboxed MethodToInvoke).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageLiteBase implements MessageModel {
    private static final Map<Class<?>, MessageLiteBase> defaultInstanceMap = new ConcurrentHashMap<>();

    /** method is the MethodToInvoke ordinal plus one. */
    public abstract Object dynamicMethod(int method);

    public static void registerDefault(Class<?> clazz, MessageLiteBase defaultInstance) {
        defaultInstanceMap.put(clazz, defaultInstance);
    }
}
