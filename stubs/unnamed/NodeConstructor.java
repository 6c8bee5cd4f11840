// Stand-in for the ComposeUiNode constructor function under its R8 name.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NodeConstructor extends Function0 {
}
