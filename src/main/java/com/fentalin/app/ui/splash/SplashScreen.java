/*
 * Launch activity that sets up app-wide services and then routes to onboarding or home. onCreate
 * requests user consent, configures the purchases SDK, logs Wi-Fi details, stores the local IP,
 * checks the package name, resets the mirroring device lists and loads device alias data. It then
 * starts OnBoardingActivity or HomeActivity, depending on the ONBOARDING flag that
 * OnBoardingActivity.goToHome writes, and finishes itself. The rest of onCreate still runs after
 * that: it starts UPnP and the service locator, sets up analytics, starts device discovery over
 * SSDP, records the install time and asks for notification permission.
 */
package com.fentalin.app.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fentalin.app.FentaLinApplication;
import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.app.ui.onboarding.OnBoardingActivity;
import com.fentalin.lg.R;
import com.connectsdk.discovery.CapabilityFilter;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.WebOSTVService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesAreCompletedBy;
import com.revenuecat.purchases.PurchasesConfiguration;

import java.util.ArrayList;

import unnamed.AppLogger;
import unnamed.AppPreferences;
import unnamed.BillingAdapter;
import unnamed.ConfigCallback;
import unnamed.ConsentInfo;
import unnamed.ConsentRequestParams;
import unnamed.ConnectSdkDiscoveryListener;
import unnamed.Debug;
import unnamed.DeviceManager;
import unnamed.EventLogger;
import unnamed.MirrorToTvManager;
import androidx.core.app.ActivityCompat;
import unnamed.ConsentHolder;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ReviewConfig;
import unnamed.ServiceLocator;
import unnamed.TokenListener;
import unnamed.AppUtils;
import unnamed.NetworkUtils;
import unnamed.ConsentSdkComponent;
import unnamed.UpnpSingleton;

public class SplashScreen extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public final String tag = "SplashScreen";
    /**
     * Stays empty when the launching intent has no action; otherwise it is forwarded to
     * HomeActivity as the "action" extra.
     */
    public String action = "";

    /**
     * Builds a configuration in which the app finishes purchase transactions itself rather than
     * the SDK, installs it as the shared Purchases instance and then enables collection of device
     * identifiers.
     */
    public final void configurePurchases() {
        String revenuecatApiKey = "YOUR_REVENUECAT_API_KEY";
        Log.d("app.FentaLinApplication", "revenuecat_api_key configured");
        PurchasesConfiguration configuration = new PurchasesConfiguration.Builder(this, revenuecatApiKey)
                .purchasesAreCompletedBy(PurchasesAreCompletedBy.MY_APP)
                .build();
        Log.d("app.FentaLinApplication", "purchasesAreCompletedBy " + configuration.getPurchasesAreCompletedBy());
        Purchases.Companion.configure(configuration);
        Purchases.Companion.getSharedInstance().collectDeviceIdentifiers();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate");
        String action = getIntent().getAction();
        if (action != null) {
            Log.d(tag, " action " + action + "2131952401");
            this.action = action;
        }
        ConsentRequestParams request = new ConsentRequestParams(0);
        ConsentInfo provider = (ConsentInfo) ((ConsentHolder) ConsentSdkComponent.fromContext(this).provider).getConsentInformation();
        // Consent is requested asynchronously; outcomes arrive on the config callback, which also
        // gets the consent info, and on the token listener.
        provider.requestConsent(this, request,
                new ConfigCallback(this, provider, 11),
                new TokenListener(this));
        PurchasesConfiguration pcBuilder = new PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY")
                .build();
        // Configures the shared Purchases instance before any screen that calls getSharedInstance,
        // such as OnBoardingActivity, is started below.
        Purchases.Companion.configure(pcBuilder);
        setRequestedOrientation(getResources().getBoolean(R.bool.isTablet) ? 6 : 7);
        LayoutInflater inflater = getLayoutInflater();
        FrameLayout splashScreenBinding = null;
        View binding = inflater.inflate(R.layout.activity_splash_screen, null, false);
        if (binding != null) {
            splashScreenBinding = (FrameLayout) binding;
            // Created lazily, so AppLogger.log calls below have an instance to write through.
            if (AppLogger.instance == null) {
                AppLogger.instance = new AppLogger(this);
            }
            WifiInfo wifiInfo = ((WifiManager) getSystemService("wifi")).getConnectionInfo();
            int ip = wifiInfo.getIpAddress();
            String ipAddress = String.format("%d.%d.%d.%d",
                    ip & 255,
                    (ip >> 8) & 255,
                    (ip >> 16) & 255,
                    (ip >> 24) & 255);
            int linkSpeed = wifiInfo.getLinkSpeed();
            int txSpeed = wifiInfo.getTxLinkSpeedMbps();
            int rxSpeed = wifiInfo.getRxLinkSpeedMbps();
            String ssid = wifiInfo.getSSID();
            StringBuilder sb = new StringBuilder();
            sb.append("Network SSID: = ");
            sb.append(ssid);
            sb.append("\n");
            sb.append(" speed :");
            sb.append(linkSpeed);
            sb.append("\n");
            sb.append("txLinkSpeedMbps:");
            sb.append(txSpeed);
            sb.append("\n");
            sb.append("rxLinkSpeedMbps");
            sb.append(rxSpeed);
            sb.append("\n");
            sb.append(" ipAddress= ");
            Log.d("Util", sb.append(ipAddress).toString());
            // The local IP is computed only on first use and then kept in NetworkUtils for later
            // reads.
            if (NetworkUtils.localIp == null) {
                NetworkUtils.initLocalIp(this);
            }
            String localIp = NetworkUtils.localIp;
            // The IP is saved only when it was found and both preferences and editor exist;
            // commit() writes synchronously, so the value is stored before the next screen starts.
            if (localIp != null) {
                SharedPreferences prefs = AppPreferences.preferences;
                SharedPreferences.Editor editor = null;
                if (prefs != null) {
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    if (prefsEditor != null) {
                        editor = prefsEditor.putString("IP_ADDRESS", localIp);
                    }
                }
                if (editor != null) {
                    editor.commit();
                }
            }
            AppLogger.log(tag, "packageName=" + getPackageName() + "app packageName" + getApplication().getPackageName());
            // Refuses to start when running under another package name
            if (!getApplication().getPackageName().equals("com.fentalin.lg")) {
                // The message holds the actual package name beside the expected one, so a log
                // shows both.
                throw rethrow(new Exception(String.join("", "not our app ",
                        getApplication().getPackageName(),
                        " com.fentalin.lg")));
            }
            // Both device lists are emptied and the emptied lists are then published to their
            // observables, so observers start from an empty state.
            MirrorToTvManager.devices.clear();
            MirrorToTvManager.otherRenderers.clear();


            MirrorToTvManager.devicesObservable.setValue
                    (MirrorToTvManager.devices);
            MirrorToTvManager.otherRenderersObservable.setValue
                    (MirrorToTvManager.otherRenderers);
            AppLogger.log(MirrorToTvManager.TAG, "DummyMirrorToTVSDK init Mirror for LG TV");
            Context appCtx = getApplicationContext();
            appCtx.getClass();
            ((BillingAdapter) ((FentaLinApplication) appCtx).getAppContainer().billingAdapter).initialize();
            // Aliases are loaded here only when no JSON is held yet, so HomeActivity can use them
            // once it is started below.
            if (DeviceManager.getInstance().json == null) {
                int resId = R.raw.aliases;
                DeviceManager.getInstance().loadDevices(AppUtils.readJsonResource(this, resId, 5));
            }
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenListener(this));
            SharedPreferences onboardingPrefs = AppPreferences.preferences;
            onboardingPrefs.getClass();
            // The flag is false until onboarding finishes; with no stored value getBoolean returns
            // false, so a first launch always goes to onboarding.
            if (!onboardingPrefs.getBoolean("ONBOARDING", false)) {
                startActivity(new Intent(this, OnBoardingActivity.class));
                finish();
            } else {
                Intent homeIntent = new Intent(this, HomeActivity.class);
                homeIntent.putExtra("action", this.action);
                startActivity(homeIntent);
                finish();
            }
            // finish() does not end onCreate, so everything from here on still runs after the next
            // activity has been started.
            MirrorToTvManager.loadDevices();
            AppLogger.log(tag, "startDLNAService");
            // UPnP is set up only once per process; a later splash launch reuses the existing
            // instance.
            if (UpnpSingleton.instance == null) {
                UpnpSingleton.initInstance(getApplicationContext(), false);
            }
            ServiceLocator.forContext(getApplicationContext()).start();
            int aliasesRes = R.raw.aliases;
            // Reloads the aliases resource without checking the held JSON, and keeps the
            // manufacturer aliases in a separate field.
            DeviceManager.getInstance().loadDevices(AppUtils.readJsonResource(this, aliasesRes, 5));
            int aliasManufacturerRes = R.raw.aliasmanufacturer;
            DeviceManager.getInstance().manufacturerJson = AppUtils.readJsonResource(this, aliasManufacturerRes, 5);
            Context firebaseCtx = getApplicationContext();
            // The analytics wrapper is created once and kept in a static field, so logEvent below
            // has an instance to log through.
            if (EventLogger.instance == null) {
                EventLogger eventLogger = new EventLogger();
                eventLogger.analytics = FirebaseAnalytics.getInstance(firebaseCtx);
                EventLogger.instance = eventLogger;
            }
            EventLogger.logEvent(1, null);
            ReviewConfig.instance = new ReviewConfig();
            DiscoveryManager.init(this);
            AppLogger.log(tag, "Start discovery...");
            // The filter limits discovery to devices that report the Launcher.App capability.
            ArrayList<String> capabilities = new ArrayList<>();
            capabilities.add("Launcher.App");
            CapabilityFilter[] filters =
                    {new CapabilityFilter(capabilities)};
            ConnectSdkDiscoveryListener discoveryListener = new ConnectSdkDiscoveryListener();
            DiscoveryManager.getInstance().setCapabilityFilters(filters);
            // webOS, DLNA and DIAL services are all found through the SSDP provider; the listener
            // is added before start() so it is attached before discovery begins.
            DiscoveryManager.getInstance().registerDeviceService
                    (WebOSTVService.class, SSDPDiscoveryProvider.class);
            DiscoveryManager.getInstance().registerDeviceService
                    (DLNAService.class, SSDPDiscoveryProvider.class);
            DiscoveryManager.getInstance().registerDeviceService
                    (DIALService.class, SSDPDiscoveryProvider.class);
            DiscoveryManager.getInstance().addListener(discoveryListener);
            DiscoveryManager.getInstance().start();
            // A stored value of 0 means no install time has been recorded, so the current time is
            // written only on the first run and kept afterwards.
            if (AppPreferences.getInstallTime() == 0L) {
                Log.d(tag, "setting install time");
                long now = System.currentTimeMillis();
                SharedPreferences prefs2 = AppPreferences.preferences;
                SharedPreferences.Editor editor2 = null;
                if (prefs2 != null) {
                    SharedPreferences.Editor prefsEditor2 = prefs2.edit();
                    if (prefsEditor2 != null) {
                        editor2 = prefsEditor2.putLong("INSTALL_TIME", now);
                    }
                }
                if (editor2 != null) {
                    editor2.commit();
                }
            }
            Log.d(tag, "install time = " + AppPreferences.getInstallTime());
            // A result other than 0 (granted) means notifications are not yet allowed, so they are
            // requested with request code 103.
            if (ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 103);
            }
        } else {
            Debug.report("rootView");
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased at runtime, so the cast does no check and the checked exception
        // leaves a method that declares none; the RuntimeException return type only lets callers
        // write "throw rethrow(...)".
        throw (T) thrown;
    }
}
