/*
 * Wraps another okio FileSystem so that opening a sink first creates any missing parent
 * directories of the file, then opens the sink through the delegate; other operations are left to
 * ForwardingFileSystem.
 */
package unnamed;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class CreateDirsFileSystem extends ForwardingFileSystem {

    public CreateDirsFileSystem(FileSystem delegate) {
        super(delegate);
    }

    @Override
    public final Sink sink(Path file, boolean mustCreate) {
        try {
            // A path with no parent, such as a root, yields null and skips directory creation.
            Path dir = file.parent();
            if (dir != null) {
                createDirectories(dir);
            }
            return super.sink(file, mustCreate);
        } catch (Throwable thrown) {
            // Checked IOExceptions from directory creation or opening the sink are rethrown as
            // they are, not wrapped, even though sink declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
