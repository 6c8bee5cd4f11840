// Stand-in for the Block Store client interface as the app's copy of play-services-auth-blockstore names it (a marker here).
package unnamed;

public interface BlockstoreService {
}
