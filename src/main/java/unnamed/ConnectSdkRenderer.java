/*
 * Drives a TV through Connect SDK: it connects the device, checks the TV's app list for a receiver
 * app, launches that app with this phone's local IP and socket server port, and then sends JSON
 * instructions (LOAD, PLAY, STOP) over a WebSocket. serviceState picks the path for each command:
 * 0 means the receiver app is present and commands go to it, while any other value sends playback
 * to a DLNA renderer given through setDlnaRenderer, or to the base class when none is set.
 * selectReceiverApp sets serviceState, alias, osVersion and ready from an app list. sendMessage
 * drops any message while webSocket is null or closed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.connectsdk.core.AppInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.java_websocket.WebSocket;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectSdkRenderer extends KRendererDevice {
    public SocketListener socketListener;
    public String sessionId;
    public ConnectableDevice device2;
    public Launcher.AppListListener appListListener;
    public boolean launchedStore;
    /**
     * Only the value 1 counts: isAvailable returns true for it, and launchReceiverApp fetches the
     * app list for it but calls onReady to reconnect for any other value.
     */
    public int appListState;
    public String mediaUri;
    /**
     * Runs launch retries on the main looper five seconds after a failed attempt.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Fallback for playUri, stop and getTransportState whenever serviceState is not 0.
     */
    public KRendererDevice dlnaRenderer;
    public WebOSTVService webOsService;
    public double osVersion;
    public boolean started;
    /**
     * Created by closeApp2 when absent, so closeApp always has a session bound to webOsService.
     */
    public LaunchSession launchSession;
    public long startTime;
    public WebSocket webSocket;
    /**
     * Set by selectReceiverApp to the matching app entry and passed to launchAppWithInfo.
     */
    public AppInfo receiverAppInfo;
    public boolean loaded;
    public long duration;
    public boolean connecting;
    public long lastUpdate;
    public int retryCount;
    public int connectionState;
    public Object mediaControl;
    public Object playlistControl;
    public boolean launching;
    public Object pendingRequest;
    public boolean subscribed;
    public boolean muted;
    public Object lastError;
    public boolean active;

    public ConnectSdkRenderer(Object obj) {
        super(obj);
    }

    @Override
    public final void onReady() {
        // launchReceiverApp also calls this when the app list is not ready, to reconnect before
        // trying again.
        Strings2.logWithTag(new StringBuilder("connectDevice "), this.friendlyName, "ConnectSDKRenderer");
        this.device2.connect();
    }

    @Override
    public final void checkReceiverAppStatus(ReceiverStatusCallback d) {
        // Answers at once from the cached serviceState, without querying the TV.
        d.onStatus(this.serviceState);
    }

    @Override
    public final String getTransportState() {
        // Example: with serviceState 1 and a DLNA renderer set, the DLNA renderer's state is
        // returned; with serviceState 0, the cached transportState is returned.
        if (this.serviceState == 0 || this.dlnaRenderer == null) {
            return this.transportState;
        }
        return this.dlnaRenderer.getTransportState();
    }

    @Override
    public final boolean isAvailable() {
        return this.appListState == 1;
    }

    @Override
    public final void launchInstallationPage() {
        if (this.device2 == null || this.device2.getLauncher() == null) {
            AppLogger.log("ConnectSDKRenderer", "launchInstallationPage fail because getLauncher or connectableDevice null");
            return;
        }
        AppStoreListener listener = new AppStoreListener();
        this.device2.getLauncher().launchAppStore("", listener);
        // Set as soon as the request is sent, before the listener reports any result.
        this.launchedStore = true;
    }

    @Override
    public final void playUri(String str) {
        Log.d("ConnectSDKRenderer", "play Uri=" + str + this.friendlyName);
        // Any nonzero state means there is no usable receiver app, so playback goes through DLNA,
        // or through the base class when no DLNA renderer is set.
        if (this.serviceState != 0) {
            AppLogger.log("ConnectSDKRenderer", "no receiver app play via DLNA");
            if (this.dlnaRenderer != null) {
                this.dlnaRenderer.playUri(str);
            } else {
                AppLogger.log("ConnectSDKRenderer", "");
                super.playUri(str);
            }
        } else {
            // The URI is kept for loadUri, and the app is closed with PlayUriTask as the listener
            // that receives the outcome.
            this.mediaUri = str;
            this.started = false;
            closeApp2(new PlayUriTask(this, str, 20));
        }
    }

    @Override
    public final void stop(String str) {
        Log.d("ConnectSDKRenderer", "stop ".concat(str));
        if (this.serviceState != 0) {
            if (this.dlnaRenderer != null) {
                this.dlnaRenderer.stop(str);
            } else {
                super.stop(str);
            }
        } else if (this.webSocket == null || !this.webSocket.isOpen()) {
            closeApp2(new CloseAppTask(this, 3));
            playUri(DeviceConfig.defaultUri());
        } else {
            // For "noFirstFragment" the app is closed rather than sent STOP.
            if (str.equalsIgnoreCase("noFirstFragment")) {
                closeApp2(new CloseAppTask(this, 3));
            } else {
                try {
                    JSONObject commandJson = new JSONObject();
                    commandJson.put("instruction", "STOP");
                    sendMessage(commandJson.toString());
                } catch (JSONException e) {
                    Log.e("ConnectSDKRenderer", "loadCommand creating error", e);
                    // If the JSON cannot be built, the base class stop runs instead.
                    super.stop(str);
                }
                // After STOP is sent, "TrialExpired" also starts the default URI; with
                // serviceState 0 that closes the app again through playUri.
                if (str.equalsIgnoreCase("TrialExpired")) {
                    playUri(DeviceConfig.defaultUri());
                }
            }
        }
    }

    /**
     * Closes the app tracked by launchSession. When the device or launcher is missing, the
     * listener's onError is called right away, so a caller waiting on the listener still gets a
     * result.
     */
    public final void closeApp2(ResponseListener responseListener) {
        if (this.device2 == null || this.device2.getLauncher() == null) {
            Log.d("ConnectSDKRenderer", "closeApp fail because connectableDevice or launcher is null");
            responseListener.onError(new ServiceCommandError("closeApp fail because connectableDevice or launcher is null"));
            return;
        }
        if (this.launchSession == null) {
            this.launchSession = new LaunchSession();
            this.launchSession.setService(this.webOsService);
            this.launchSession.setAppId("");
        }
        this.device2.getLauncher().closeApp(this.launchSession, responseListener);
    }

    /**
     * i is the retry budget. With serviceState 0 the app is launched with network params, with -1
     * the app list is fetched or the device reconnected, and any other state reports "not
     * installed" to the listener.
     */
    public final void launchReceiverApp(Launcher.AppLaunchListener appLaunchListener, int i) {
        if (this.device2 == null || this.device2.getLauncher() == null) {
            AppLogger.log("ConnectSDKRenderer", "launchReceiverApp fail because getLauncher or connectableDevice null");
        } else if (this.serviceState == 0) {
            LaunchParams launchParams = null;
            String str = NetworkUtils.localIp;
            // The socket server's port is read from this shared instance, which is created here if
            // it does not exist yet.
            if (ComplexColor.instance == null) {
                ComplexColor.instance = new ComplexColor('\0', 13);
            }
            int port = ComplexColor.instance.port;
            if (str == null || str.length() <= 0 || port <= 0) {
                AppLogger.log("ConnectSDKRenderer", "curIp=" + str + ",port=" + port);
                // A negative port restarts the socket server: the old server is stopped, the
                // instance is replaced and socketListener is registered on the new one.
                if (port < 0) {
                    AppLogger.log("WebSocketService", "restartWebSocketService");
                    ComplexColor instance = ComplexColor.instance;
                    if (instance != null) {
                        try {
                            ((SocketServer) instance.server).stop("");
                        } catch (InterruptedException e) {
                            // The interrupt flag is restored and this launch attempt is abandoned.
                            Thread.currentThread().interrupt();
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        ComplexColor.instance = null;
                    }
                    ComplexColor.instance = new ComplexColor('\0', 13);
                    ((ArrayList) ComplexColor.instance.listeners).add(this.socketListener);
                }
                // Example: with i = 2 and no local IP, a LaunchRetryTask is posted 5000 ms later;
                // with i = 0 the code falls through and launches with launchParams still null.
                if (i > 0) {
                    MAIN_HANDLER.postDelayed(new LaunchRetryTask(this, appLaunchListener, i), 5000L);
                    return;
                }
            } else {
                try {
                    LaunchParams params = new LaunchParams();
                    params.put("", str);
                    params.put("port", port);
                    launchParams = params;
                    AppLogger.log("ConnectSDKRenderer", "params ip=" + launchParams.getString("") + ",port=" + launchParams.getInt("port"));
                } catch (JSONException e3) {
                    AppLogger.log("ConnectSDKRenderer", "Launch ap JSON error" + e3.toString());
                    // On a JSON error, a retry runs at once with one fewer attempt; at i = 0 the
                    // launch goes ahead with whatever params were built, possibly null.
                    if (i > 0) {
                        launchReceiverApp(appLaunchListener, i - 1);
                        return;
                    }
                }
            }
            this.device2.getLauncher().launchAppWithInfo(this.receiverAppInfo, launchParams, appLaunchListener);
        } else if (this.serviceState == -1) {
            // The wrapper around the caller's listener is stored before the app list is requested,
            // so the list callback can finish the launch.
            this.appListListener = new AppListCallback(this, appLaunchListener);
            if (this.device2.getLauncher() == null) {
                AppLogger.log("ConnectSDKRenderer", "getAppList fail because getLauncher or connectableDevice null");
            } else if (this.appListState == 1) {
                this.device2.getLauncher().getAppList(this.appListListener);
            } else {
                onReady();
            }
        } else {
            appLaunchListener.onError(new ServiceCommandError(" receiver app not installed"));
        }
    }

    /**
     * mediaUri must be set, as playUri does, before this runs.
     */
    public final void loadUri() {
        Log.d("ConnectSDKRenderer", "loadUri" + this.mediaUri);
        String str = "";
        // The "cmaf" type is sent only when ready is true and the URI does not contain "amazonaws"
        // in any case; otherwise the type is empty.
        if (this.ready && !this.mediaUri.toLowerCase().contains("amazonaws")) {
            str = "cmaf";
        }
        try {
            JSONObject commandJson = new JSONObject();
            commandJson.put("instruction", "LOAD");
            commandJson.put("url", this.mediaUri);
            commandJson.put("type", str);
            sendMessage(commandJson.toString());
        } catch (JSONException e) {
            Log.e("ConnectSDKRenderer", "loadCommand creating error", e);
        }
    }

    public final void sendPlay() {
        Log.d("ConnectSDKRenderer", "play:" + this.mediaUri);
        try {
            JSONObject commandJson = new JSONObject();
            commandJson.put("instruction", "PLAY");
            sendMessage(commandJson.toString());
        } catch (JSONException e) {
            Log.e("ConnectSDKRenderer", "loadCommand creating error", e);
        }
    }

    public final void setDlnaRenderer(KRendererDevice kRendererDevice) {
        Strings2.logWithTag(new StringBuilder("setDlnaRenderer"), kRendererDevice.friendlyName, "ConnectSDKRenderer");
        this.dlnaRenderer = kRendererDevice;
    }

    public final void sendMessage(String str) {
        // A message sent while there is no open socket is logged and dropped, not queued.
        if (this.webSocket == null || !this.webSocket.isOpen()) {
            StringBuilder sb = new StringBuilder(" can not send msg \"");
            sb.append(str);
            sb.append("\"");
            sb.append("webSocketConnection is ");
            sb.append(this.webSocket == null ? "null" : "not open");
            Log.d("ConnectSDKRenderer", sb.toString());
            return;
        }
        this.webSocket.send(str);
        Log.d("ConnectSDKRenderer", "sending msg =".concat(str));
    }

    /**
     * Scans the app list for the first matching entry. A match marks the receiver app as installed
     * and records its OS version; no match marks it absent and, for the current device, opens the
     * app store page.
     */
    public static void selectReceiverApp(ConnectSdkRenderer connectSdkRenderer, List<AppInfo> list) {
        Iterator<AppInfo> it = list.iterator();
        while (it.hasNext()) {
            AppInfo next = it.next();
            if (next.getId().equalsIgnoreCase("")) {
                // Cast state 0 is posted only when the state changes from absent to present for
                // the device currently selected.
                if (connectSdkRenderer.serviceState != 0) {
                    KRendererDevice currentDevice = DeviceManager.getCurrentDevice();
                    if (currentDevice != null && currentDevice.friendlyName.equalsIgnoreCase(connectSdkRenderer.friendlyName) && currentDevice.alias.contains("")) {
                        MirrorToTvManager.castState.postValue(0);
                    }
                }
                if (connectSdkRenderer.serviceState != 0) {
                    connectSdkRenderer.serviceState = 0;
                    AppLogger.log("ConnectSDKRenderer", "device " + connectSdkRenderer.friendlyName + " has receiver App installed");
                }
                connectSdkRenderer.alias = "LGTVNative";
                // Example: "4.1" parses directly to 4.1. "3.4.5" fails to parse, so the fallback
                // keeps the leading "3.4" and yields 3.4. A version with no leading digits leaves
                // d at 0.0.
                String osReleaseverion = connectSdkRenderer.webOsService.getOsReleaseverion();
                double d = 0.0d;
                try {
                    d = Double.parseDouble(osReleaseverion);
                } catch (NumberFormatException unused) {
                    // Fall back to the leading number: digits with at most one dot
                    int i = 0;
                    boolean dotSeen = false;
                    while (i < osReleaseverion.length()) {
                        char charAt = osReleaseverion.charAt(i);
                        if (charAt == '.') {
                            if (dotSeen) {
                                break;
                            }
                            dotSeen = true;
                        } else if (charAt < '0' || charAt > '9') {
                            break;
                        }
                        i++;
                    }
                    try {
                        d = Double.parseDouble(osReleaseverion.substring(0, i));
                    } catch (NumberFormatException ignored) {
                    }
                }
                connectSdkRenderer.osVersion = d;
                // ready is true above 3.49 or below zero: 4.1 gives true, 3.4 gives false, and a
                // parsed "-1" gives true.
                connectSdkRenderer.ready = (d > 3.49d) || (d < 0.0d);
                connectSdkRenderer.receiverAppInfo = next;
                return;
            }
        }
        // The install page opens only when the state goes from present to absent and this device
        // is the current one.
        if (connectSdkRenderer.serviceState == 0) {
            KRendererDevice currentDevice = DeviceManager.getCurrentDevice();
            if (currentDevice != null && currentDevice.friendlyName.equalsIgnoreCase(connectSdkRenderer.friendlyName) && currentDevice.alias.contains("")) {
                MirrorToTvManager.castState.postValue(1);
                connectSdkRenderer.launchInstallationPage();
            }
            Log.d("ConnectSDKRenderer", "device " + connectSdkRenderer.friendlyName + " does not have receiver App installed");
        }
        // Every path without a match ends here: state 1, ready false and alias cleared.
        connectSdkRenderer.serviceState = 1;
        connectSdkRenderer.ready = false;
        connectSdkRenderer.alias = "";
    }
}
