// Stand-in for a piece of the Google Mobile Ads SDK internals: its analytics: the logger and the configured app id.
package unnamed;

public final class AnalyticsHub {
    public static final AnalyticsHub INSTANCE = new AnalyticsHub();

    public final AdEventLogger logger = new AdEventLogger();
    public final Config config = new Config();

    public static final class Config {
        public String appId;
    }

    public static void ensureStarted() {
    }
}
