// Stand-in for a Google SDK's signal step for a view, run when the pending result completes.
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * apply ignores all five fields and at once yields the input as a string, or "null" for null
 * input.
 */
public final class ResolveTask implements AsyncFunction {
    public final int kind;
    public final ConfigHolder config;
    public final Context context;
    public final View view;
    public final String key;

    public ResolveTask(int kind, ConfigHolder config, Context context, View view, String key) {
        this.kind = kind;
        this.config = config;
        this.context = context;
        this.view = view;
        this.key = key;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(String.valueOf(input));
    }
}
