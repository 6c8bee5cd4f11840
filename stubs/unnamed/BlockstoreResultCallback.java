// Stand-in for the Block Store result callbacks of play-services-auth-blockstore's internals, merged by kind: binder stubs that complete a task source.
package unnamed;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BlockstoreResultCallback extends Binder {
    public final int kind;
    public final TaskCompletionSource taskSource;

    public BlockstoreResultCallback(int kind, TaskCompletionSource taskSource) {
        this.kind = kind;
        this.taskSource = taskSource;
    }
}
