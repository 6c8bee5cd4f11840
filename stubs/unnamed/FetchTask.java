// Stand-in for a Google SDK's signal fetch step run when the pending result completes.
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FetchTask implements AsyncFunction {
    public final ConfigHolder config;
    public final Context context;
    public final int kind;

    public FetchTask(ConfigHolder config, Context context, int kind) {
        this.config = config;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(String.valueOf(input));
    }
}
