// Stand-in for a Compose suspend block on a scope (a suspend lambda of one argument).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendHandler extends Function2<Object, Object, Object> {
}
