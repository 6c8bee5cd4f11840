package unnamed;

import android.view.View;

/**
 * Id lookup for the view-binding classes: a required view that is missing fails as generated
 * view bindings do.
 */
public final class BindingLookup {
    private BindingLookup() {
    }

    public static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
