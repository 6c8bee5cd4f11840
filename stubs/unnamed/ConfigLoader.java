// Stand-in for a Google SDK's config loader built for a context.
package unnamed;

import android.content.Context;

public final class ConfigLoader {
    public final Context context;
    public final int kind;

    public ConfigLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
