// Stand-in for a piece of the Google Mobile Ads SDK internals: told about the clicks, impressions and detaching of an ad view.
package unnamed;

import android.view.View;

public interface AdInteractionListener {
    void onViewDetached(View view);

    void onAdClicked();

    void onAdImpression();
}
