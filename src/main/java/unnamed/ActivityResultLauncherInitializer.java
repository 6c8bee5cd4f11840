package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultLauncherInitializer extends ActivityResultRegistration {
    public final androidx.fragment.app.o host;
    public final RegistryFactory registryFactory;
    public final AtomicReference resultHolder;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public ActivityResultLauncherInitializer(androidx.fragment.app.o host, RegistryFactory registryFactory, AtomicReference resultHolder, ActivityResultContract contract, ActivityResultCallback callback) {
        this.host = host;
        this.registryFactory = registryFactory;
        this.resultHolder = resultHolder;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final void register() {
        String key = this.host.generateActivityResultKey();
        ActivityResultRegistry registry = (ActivityResultRegistry) this.registryFactory.apply();
        ActivityResultLauncher launcher = registry.register(
                key,
                this.host,
                this.contract,
                this.callback
        );
        this.resultHolder.set(launcher);
    }
}
