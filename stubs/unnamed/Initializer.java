// Stand-in for a piece of the Google Mobile Ads SDK's internals: a component initialized with a context.
package unnamed;

import android.content.Context;

public interface Initializer {
    void initialize(boolean enabled, Context context, InitConfig config);
}
