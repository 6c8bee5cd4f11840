/*
 * Concrete BaseFileStore that passes its root directory and callback straight to the base
 * constructor.
 */
package unnamed;

import java.io.File;

public final class FileStore extends BaseFileStore {
    public FileStore(File rootDirectory, Callback callback) {
        super(rootDirectory, callback);
    }
}
