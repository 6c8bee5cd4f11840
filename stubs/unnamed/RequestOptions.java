// Stand-in for request options (merged): Coil's Options (context, size) and the options of an ads config provider.
package unnamed;

import android.content.Context;

public class RequestOptions {
    public Context context;
    public SizeSpec size = SizeSpec.ORIGINAL;
}
