// Stand-in for AndroidX ViewBinding's ViewBindings (library not served), under another decompiled name.
package unnamed;

import android.view.View;

public final class BindingViews {
    private BindingViews() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBinder.findChildViewById(rootView, id);
    }
}
