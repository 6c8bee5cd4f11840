// Stand-in for a piece of the Google Mobile Ads SDK internals: runs the request of an ad load.
package unnamed;

public class AdLoaderTask {
    public Object createRequest() {
        return new Object();
    }

    public TrackedTask execute(Object request) {
        return new TrackedTask(request, "load", CommonUtils.immediateResult(request));
    }
}
