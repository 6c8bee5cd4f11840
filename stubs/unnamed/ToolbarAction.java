// Stand-in for the text toolbar's menu actions of Compose's selection manager (0 autofill, 1 copy, 2 cut, 3 paste, 4 select all); they do nothing here.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolbarAction implements Function0<Unit> {
    public final SelectionManager manager;
    public final int kind;

    public ToolbarAction(SelectionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
