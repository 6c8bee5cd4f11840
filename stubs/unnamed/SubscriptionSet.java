// Stand-in for Compose's ScatterSet: elements with packed metadata words.
package unnamed;

public final class SubscriptionSet {
    public Object[] elements = new Object[0];
    public long[] metadata = new long[] {0x8080808080808080L, 0x8080808080808080L};
}
