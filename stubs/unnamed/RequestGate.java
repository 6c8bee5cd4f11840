// Stand-in for a piece of the Google Mobile Ads SDK internals: whether requests are enabled and one is active, with the controller that runs them.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class RequestGate {
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    public final AtomicBoolean active = new AtomicBoolean(false);
    public final GateController controller;

    public RequestGate(GateController controller) {
        this.controller = controller;
    }
}
