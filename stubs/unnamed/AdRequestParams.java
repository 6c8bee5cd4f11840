// Stand-in for a piece of the Google Mobile Ads SDK's internals: the builder state of an ad request.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

public class AdRequestParams {
    public final HashSet testDevices = new HashSet();
    public final Bundle customTargeting = new Bundle();
    public final Bundle networkExtras = new Bundle();
    public final ArrayList neighboringContentUrls = new ArrayList();
    public String contentUrl;
}
