// Stand-in for a piece of the Google Mobile Ads SDK internals: hands the ad view to its listeners.
package unnamed;

import android.view.View;

public class AdViewDispatcher extends BaseDispatcher {
    public void dispatchView(View view) {
        dispatch(view);
    }
}
