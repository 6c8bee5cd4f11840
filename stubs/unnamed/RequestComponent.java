// Stand-in for a piece of the ads SDK's internal dependency graph: the request component.
package unnamed;

public class RequestComponent {
    /** The parts, in constructor order. */
    public final Object[] parts;

    public RequestComponent(ConfigSnapshot p0, EnvironmentInfo p1, RequestValidator p2, ResponseParser p3, EventTracker p4, SessionInfo p5, RetryPolicy p6, ObserverGroup p7, ImpressionLogger p8, PingSender p9, TimeoutPolicy p10) {
        this.parts = new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10};
    }
}
