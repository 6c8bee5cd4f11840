/*
 * Re-targets the other-apps list when a tab is picked. The tab's text becomes the fragment's
 * category, the fragment reloads its apps, and the shared adapter is given the fragment's list and
 * redrawn. Reselecting or leaving a tab does nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Ref;

/**
 * Switches the other-apps list to the selected tab's category (its text: Android, Mac or iOS).
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final OtherAppsFragment fragment;
    /**
     * Both holders are read with an unchecked cast at selection time, so their elements must be
     * filled before the first tab is chosen.
     */
    public final Ref.ObjectRef adapterHolder;
    public final Ref.ObjectRef fragmentHolder;

    public TabSelectionListener(OtherAppsFragment fragment, Ref.ObjectRef adapterHolder, Ref.ObjectRef fragmentHolder) {
        this.fragment = fragment;
        this.adapterHolder = adapterHolder;
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        OtherAppsFragment fragment = (OtherAppsFragment) this.fragmentHolder.element;
        CharSequence text = tab.getText();
        // A tab without text gives an empty category.
        fragment.category = text != null ? text.toString() : "";
        fragment.loadApps();
        AppListAdapter adapter = (AppListAdapter) this.adapterHolder.element;
        // Read after loadApps, so any list that call sets is the one the adapter shows.
        adapter.apps = fragment.apps;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
