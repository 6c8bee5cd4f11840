// Stand-in for a piece of the Google Mobile Ads SDK's internals: an ad component with its context, size and ad unit.
package unnamed;

import android.content.Context;

public interface ReadableSource {
    Context getContext();

    SizeInfo getAdSize();

    ServiceComponent getAdUnit();
}
