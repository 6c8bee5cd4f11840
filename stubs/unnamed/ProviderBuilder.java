// Stand-in for a Google SDK's component builder whose provider yields the config.
package unnamed;

import android.content.Context;

public final class ProviderBuilder {
    public final LazyProvider provider;

    public ProviderBuilder(RequestOptions options, Context context, ConfigToken token) {
        this.provider = new LazyProvider(new ConfigHolder());
    }
}
