// Stand-in for a tagged slot of a bundled library's key table.
package unnamed;

public final class SlotTag implements Slot {
    public static final SlotTag DEFAULT_SLOT = new SlotTag((byte) 0, 0);
    public final byte tag;
    public final int version;

    public SlotTag(byte tag, int version) {
        this.tag = tag;
        this.version = version;
    }
}
