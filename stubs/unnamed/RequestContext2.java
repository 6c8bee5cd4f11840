// Stand-in for Coil's ImageRequest: the parts the memory cache lookup reads.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RequestContext2 {
    public Context context;
    public List transformations = new ArrayList();
    public RequestParameters parameters = new RequestParameters();
    public CachePolicy memoryCachePolicy = new CachePolicy(true);
    public boolean allowHardware = true;
}
