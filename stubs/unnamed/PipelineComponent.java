// Stand-in for a piece of the ads SDK's internal dependency graph: the upload pipeline component.
package unnamed;

public class PipelineComponent {
    /** The parts, in constructor order. */
    public final Object[] parts;

    public PipelineComponent(StorageBackend p0, UploadClient p1, EventQueue p2, EventFilter p3, ResponseParser p4, EventSerializer p5, UploadScheduler p6, RetryQueue p7, EventBuffer p8, QuotaTracker p9, ErrorReporter p10) {
        this.parts = new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10};
    }
}
