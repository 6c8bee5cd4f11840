// Stand-in for the package-private ActivityResultRegistry members its lifecycle observer uses (R8 let it reach them).
package androidx.activity.result;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.lang.reflect.Constructor;
import java.util.Map;

public final class ActivityResultRegistryMembers {
    private ActivityResultRegistryMembers() {
    }

    public static Map keyToCallback(ActivityResultRegistry registry) {
        return registry.mKeyToCallback;
    }

    public static Map parsedPendingResults(ActivityResultRegistry registry) {
        return registry.mParsedPendingResults;
    }

    public static Bundle pendingResults(ActivityResultRegistry registry) {
        return registry.mPendingResults;
    }

    /** The registry's private CallbackAndContract pair, built the only way code outside it can. */
    public static Object callbackEntry(ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback) {
        try {
            Constructor<?> constructor = Class.forName(ActivityResultRegistry.class.getName() + "$CallbackAndContract")
                    .getDeclaredConstructor(ActivityResultCallback.class, ActivityResultContract.class);
            constructor.setAccessible(true);
            return constructor.newInstance(callback, contract);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void unregister(ActivityResultRegistry registry, String key) {
        registry.unregister(key);
    }
}
