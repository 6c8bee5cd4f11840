// Stand-in for a piece of the Google Mobile Ads SDK internals: a server request with its parameters, extras and response body.
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ServerRequest {
    public final Map params = new HashMap();
    public final Bundle extras = new Bundle();
    public String body;
}
