// Stand-in for a piece of the Google Mobile Ads SDK internals: told when the cache service connects, kind telling which owner.
package unnamed;

public class ConnectionCallback {
    public final Object owner;
    public final int kind;

    public ConnectionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onConnected() {
    }
}
