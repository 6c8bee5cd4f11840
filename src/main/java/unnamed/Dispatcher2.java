/*
 * Contract for dispatching a value with a Composer, function and int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public interface Dispatcher2 {
    void dispatch(Object obj, Composer responseContext, Function3 requestContext, int i);
}
