// Stand-in for a piece of the Google Mobile Ads SDK internals: a source of request signals.
package unnamed;

public class SignalSource {
    public String appId;
}
