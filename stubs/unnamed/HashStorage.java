// Stand-in for WhisperLink's platform storage: the services-hash database.
package unnamed;

public final class HashStorage {
    public HashServicesProvider hashServices;
}
