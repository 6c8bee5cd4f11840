/*
 * Read-only status view: a count, two flags and a set of entries.
 */
package unnamed;

import java.util.Set;

public interface RendererStatus {
    int getCount();

    boolean isActive();

    boolean isEnabled();

    Set getEntries();
}
