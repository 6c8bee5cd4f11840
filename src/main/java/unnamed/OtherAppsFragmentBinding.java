/*
 * Holds the views of the other-apps screen. inflate builds the layout and hands its root to bind,
 * which finds the recycler view, tab bar and toolbar by id under that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of other_apps_fragment.
 */
public final class OtherAppsFragmentBinding {
    public final ConstraintLayout root;
    public final RecyclerView applistRecycleview;
    public final TabLayout tabview;
    public final FentaLinToolBar topToolbar;

    public OtherAppsFragmentBinding(ConstraintLayout root, RecyclerView applistRecycleview, TabLayout tabview,
            FentaLinToolBar topToolbar) {
        this.root = root;
        this.applistRecycleview = applistRecycleview;
        this.tabview = tabview;
        this.topToolbar = topToolbar;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static OtherAppsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false, so inflate returns the layout's own root. bind
        // can then cast that root, and attaching is done as a separate step.
        View root = inflater.inflate(R.layout.other_apps_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static OtherAppsFragmentBinding bind(View root) {
        // Each child view is found with BindingLookup.require. The root is cast directly, so bind
        // expects the layout's root view.
        return new OtherAppsFragmentBinding((ConstraintLayout) root,
                (RecyclerView) BindingLookup.require(root, R.id.applist_recycleview),
                (TabLayout) BindingLookup.require(root, R.id.tabview),
                (FentaLinToolBar) BindingLookup.require(root, R.id.top_toolbar));
    }
}
