// Stand-in for a piece of the Google Mobile Ads SDK internals: a loaded ad, holding the listener it reports to.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class LoadedAd {
    public final AtomicReference<Object> listenerHolder = new AtomicReference<>();
}
