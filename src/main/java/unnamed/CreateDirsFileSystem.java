package unnamed;

public final class CreateDirsFileSystem extends DelegatingFileSystem {

    public CreateDirsFileSystem(FileSystemBase delegate) {
        super(delegate);
    }

    @Override
    public final DataSink sink(FilePath file, boolean mustCreate) {
        try {
            // Parents are created first so opening the sink does not fail on a missing directory.
            // A path with no parent skips this step.
            FilePath dir = file.parent();
            if (dir != null) {
                createDirectories(dir);
            }
            return super.sink(file, mustCreate);
        } catch (Throwable thrown) {
            // Checked exceptions pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
