// Stand-in for a bundled library's registry entry key.
package unnamed;

public final class EntryKey {
}
