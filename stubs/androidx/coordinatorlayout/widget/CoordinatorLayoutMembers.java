// Stand-in for the package-private CoordinatorLayout members its hierarchy listener uses (R8 let it reach them).
package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

public final class CoordinatorLayoutMembers {
    private CoordinatorLayoutMembers() {
    }

    public static ViewGroup.OnHierarchyChangeListener hierarchyListener(CoordinatorLayout layout) {
        return layout.mOnHierarchyChangeListener;
    }

    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        layout.onChildViewsChanged(type);
    }
}
