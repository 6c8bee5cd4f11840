/*
 * Function0 attached to a RippleHostNode with two behaviors chosen by kind. Kind 0 keeps the
 * node's delegated ripple in step with the current RippleConfiguration local. Any other kind
 * returns the ripple alpha to use.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollAction implements Function0 {
    
    public final int kind;
    public final RippleHostNode owner;

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                RippleHostNode node = this.owner;
                RippleConfiguration scrollCapturePassNode = (RippleConfiguration) LocalReads.currentValueOf(node, RippleLocals.configuration);
                RippleNodeImpl overscrollEffect = node.rippleNode;
                // A null configuration turns the ripple off: any existing ripple node is
                // undelegated first, and the reference is then cleared so that a later non-null
                // configuration builds a fresh one.
                if (scrollCapturePassNode == null) {
                    if (overscrollEffect != null) {
                        node.undelegate(overscrollEffect);
                    }

                    node.rippleNode = null;
                } else if (overscrollEffect == null) {
                    TwoWayConverterImpl first = new TwoWayConverterImpl(node,0);
                    // ScrollAction kind 1 gives the ripple its alpha and reads the configuration
                    // again each time it is invoked.
                    ScrollAction second = new ScrollAction(node,1);
                    InteractionSource density = node.interactionSource;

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
                RippleConfiguration config = (RippleConfiguration) LocalReads.currentValueOf(this.owner, RippleLocals.configuration);
                // Falls back to RippleDefaults when there is no configuration or it has no alpha.
                return config != null && config.getRippleAlpha() != null ? config.getRippleAlpha() : RippleDefaults.INSTANCE.getRippleAlpha();
            }
        }
    }

    public ScrollAction(RippleHostNode owner2,int n) {
        this.kind=n;
        this.owner = owner2;
    }
}
