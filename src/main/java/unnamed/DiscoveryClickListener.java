/*
 * Handles clicks in the device dialog, with the action chosen by mode: 0 dismisses the dialog and
 * navigates back unless the top back-stack entry is named "FAQFragment", 1 only dismisses, and any
 * other value restarts device discovery. A rescan empties the device lists held by
 * MirrorToTvManager, DeviceManager and DeviceCache, then starts Connect SDK discovery of WebOS,
 * DLNA and DIAL services over SSDP, the UPnP search, the media scanner and a MediaRouter callback.
 * It then hides the dialog content, shows a progress bar and posts a SwitchRunnable 15 seconds
 * later. The static route callback is shared by all instances, so each rescan replaces the
 * previous registration.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.connectsdk.discovery.CapabilityFilter;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.WebOSTVService;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoveryClickListener implements View.OnClickListener {

    public final int mode;
    public final DeviceDialogFragment fragment;

    /**
     * The callback most recently added to MediaRouter; it is static so that a rescan from any
     * listener can remove it first and avoid stacking duplicate callbacks.
     */
    private static CastRouteCallback activeRouteCallback;

    public DiscoveryClickListener(DeviceDialogFragment deviceDialogFragment, int i) {
        this.mode = i;
        this.fragment = deviceDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DeviceDialogFragment deviceDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // The dialog is dismissed before the activity check, so it closes even when the
                // handler returns early for lack of an activity.
                deviceDialogFragment.dismiss();
                if (deviceDialogFragment.getActivity() == null) {
                    AppLogger.log(deviceDialogFragment.tag, "activity null");
                    return;
                }
                FragmentActivity activity = deviceDialogFragment.getActivity();
                // The getClass calls throw NullPointerException if the value is null, so they
                // serve as null checks.
                activity.getClass();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                supportFragmentManager.getClass();
                // With 3 entries, lastIndex is 2, which is the top of the back stack; with 0
                // entries the check is skipped and navigation goes straight back.
                int backStackCount = supportFragmentManager.getBackStackEntryCount();
                if (backStackCount > 0) {
                    int lastIndex = backStackCount - 1;
                    FragmentManager.BackStackEntry entry = supportFragmentManager.getBackStackEntryAt(lastIndex);
                    // Stay on the FAQ screen when it is on top of the back stack
                    if ("FAQFragment".equals(entry.getName())) {
                        return;
                    }
                }
                deviceDialogFragment.navigateBack();
                return;
            case 1:
                deviceDialogFragment.dismiss();
                return;
            default:
                // The fragment's own lists are cleared whether or not a context is available.
                deviceDialogFragment.foundDevices.clear();
                deviceDialogFragment.deviceList.clear();
                Context context = deviceDialogFragment.getContext();
                if (context != null) {
                    // Each shared list is cleared in place and then set on its observable again,
                    // so observers receive the now-empty list.
                    ArrayList primaryDevices = MirrorToTvManager.devices;
                    primaryDevices.clear();
                    MirrorToTvManager.devicesObservable.setValue(primaryDevices);
                    ArrayList secondaryDevices = MirrorToTvManager.otherRenderers;
                    secondaryDevices.clear();
                    MirrorToTvManager.otherRenderersObservable.setValue(secondaryDevices);
                    // the lists above are rebuilt from DeviceManager's: those are cleared too
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    ((ArrayList) deviceManager.devices).clear();
                    ((ArrayList) deviceManager.validDevices).clear();
                    ((ArrayList) deviceManager.aliasedDevices).clear();
                    DeviceCache deviceCache = DeviceCache.getInstance();
                    ((ArrayList) deviceCache.serviceEntries).clear();
                    ((ArrayList) deviceCache.deviceEntries).clear();
                    ((ArrayList) deviceCache.routeEntries).clear();
                    // A multicast search is sent both before and after the discovery setup.
                    UpnpSingleton.sendMulticastSearch();
                    DiscoveryManager.init(context);
                    AppLogger.log("DeviceManager", "Start discovery...");
                    // The single filter restricts Connect SDK results to devices that report the
                    // Launcher.App capability.
                    CapabilityFilter[] filters = new CapabilityFilter[1];
                    ArrayList<String> capabilities = new ArrayList<>();
                    capabilities.add("Launcher.App");
                    filters[0] = new CapabilityFilter(capabilities);
                    ConnectSdkDiscoveryListener contextListener = new ConnectSdkDiscoveryListener();
                    DiscoveryManager.getInstance().setCapabilityFilters(filters);
                    DiscoveryManager.getInstance().registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
                    DiscoveryManager.getInstance().registerDeviceService(DLNAService.class, SSDPDiscoveryProvider.class);
                    DiscoveryManager.getInstance().registerDeviceService(DIALService.class, SSDPDiscoveryProvider.class);
                    DiscoveryManager.getInstance().addListener(contextListener);
                    DiscoveryManager.getInstance().start();
                    UpnpSingleton.initInstance(context, true);
                    MediaDeviceScanner.getInstance(context).scan();
                    // The new manager starts with an empty route list and becomes the shared
                    // instance only after its route callback has been registered.
                    CastDiscoveryManager castDiscoveryManager = new CastDiscoveryManager();
                    castDiscoveryManager.routes = new ArrayList<>();
                    Log.d("CastDiscoverymanager", "CastDiscoverymanager");
                    MediaRouter mediaRouter = MediaRouter.getInstance(context);
                    CastRouteCallback routerCallback = new CastRouteCallback();
                    Log.d("CastDiscoverymanager", "MyMediaRouterCallback");
                    MediaRouteSelector.Builder selectorBuilder = new MediaRouteSelector.Builder();
                    selectorBuilder.addControlCategory("android.media.intent.category.LIVE_AUDIO");
                    selectorBuilder.addControlCategory("android.media.intent.category.REMOTE_PLAYBACK");
                    // Without this removal, every rescan would leave one more live callback on the
                    // MediaRouter singleton.
                    if (activeRouteCallback != null) {
                        mediaRouter.removeCallback(activeRouteCallback);
                    }
                    activeRouteCallback = routerCallback;
                    // Flag 1 is MediaRouter's active-scan flag, so routes matching the live-audio
                    // or remote-playback categories are actively scanned for.
                    mediaRouter.addCallback(selectorBuilder.build(), routerCallback, 1);
                    CastDiscoveryManager.instance = castDiscoveryManager;
                    // The controller is created once and then reused by later rescans.
                    if (CastController.instance == null) {
                        CastController.instance = new CastController(context);
                    }
                    TaskRunner.run(5, null);
                    UpnpSingleton.sendMulticastSearch();
                }
                // A null binding throws Kotlin's uninitialized-property exception instead of a
                // NullPointerException.
                UpnpSingleton upnpSingleton = deviceDialogFragment.binding;
                if (upnpSingleton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) upnpSingleton.contentFrame).setVisibility(8);
                UpnpSingleton upnpSingleton2 = deviceDialogFragment.binding;
                if (upnpSingleton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) upnpSingleton2.progressBar).setVisibility(0);
                // SwitchRunnable kind 28 runs 15000 ms, which is 15 seconds, after the scan begins.
                // The Handler uses the looper of the thread handling the click.
                new Handler().postDelayed(new SwitchRunnable(deviceDialogFragment, 28), 15000);
                // Without a context, only Connect SDK discovery is started, initialized from the
                // activity, with no capability filter and no clearing of the shared device lists.
                if (context == null) {
                    DiscoveryManager.init(deviceDialogFragment.getActivity());
                    ConnectSdkDiscoveryListener listener = new ConnectSdkDiscoveryListener();
                    DiscoveryManager.getInstance().registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
                    DiscoveryManager.getInstance().registerDeviceService(DLNAService.class, SSDPDiscoveryProvider.class);
                    DiscoveryManager.getInstance().registerDeviceService(DIALService.class, SSDPDiscoveryProvider.class);
                    DiscoveryManager.getInstance().addListener(listener);
                    DiscoveryManager.getInstance().start();
                }
                return;
        }
    }
}
