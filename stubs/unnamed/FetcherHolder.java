// Stand-in for a Google SDK's service client source and error reporter.
package unnamed;

import java.util.function.Supplier;

public final class FetcherHolder {
    public Supplier fetcher = () -> null;
    public SessionManager reporter = new SessionManager();
}
