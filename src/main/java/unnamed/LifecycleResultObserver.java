/*
 * Bridges a lifecycle owner to the activity result registry through the
 * ActivityResultRegistryMembers accessors. Each event reads the registry's callback map and both
 * pending-result stores, then edits them under this observer's key.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryMembers;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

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
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        final Map keyToCallback = ActivityResultRegistryMembers.keyToCallback(registry);
        final Bundle pendingResults = ActivityResultRegistryMembers.pendingResults(registry);
        final Map parsedPendingResults = ActivityResultRegistryMembers.parsedPendingResults(registry);
        final String key = this.key;

        if (Lifecycle.Event.ON_START == event) {
            // The callback is registered before any pending result is delivered, so the key is
            // live again by the time the callback runs.
            keyToCallback.put(key, ActivityResultRegistryMembers.callbackEntry(contract, callback));

            // Each result is removed before the callback runs, so a later start does not deliver
            // it again. Both stores are checked, so one start can call the callback twice, with
            // the parsed result first.
            if (parsedPendingResults.containsKey(key)) {
                //noinspection unchecked
                final O result = (O) parsedPendingResults.get(key);
                parsedPendingResults.remove(key);
                callback.onActivityResult(result);
            }

            final ActivityResult activityResult = (ActivityResult) pendingResults.getParcelable(key);
            if (activityResult != null) {
                pendingResults.remove(key);
                // Raw results are held as an ActivityResult and are only turned into O by the
                // contract here, at delivery.
                callback.onActivityResult(contract.parseResult(activityResult.getResultCode(), activityResult.getData()));
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            // Stopping removes only the callback entry; the key itself is released on destroy.
            keyToCallback.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            ActivityResultRegistryMembers.unregister(registry, key);
        }
    }
}
