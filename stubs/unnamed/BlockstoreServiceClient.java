// Stand-in for the Block Store client of play-services-auth-blockstore's internals; no Play services process answers here.
package unnamed;

public class BlockstoreServiceClient extends RemoteServiceClient {
    private final BlockstoreServiceProxy service;

    public BlockstoreServiceClient(BlockstoreServiceProxy service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
