// Stand-in for a piece of the Google Mobile Ads SDK's internals: the listener of loaded ads.
package unnamed;

import java.util.ArrayList;

public interface LoadListener {
    void onLoaded(int mode, ArrayList results);
}
