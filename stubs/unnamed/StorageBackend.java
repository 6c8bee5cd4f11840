// Stand-in for a piece of the ads SDK's internal dependency graph: the storage backend.
package unnamed;

public class StorageBackend {
}
