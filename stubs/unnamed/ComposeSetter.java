// Stand-in for a ComposeUiNode property setter (node, value) a layout node is updated with.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposeSetter extends Function2 {
}
