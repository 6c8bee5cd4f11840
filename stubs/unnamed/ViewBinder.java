// Stand-in for AndroidX ViewBinding's ViewBindings.findChildViewById (library not served), under the names the decompiled callers use: the first view with the id below the root, or null.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBinder {
    ViewBinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
