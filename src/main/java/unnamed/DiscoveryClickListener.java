package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.connectsdk.discovery.CapabilityFilter;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.WebOSTVService;

import java.util.ArrayList;

/**
 * One listener class serves three buttons: mode 0 dismisses and may navigate back, mode 1 only
 * dismisses, and any other value restarts device discovery.
 */
public final class DiscoveryClickListener implements View.OnClickListener {

    public final int mode;
    public final DeviceDialogFragment fragment;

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
                // The dialog is dismissed before the activity check, so it closes even when no
                // navigation can follow.
                deviceDialogFragment.dismiss();
                if (deviceDialogFragment.getActivity() == null) {
                    AppLogger.log(deviceDialogFragment.tag, "activity null");
                    return;
                }
                FragmentActivity activity = deviceDialogFragment.getActivity();
                // This call throws NullPointerException if the activity is null, so later code may
                // assume it is set.
                activity.getClass();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                supportFragmentManager.getClass();
                int backStackCount = supportFragmentManager.G();
                if (backStackCount > 0) {
                    int lastIndex = backStackCount - 1;
                    um1 entry;
                    // When the last index equals the size of d, the entry comes from h_2 instead
                    // of the list, and a null h_2 throws IndexOutOfBoundsException.
                    if (lastIndex == supportFragmentManager.d.size()) {
                        entry = supportFragmentManager.h_2;
                        if (entry == null) {
                            throw new IndexOutOfBoundsException();
                        }
                    } else {
                        entry = (androidx.fragment.app.a) supportFragmentManager.d.get(lastIndex);
                    }
                    // Stay on the FAQ screen when it is on top of the back stack
                    if ("FAQFragment".equals(entry.i)) {
                        return;
                    }
                }
                deviceDialogFragment.navigateBack();
                return;
            case 1:
                deviceDialogFragment.dismiss();
                return;
            default:
                // Results from earlier scans are cleared first so that stale devices do not mix
                // with new ones.
                deviceDialogFragment.foundDevices.clear();
                deviceDialogFragment.deviceList.clear();
                Context context = deviceDialogFragment.getContext();
                // With no context, none of the scanners in this block restart, but the progress
                // display and the ConnectSDK setup below still run.
                if (context != null) {
                    ArrayList primaryDevices = DeviceLists.primaryDevices;
                    primaryDevices.clear();
                    DeviceLists.primaryDevicesData.i(primaryDevices);
                    ArrayList secondaryDevices = DeviceLists.secondaryDevices;
                    secondaryDevices.clear();
                    DeviceLists.secondaryDevicesData.i(secondaryDevices);
                    DeviceCache deviceCache = DeviceCache.getInstance();
                    ((ArrayList) deviceCache.serviceEntries).clear();
                    ((ArrayList) deviceCache.deviceEntries).clear();
                    ((ArrayList) deviceCache.routeEntries).clear();
                    UpnpSingleton.reset();
                    DiscoveryManager.init(context);
                    AppLogger.log("DeviceManager", "Start discovery...");
                    CapabilityFilter[] filters = new CapabilityFilter[1];
                    ArrayList<String> capabilities = new ArrayList<>();
                    capabilities.add("Launcher.App");
                    filters[0] = new CapabilityFilter(capabilities);
                    ConnectSdkDiscoveryListener contextListener = new ConnectSdkDiscoveryListener();
                    // Only devices that report the Launcher.App capability pass this filter.
                    DiscoveryManager.getInstance().setCapabilityFilters(filters);
                    DiscoveryManager.getInstance().registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
                    DiscoveryManager.getInstance().registerDeviceService(DLNAService.class, SSDPDiscoveryProvider.class);
                    DiscoveryManager.getInstance().registerDeviceService(DIALService.class, SSDPDiscoveryProvider.class);
                    DiscoveryManager.getInstance().addListener(contextListener);
                    // Services and the listener are registered before start(), so devices found at
                    // startup are matched and reported.
                    DiscoveryManager.getInstance().start();
                    UpnpSingleton.start(context, true);
                    MediaDeviceScanner.getInstance(context).scan();
                    CastDiscoveryManager castDiscoveryManager = new CastDiscoveryManager();
                    castDiscoveryManager.routes = new ArrayList<>();
                    Log.d("CastDiscoverymanager", "CastDiscoverymanager");
                    is2 mediaRouter = is2.d(context);
                    MyMediaRouterCallback routerCallback = new MyMediaRouterCallback();
                    Log.d("CastDiscoverymanager", "MyMediaRouterCallback");
                    zr2 selectorBuilder = new zr2(0);
                    selectorBuilder.b("android.media.intent.category.LIVE_AUDIO");
                    selectorBuilder.b("android.media.intent.category.REMOTE_PLAYBACK");
                    mediaRouter.a(selectorBuilder.c(), routerCallback, 1);
                    CastDiscoveryManager.instance = castDiscoveryManager;
                    // One CastHelper is created on first use and reused after that.
                    if (CastHelper.instance == null) {
                        CastHelper.instance = new CastHelper(context);
                    }
                    TaskRunner.run(5, null);
                    UpnpSingleton.reset();
                }
                UpnpSingleton upnpSingleton = deviceDialogFragment.binding;
                if (upnpSingleton == null) {
                    e62.G("binding");
                    throw null;
                }
                ((FrameLayout) upnpSingleton.contentFrame).setVisibility(8);
                UpnpSingleton upnpSingleton2 = deviceDialogFragment.binding;
                if (upnpSingleton2 == null) {
                    e62.G("binding");
                    throw null;
                }
                ((ProgressBar) upnpSingleton2.progressBar).setVisibility(0);
                // HideButtonRunnable runs 15000 ms, which is 15 seconds, after the scan begins.
                // The Handler uses the looper of the thread handling the click.
                new Handler().postDelayed(new HideButtonRunnable(deviceDialogFragment, 28), 15000);
                DiscoveryManager.init(deviceDialogFragment.getActivity());
                ConnectSdkDiscoveryListener listener = new ConnectSdkDiscoveryListener();
                DiscoveryManager.getInstance().registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
                DiscoveryManager.getInstance().registerDeviceService(DLNAService.class, SSDPDiscoveryProvider.class);
                DiscoveryManager.getInstance().registerDeviceService(DIALService.class, SSDPDiscoveryProvider.class);
                DiscoveryManager.getInstance().addListener(listener);
                DiscoveryManager.getInstance().start();
                return;
        }
    }
}
