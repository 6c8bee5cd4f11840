// Stand-in for a Play services connector: the lock its connection callbacks hold.
package unnamed;

public final class ServiceConnector {
    public final Object lock = new Object();
}
