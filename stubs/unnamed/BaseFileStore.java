// Stand-in for the library file store FileStore extends: a root directory and a completion callback.
package unnamed;

import java.io.File;

public abstract class BaseFileStore {
    public final File rootDirectory;
    public final Callback callback;

    public BaseFileStore(File rootDirectory, Callback callback) {
        this.rootDirectory = rootDirectory;
        this.callback = callback;
    }
}
