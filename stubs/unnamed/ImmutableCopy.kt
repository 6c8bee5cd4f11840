// Stand-in for Coil's toImmutableList(): an unmodifiable copy of a list.
package unnamed

import java.util.Collections

fun immutableCopy(list: List<*>): List<Any?> = Collections.unmodifiableList(ArrayList<Any?>(list))
