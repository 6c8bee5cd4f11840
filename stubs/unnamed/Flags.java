// Stand-in for a piece of the Google Mobile Ads SDK internals: the flags the cache service, analytics and H5 ads read, with their defaults.
package unnamed;

public final class Flags {
    public static final Flag CONNECT_CACHE_IMMEDIATELY = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:cache:connect_immediately");
    public static final Flag CONNECT_CACHE_ON_FOREGROUND = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:cache:connect_on_foreground");
    public static final Flag START_ANALYTICS_ON_LOAD = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:analytics:start_on_load");
    public static final Flag PROPAGATE_REQUEST_FLAG = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:request_flag:propagate");
    public static final Flag H5_EVENT_FUNCTION = new Flag(1, "", "", "gads:h5ads:event_function");
    public static final Flag asyncCommandFlag = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:async_command:enabled");

    private Flags() {
    }
}
