// Stand-in for a ComposeUiNode property setter (node, value) under its R8 name.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface NodeUpdater extends Function2 {
}
