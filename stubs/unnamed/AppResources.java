// Stand-in for a piece of the Google Mobile Ads SDK internals: and AppCompat resource helpers: colour state lists and the request flag.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

public final class AppResources {
    private static volatile boolean requestFlag;

    private AppResources() {
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    public static void setRequestFlag(Context context, boolean flag) {
        requestFlag = flag;
    }
}
