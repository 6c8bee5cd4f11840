// Stand-in for the ImmutableList base of the Guava copy shaded into Play services: a read-only list.
package unnamed;

import java.util.AbstractList;

public abstract class FixedList extends AbstractList {
}
