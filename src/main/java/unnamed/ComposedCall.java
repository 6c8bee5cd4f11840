/*
 * Wraps one deferred composable call as a two-argument function. The constructor captures a
 * receiver, a content function and change flags. invoke later receives the Composer and an int and
 * forwards them to the render routine that switchId selects. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposedCall implements Function2 {
    public final int switchId;
    public final Object receiver;
    public final Object function;
    public final int flags;

    /**
     * The parameters come in a different order from the fields, with switchId last.
     */
    public ComposedCall(Object receiver, Object function, int flags, int switchId) {
        this.switchId = switchId;
        this.receiver = receiver;
        this.function = function;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object elem, Object receiver1) {
        int elemInt;
        Unit unit = Unit.INSTANCE;
        int rcvOrLeft = this.flags;
        Object function = this.function;
        Object rcv = this.receiver;
        // Ids 0, 1 and 2 have their own branches, and any other value falls through to
        // TreeLayout.render. Each branch unboxes the second argument, so it must be an Integer,
        // but its value is not passed on.
        switch (this.switchId) {
            case 0:
                ContentRenderer context = (ContentRenderer)rcv;
                Composer builder = (Composer)elem;
                elemInt = (Integer)receiver1;
                // This branch updates the flags first and sets bit 1 afterwards. The other
                // branches set 1 before updating: flags 6 becomes updateChangedFlags(7).
                context.render(function, builder, RecomposeScopeImplKt.updateChangedFlags(rcvOrLeft) | 1);
                return unit;
            case 1:
                LayoutItem element = (LayoutItem) rcv;
                Function2 spec = (Function2) function;
                Composer context2 = (Composer) elem;
                elemInt = (int) receiver1;
                Dimension.renderItem(element, spec, context2, RecomposeScopeImplKt.updateChangedFlags(rcvOrLeft | 1));
                return unit;
            case 2:
                LayoutItem[] elements = (LayoutItem[]) rcv;
                Function2 spec1 = (Function2) function;
                Composer context1 = (Composer) elem;
                elemInt = (Integer) receiver1;
                Dimension.renderItems(elements, spec1, context1, RecomposeScopeImplKt.updateChangedFlags(rcvOrLeft | 1));
                return unit;
        }
        ItemTree tree = (ItemTree)rcv;
        Function2 spec = (Function2)function;
        Composer context = (Composer)elem;
        elemInt = (Integer)receiver1;
        TreeLayout.render(tree, spec, context, RecomposeScopeImplKt.updateChangedFlags(rcvOrLeft | 1));
        return unit;
    }
}
