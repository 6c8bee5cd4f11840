package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a no-argument ChatAgentViewModel method (merged by the build): kind 1 is
 * dismissDevLogNotice, kind 3 startNewConversation. References to the same method on the same view
 * model are equal, so Compose sees an unchanged callback.
 */
public final class MethodReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ChatAgentViewModel viewModel = (ChatAgentViewModel) this.receiver;
        if (this.kind == 1) {
            viewModel.dismissDevLogNotice();
        } else {
            viewModel.startNewConversation();
        }
        return Unit.INSTANCE;
    }
}
