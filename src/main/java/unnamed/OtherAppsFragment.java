/*
 * Shows a list of app entries chosen by the current category string, with a tab bar above it and a
 * toolbar. onCreateView inflates the layout and stores the three required child views in binding,
 * and onViewCreated then relies on that binding to fill the list and wire the listeners. loadApps
 * picks one of the static lists in AppCatalog and fills it on first use, so every instance of this
 * fragment shares the same list objects. A tab selection listener receives the adapter and the
 * fragment through holder objects, and toolbar events come back through the MirroringCallbacks
 * methods.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class OtherAppsFragment extends androidx.fragment.app.Fragment implements MirroringCallbacks {
    /**
     * Assigned only in onCreateView, and only once all three child views are found; each read in
     * onViewCreated checks for null and throws an uninitialized-property exception.
     */
    public OtherAppsFragmentBinding binding;
    public final String title = "OtherApps";
    /**
     * ConnectionViewModel is resolved lazily on first getValue(), which onCastButtonClicked triggers.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectionViewModel.class), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2), new ViewModelProducer(this, 1));
    /**
     * Replaced in loadApps by a reference to one of the static AppCatalog lists, not a copy, so
     * the adapter shows the shared list object.
     */
    public ArrayList apps = new ArrayList();
    /**
     * Compared with the mac and iOS string resources in loadApps and onViewCreated; any other
     * value selects the other-apps list.
     */
    public String category = "";

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment framework adds the returned view to the container
        // itself.
        View inflate = getLayoutInflater().inflate(R.layout.other_apps_fragment, container, false);
        // Tracks the view being looked up, so the exception names the first one missing; for
        // example, if the list is found but the tab layout is not, the message names tabview.
        int missingId = R.id.applist_recycleview;
        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(inflate, R.id.applist_recycleview);
        if (recyclerView != null) {
            missingId = R.id.tabview;
            TabLayout tabLayout = (TabLayout) ViewBinder.findChildViewById(inflate, R.id.tabview);
            if (tabLayout != null) {
                missingId = R.id.top_toolbar;
                FentaLinToolBar fentaLinToolBar = (FentaLinToolBar) ViewBinder.findChildViewById(inflate, R.id.top_toolbar);
                if (fentaLinToolBar != null) {
                    // The cast requires the layout's root element to be a ConstraintLayout.
                    this.binding = new OtherAppsFragmentBinding((ConstraintLayout) inflate, recyclerView, tabLayout, fentaLinToolBar);
                    return inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // unnamed.MirroringCallbacks
    public void onLeadingIconClicked() {
        // getActivity returns null once the fragment is detached, and in that case the click does
        // nothing.
        FragmentActivity baseActivity = getActivity();
        if (baseActivity != null) {
            baseActivity.onBackPressed();
        }
    }

    /**
     * Chooses the list for the category: the mac list, then the iOS list, with the other-apps list
     * as the fallback.
     */
    public void loadApps() {
        if (this.category.equals(getString(R.string.mac_apps))) {
            ArrayList arrayList = AppCatalog.macApps;
            // Because the list is static, it is filled only on the first call in the process, and
            // later calls reuse the same entries instead of adding duplicates.
            if (arrayList.isEmpty()) {
                arrayList.add(new AppItem(R.drawable.app_icon_samsung, "Mirror for Samsung TV", "https://www.castapps.example/brands/mirror-for-samsung-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_roku, "Mirror for Roku TV", "https://www.castapps.example/brands/mirror-for-roku-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_firetv, "Mirror for Fire TV", "https://www.castapps.example/brands/mirror-for-amazon-firetv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_lg, "Mirror for LG TV", "https://www.castapps.example/brands/mirror-for-lg-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_chromecast, "Mirror for Chromecast TV", "https://www.castapps.example/brands/mirror-for-chromecast-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_sony, "Mirror for Sony TV", "https://www.castapps.example/brands/mirror-for-sony-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_panasonic, "Mirror for Panasonic TV", "https://www.castapps.example/brands/mirror-for-panasonic-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_phillips, "Mirror for Phillips TV", "https://www.castapps.example/brands/mirror-for-philips-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_tcl, "Mirror for TCL TV", "https://www.castapps.example/brands/mirror-for-tcl-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_hisense, "Mirror for Hisense TV", "https://www.castapps.example/brands/mirror-for-hisense-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_samsung, "Mirror for Android TV", "https://www.castapps.example/brands/mirror-for-android-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_firetv, "Mirror for Arcelik TV", "https://www.castapps.example/brands/mirror-for-arcelik-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_lg, "Mirror for Beko TV", "https://www.castapps.example/brands/mirror-for-beko-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_chromecast, "Mirror for Grundig TV", "https://www.castapps.example/brands/mirror-for-grundig-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_sony, "Mirror for Hitachi TV", "https://www.castapps.example/brands/mirror-for-hitachi-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_panasonic, "Mirror for Sharp TV", "https://www.castapps.example/brands/mirror-for-sharp-tv/", null));
                arrayList.add(new AppItem(R.drawable.app_icon_phillips, "Mirror for Toshiba TV", "https://www.castapps.example/brands/mirror-for-toshiba-tv/", null));
            }
            // Returns early so the iOS check and the fallback do not overwrite the choice.
            this.apps = arrayList;
            return;
        }
        if (this.category.equals(getString(R.string.iOS_apps))) {
            ArrayList arrayList2 = AppCatalog.iosApps;
            if (arrayList2.isEmpty()) {
                arrayList2.add(new AppItem(R.drawable.app_icon_samsung, "Screen Mirroring Samsung TV", "https://apps.apple.com/us/app/screen-mirroring-samsung-tv/idAPP_STORE_ID_1", null));
                arrayList2.add(new AppItem(R.drawable.app_icon_roku, "Roku Screen Mirroring + Cast", "https://apps.apple.com/us/app/roku-screen-mirroring-cast/idAPP_STORE_ID_2", null));
                arrayList2.add(new AppItem(R.drawable.app_icon_firetv, "Fire TV Stick Screen Mirroring", "https://apps.apple.com/us/app/fire-tv-stick-screen-mirroring/idAPP_STORE_ID_3", null));
                arrayList2.add(new AppItem(R.drawable.app_icon_lg, "LG TV Screen Mirroring + Cast", "https://apps.apple.com/us/app/lg-tv-screen-mirroring-cast/idAPP_STORE_ID_4", null));
                arrayList2.add(new AppItem(R.drawable.app_icon_chromecast, "Mirror for Chromecast TV", "https://apps.apple.com/us/app/screen-mirroring-on-chromecast/idAPP_STORE_ID_5", null));
                arrayList2.add(new AppItem(R.drawable.app_icon_sony, "Sony TV Miracast + Mirroring", "https://apps.apple.com/us/app/sony-tv-miracast-mirroring/idAPP_STORE_ID_6", null));
                arrayList2.add(new AppItem(R.drawable.app_icon_panasonic, "Screen Mirroring Panasonic TV", "https://apps.apple.com/us/app/screen-mirroring-panasonic-tv/idAPP_STORE_ID_7", null));
                arrayList2.add(new AppItem(R.drawable.app_icon_phillips, "Screen Mirroring to Mac & PC", "https://apps.apple.com/us/app/screen-mirroring-to-mac-pc/idAPP_STORE_ID_8", null));
            }
            this.apps = arrayList2;
            return;
        }
        // The fallback list is filled by AppCatalog.fillOtherApps instead of inline, but the
        // fragment takes the static list reference in the same way.
        ArrayList arrayList3 = AppCatalog.otherApps;
        if (arrayList3.isEmpty()) {
            AppCatalog.fillOtherApps();
        }
        this.apps = arrayList3;
    }

    @Override // unnamed.MirroringCallbacks
    public void showHelpMenu() {
    }

    @Override // unnamed.MirroringCallbacks
    public void onCastButtonClicked(boolean loading) {
        ((ConnectionViewModel) this.viewModelLazy.getValue()).setConnected(loading);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is built from this fragment's own store, so the DiagnosticViewModel is
        // scoped to the fragment and not shared with the activity.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DiagnosticViewModel.class);
        // getQualifiedName returns null for local and anonymous classes, which leads to the
        // IllegalArgumentException at the end; the key prefix is the same format ViewModelProvider
        // uses for its default key.
        String strB = viewModelClass.getQualifiedName();
        if (strB != null) {
            final DiagnosticViewModel diagnosticViewModel = (DiagnosticViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(strB), viewModelClass);
            OtherAppsFragmentBinding viewModelProvider2 = this.binding;
            if (viewModelProvider2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ConstraintLayout) viewModelProvider2.root).setOnClickListener(new SwitchClickListener(this, 5));
            // Must run before the adapter is built, because the adapter is created from this.apps.
            loadApps();
            // Mutable holders let TabSelectionListener reach the same adapter and fragment after
            // this method returns.
            Ref.ObjectRef adapterHolder = new Ref.ObjectRef();
            ArrayList apps = this.apps;
            getActivity();
            // True only for the mac and iOS categories; for example, a category equal to the iOS
            // string gives true, and any other value gives false.
            boolean externalApps = this.category.equals(getString(R.string.mac_apps)) || this.category.equals(getString(R.string.iOS_apps));
            adapterHolder.element = new AppListAdapter(apps, externalApps);
            Ref.ObjectRef fragmentHolder = new Ref.ObjectRef();
            fragmentHolder.element = this;
            Object adapter = adapterHolder.element;
            ((AppListAdapter) adapter).listener = this;
            OtherAppsFragmentBinding viewModelProvider3 = this.binding;
            if (viewModelProvider3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) viewModelProvider3.applistRecycleview).setAdapter((RecyclerView.Adapter) adapter);
            OtherAppsFragmentBinding viewModelProvider4 = this.binding;
            if (viewModelProvider4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FentaLinToolBar) viewModelProvider4.topToolbar).setToolBarListener(this);
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, even if the fragment instance stays alive.
            MirrorToTvManager.currentRenderer.observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));
            OtherAppsFragmentBinding viewModelProvider5 = this.binding;
            if (viewModelProvider5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final RecyclerView recyclerView = (RecyclerView) viewModelProvider5.applistRecycleview;
            // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between the
            // rows of a vertical list.
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1));
            OtherAppsFragmentBinding viewModelProvider6 = this.binding;
            if (viewModelProvider6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TabLayout) viewModelProvider6.tabview).addOnTabSelectedListener(new TabSelectionListener(this, adapterHolder, fragmentHolder));
            return;
        }
        // Reached only when the view model class has no qualified name.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
