// Stand-in for a piece of the Google Mobile Ads SDK's internals: the state of an ad load.
package unnamed;

import android.content.Context;

public class LoaderState {
    public RequestConfig requestConfig;
    public AdResponseLoader loader;
    public Object params;
    public Context context;
    public LoadListener listener;
}
