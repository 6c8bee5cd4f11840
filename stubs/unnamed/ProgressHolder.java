// Stand-in for a bundled library's progress holder.
package unnamed;

public final class ProgressHolder {
}
