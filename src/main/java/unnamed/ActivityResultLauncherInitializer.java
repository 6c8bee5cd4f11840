/*
 * Defers registering an activity-result launcher for a fragment until register() is called, then
 * hands the launcher out through a shared AtomicReference. register() derives a key from the host
 * fragment, gets a registry from the factory, and registers the contract and callback under that
 * key with the host as lifecycle owner. The launcher can be read from resultHolder only once
 * register() has run.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentMembers;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultLauncherInitializer extends ActivityResultRegistration {
    public final Fragment host;
    public final Function registryFactory;
    public final AtomicReference resultHolder;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public ActivityResultLauncherInitializer(Fragment host, Function registryFactory, AtomicReference resultHolder, ActivityResultContract contract, ActivityResultCallback callback) {
        this.host = host;
        this.registryFactory = registryFactory;
        this.resultHolder = resultHolder;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final void register() {
        String key = FragmentMembers.generateActivityResultKey(this.host);
        // The factory is applied to null, and its result is cast to a registry without a type
        // check.
        ActivityResultRegistry registry = (ActivityResultRegistry) this.registryFactory.apply(null);
        ActivityResultLauncher launcher = registry.register(
                key,
                this.host,
                this.contract,
                this.callback
        );
        // Publishing through the shared holder lets whoever built this object reach the launcher
        // it could not get at construction time.
        this.resultHolder.set(launcher);
    }
}
