// Stand-in for a slot of a bundled library's composed key table.
package unnamed;

public interface Slot {
}
