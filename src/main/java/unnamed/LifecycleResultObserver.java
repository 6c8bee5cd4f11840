package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>Lifecycle observer that registers the {@link #callback} with the {@link #registry}
 * on start, delivering any result that arrived before, removes it on stop and
 * releases the key on destroy.</p>
 *
 * @param <I> The type of the input required to launch.
 * @param <O> The type of the result produced by this contract.
 */
public final class LifecycleResultObserver<I, O>
        implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;

    public final String key;

    public final ActivityResultCallback<O> callback;

    public final ActivityResultContract<I, O> contract;

    public LifecycleResultObserver(
            ActivityResultRegistry registry,
            String key,
            ActivityResultCallback<O> callback,
            ActivityResultContract<I, O> contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        final Map keyToCallback = registry.e;
        final Bundle pendingResults = registry.g;
        final LinkedHashMap parsedPendingResults = registry.f;
        final String key = this.key;

        if (LifecycleEvent.ON_START == event) {
            // The callback is registered before pending results are delivered, so it stays
            // registered after delivery.
            keyToCallback.put(key, new CallbackEntry(contract, callback));

            if (parsedPendingResults.containsKey(key)) {
                //noinspection unchecked
                final O result = (O) parsedPendingResults.get(key);
                // Removed before delivery so each pending result reaches the callback only once.
                parsedPendingResults.remove(key);
                callback.onActivityResult(result);
            }

            final ActivityResult activityResult = (ActivityResult) BundleHelper.getParcelable(key, pendingResults);
            if (activityResult != null) {
                pendingResults.remove(key);
                // Raw results are passed through the contract before delivery.
                callback.onActivityResult(contract.parseResult(activityResult.a, activityResult.k));
            }
        } else if (LifecycleEvent.ON_STOP == event) {
            // Only the callback mapping is dropped; the key stays reserved until ON_DESTROY.
            keyToCallback.remove(key);
        } else if (LifecycleEvent.ON_DESTROY == event) {
            registry.f(key);
        }
    }
}
