// Stand-in for a per-thread scratch buffer of a served library.
package unnamed;

public final class WorkBuffer {
    public final char[] chars = new char[64];
}
