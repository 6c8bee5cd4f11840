// Stand-in for a bundled library's table of slots, built from slots and a flag mask.
package unnamed;

public final class Composition {
    public final Slot[] slots;
    public final int flags;

    public Composition(Slot[] slots, int flags) {
        this.slots = slots;
        this.flags = flags;
    }
}
