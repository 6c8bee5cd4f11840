/*
 * Kotlin function reference to createSegment for coroutine semaphores: invoke takes a segment id
 * as a long and the previous PermitSegment and returns a new PermitSegment built from them.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SegmentFactory extends FunctionReferenceImpl implements Function2 {
    public static final SegmentFactory INSTANCE;

    @Override
    public final Object invoke(Object p0, Object p1) {

        long longValue = ((Number)p0).longValue();
        PermitSegment previous = (PermitSegment)p1;
        int segmentSize = SemaphoreSegments.segmentSize;
        PermitSegment segment = new PermitSegment(longValue, previous, 0);

        return segment;
    }

    static {
        // The name and JVM signature identify the referenced function for reflection and for
        // equality between references.
        INSTANCE = new SegmentFactory(2, SemaphoreSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    public SegmentFactory(int n, Class class_, String string, String string_, int n2) {

        super(n, class_, string, string_, n2);
    }
}
