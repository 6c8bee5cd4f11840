// Stand-in for the Block Store result callbacks of play-services-auth-blockstore's internals, merged by kind: binder stubs that complete a task source.
package unnamed;

import android.os.Binder;

public final class BlockstoreResultCallback extends Binder {
    public final int kind;
    public final TaskResultSource taskSource;

    public BlockstoreResultCallback(int kind, TaskResultSource taskSource) {
        this.kind = kind;
        this.taskSource = taskSource;
    }
}
