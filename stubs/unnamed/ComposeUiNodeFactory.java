// Stand-in for the ComposeUiNode constructor function a layout node is created with.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ComposeUiNodeFactory extends Function0 {
}
