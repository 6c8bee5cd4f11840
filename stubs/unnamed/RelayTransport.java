// Stand-in for WhisperLink's bridge transport: relays a local transport to a target device; no device answers here.
package unnamed;

public class RelayTransport extends Transport {
    public final Transport local;
    public final Device target;
    public final boolean secure;

    public RelayTransport(Transport local, Device target, boolean secure) {
        this.local = local;
        this.target = target;
        this.secure = secure;
    }

    @Override
    public void close() {
        if (local != null) {
            local.close();
        }
    }
}
