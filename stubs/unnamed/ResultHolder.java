// Stand-in for a bundled library's holder of one pending result.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class ResultHolder {
    public Object result;

    public void setResult(Object result) {
        this.result = result;
    }
    /** The future whose completion yields the result. */
    public ListenableFuture future;
}
