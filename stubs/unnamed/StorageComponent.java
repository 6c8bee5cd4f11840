// Stand-in for WhisperLink's Android platform feature that holds its storage.
package unnamed;

public final class StorageComponent {
    public HashStorage storage;
}
