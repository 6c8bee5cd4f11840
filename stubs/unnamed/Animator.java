// Stand-in for a Compose fling animation: animates from offset with the given velocity.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public interface Animator {
    Object animateVelocity(CoroutineScope scope, Float offset, Float velocity, Function1 onUpdate, Continuation continuation);
}
