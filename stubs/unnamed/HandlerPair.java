// Stand-in for a bundled library's pair of channel handlers, inbound and outbound.
package unnamed;

public final class HandlerPair {
    public final Side inbound = new Side();
    public final Side outbound = new Side();

    public static final class Side {
        public boolean active;
        public boolean enabled;

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
