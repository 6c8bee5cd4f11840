// Stand-in for a Google SDK's signal config: logger, sessions, cache times and the pending result.
package unnamed;

import java.util.function.Supplier;

public class ConfigHolder {
    public Releasable logger = () -> { };
    public SessionManager sessionManager = new SessionManager();
    public long lastTime;
    public boolean hasCached;
    public long cacheTtl;
    public ResultHolder holder = new ResultHolder();
    public long fallbackTimeoutMs;
    public long timeoutMs;
    public Supplier fallback = () -> (Fallback) timestamp -> "";
    public FetcherHolder fetcherHolder = new FetcherHolder();
}
