// Stand-in for request options (merged): Coil's Options (context, size) and the options of an ads config provider.
package unnamed;

import android.content.Context;

import coil.size.Size;

public class RequestOptions {
    public Context context;
    public Size size = Size.ORIGINAL;
}
