/*
 * Kotlin function-reference object for the ViewWrapper constructor, so ViewWrapper creation can be
 * passed wherever a Function1 is expected.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewWrapperFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the name and signature strings only describe the reference.
     */
    public static final ViewWrapperFactory viewFactory = new ViewWrapperFactory(1, ViewWrapper.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewWrapperFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that isn't a View throws ClassCastException.
        View view = (View)o;
        return new ViewWrapper(view);
    }
}
