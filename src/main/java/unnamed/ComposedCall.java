package unnamed;

import kotlin.Unit;

public final class ComposedCall implements TwoArgFunction {
    public final int switchId;
    public final Object receiver;
    public final Object function;
    public final int flags;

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
        switch (this.switchId) {
            case 0:
                ContentRenderer context = (ContentRenderer)rcv;
                ResponseContext builder = (ResponseContext)elem;
                elemInt = (Integer)receiver1;
                context.render(function, builder, AdUtils.interleaveBits(rcvOrLeft) | 1);
                return unit;
            case 1:
                LayoutItem element = (LayoutItem) rcv;
                TwoArgFunction spec = (TwoArgFunction) function;
                ResponseContext context2 = (ResponseContext) elem;
                elemInt = (int) receiver1;
                Dimension.renderItem(element, spec, context2, AdUtils.interleaveBits(rcvOrLeft | 1));
                return unit;
            case 2:
                LayoutItem[] elements = (LayoutItem[]) rcv;
                TwoArgFunction spec1 = (TwoArgFunction) function;
                ResponseContext context1 = (ResponseContext) elem;
                elemInt = (Integer) receiver1;
                Dimension.renderItems(elements, spec1, context1, AdUtils.interleaveBits(rcvOrLeft | 1));
                return unit;
        }
        ItemTree tree = (ItemTree)rcv;
        TwoArgFunction spec = (TwoArgFunction)function;
        ResponseContext context = (ResponseContext)elem;
        elemInt = (Integer)receiver1;
        TreeLayout.render(tree, spec, context, AdUtils.interleaveBits(rcvOrLeft | 1));
        return unit;
    }
}
