// Stand-in for a billing client's queued product details result.
package unnamed;

import java.util.List;

public final class EnqueueRequest {
    public final Object result;
    public final List list;

    public EnqueueRequest(Object result, List list) {
        this.result = result;
        this.list = list;
    }
}
