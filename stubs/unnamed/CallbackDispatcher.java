// Stand-in for a library's listener dispatch (R8-merged piece): tells each callback of a list the event.
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher {
    private CallbackDispatcher() {
    }

    public interface Callback {
        void onEvent(int event);
    }

    public static void dispatch(int event, ArrayList callbacks) {
        for (Object callback : new ArrayList(callbacks)) {
            if (callback instanceof Callback) {
                ((Callback) callback).onEvent(event);
            }
        }
    }
}
