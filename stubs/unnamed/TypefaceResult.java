// Stand-in for AndroidX core's font request result (package-private): a typeface or a failure code.
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
