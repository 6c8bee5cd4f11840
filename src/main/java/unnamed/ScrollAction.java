package unnamed;

import kotlin.Unit;

public final class ScrollAction implements NoArgFunction {
    
    public final int kind;
    public final RippleHostNode owner;

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                RippleHostNode node = this.owner;
                RippleConfig scrollCapturePassNode = (RippleConfig) LocalReads.currentValueOf(node, RippleLocals.configuration);
                RippleNodeImpl overscrollEffect = node.rippleNode;
                if (scrollCapturePassNode == null) {
                    if (overscrollEffect != null) {
                        node.undelegate(overscrollEffect);
                    }

                    node.rippleNode = null;
                } else if (overscrollEffect == null) {
                    TwoWayConverterImpl first = new TwoWayConverterImpl(node,0);
                    ScrollAction second = new ScrollAction(node,1);
                    InteractionSourceBase density = node.interactionSource;

                    boolean stretch = node.bounded;

                    float rationMax = node.radius;
                    RippleDefaultValue res = RippleStatics.defaults;
                    RippleNodeImpl working = new RippleNodeImpl(density,stretch,rationMax,first,second);
                    node.delegate(working);
                    node.rippleNode = working;
                }
                return Unit.INSTANCE;
            }
            default: {
                // the local is read for its side effect only
                RippleConfig config = (RippleConfig) LocalReads.currentValueOf(this.owner, RippleLocals.configuration);
                return RippleAlphaValues.defaultAlpha;
            }
        }
    }

    public ScrollAction(RippleHostNode owner2,int n) {
        this.kind=n;
        this.owner = owner2;
    }
}
