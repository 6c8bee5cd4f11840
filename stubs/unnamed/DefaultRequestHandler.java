// Stand-in for a library request handler run in a coroutine.
package unnamed;

import kotlin.Unit;

public class DefaultRequestHandler {
    public Object handle(HandlerRequest request, Object continuation) {
        return Unit.INSTANCE;
    }
}
