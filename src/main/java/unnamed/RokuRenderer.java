/*
 * Renderer for a media device found through UPnP. It derives HTTP control URLs from the device
 * descriptor and starts playback by posting launch requests. The constructor builds the URLs and
 * runs one availability check, which fetches the app list URL, updates the availability,
 * authorization and serviceState fields, and schedules a RendererTask on the inherited handler
 * 2000 ms later. A fifth miss without an intervening success removes the device and stops
 * scheduling. A separate TCP client, opened by initiateCommunicationChannel with retries posted to
 * handler2 after 4000 ms, carries position queries and stop commands.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.fourthline.cling.model.meta.RemoteDevice;

public final class RokuRenderer extends KRendererDevice {

    /**
     * Failed checks since the last success; it is reset only when a check succeeds, and a fifth
     * miss removes the device.
     */
    public int heartbeatMisses = 0;

    /**
     * Mirrors the app-list match from the last successful check; it selects serviceState 0 instead
     * of 2.
     */
    public boolean isActiveRokuDevice = false;
    public String appIdQueryString = null;
    public String launchUrl = null;
    public String appInstallUrl = null;
    public String baseUrl = null;
    public URL appIdQueryUrl = null;
    public boolean available = false;
    /**
     * Set by 401 and 403 responses; while either is set, a failed check neither counts as a miss
     * nor leads to removal.
     */
    public boolean unauthorized = false;
    public boolean forbidden = false;

    /**
     * TCP control channel; it is null when not connected, and each sender checks for null before
     * sending.
     */
    public TcpClient tcpSocket = null;
    public boolean socketClosing = false;
    public boolean stopRequested = false;
    public int connectAttempts = 0;
    public boolean trialExpired = false;
    public long position = 0;

    public final Handler handler2;


    public RokuRenderer(final RemoteDevice remoteDevice) {
        super(remoteDevice);
        CommonHelpers.appendAndLog(new StringBuilder("RokuRenderer "), friendlyName, "RokuRenderer");
        this.alias = "ROKU";
        buildUrls();
        // The first availability check runs synchronously here, using the URLs built just above,
        // before handler2 is assigned; the check posts only to the inherited handler.
        checkHeartbeat();

        // handler2 runs on handlerThread's looper and schedules the reconnect tasks in
        // initiateCommunicationChannel.
        this.handler2 = new Handler(handlerThread.getLooper());
    }


    @Override
    public boolean isAvailable() {

        return this.available;
    }
    
    @Override
    public void launchInstallationPage() {
        IndexedCallback callbacks=new IndexedCallback(23) ;
        Log.d("RokuRenderer", "ROKU app appInstallUrl =" + this.appInstallUrl);
        // Sends a POST to appInstallUrl through HttpRequestTask, with IndexedCallback receiving
        // the result.
        new HttpRequestTask(callbacks, this.appInstallUrl, "POST").execute();
    }


    @Override
    public void playUri(final String uri) {
        AppLogger.log("RokuRenderer"," trying to play uri" +uri+" on device "+friendlyName+" alias "+alias);

        String uriCopy = uri;
        String formatStr = "?streamformat=ts&url=" + URLEncoder.encode(uriCopy);
        if (uri.endsWith("")) {
            formatStr = "?streamformat=mp4&url=" + URLEncoder.encode(uriCopy);
        }
        launchApp(new Marker(this), formatStr);

    }

    public final void buildUrls() {
        String descriptor = descriptorUrl.toString();
        String descripPath = descriptorUrl.getPath();
        if (descriptor.contains(descripPath)) {
            baseUrl = descriptor.substring(0, descriptor.indexOf(descripPath));
        }
        // fall back to the default Roku ECP port when no usable base URL was derived
        if (baseUrl == null || (host != null && !baseUrl.contains(host))) {
            StringBuilder sb = new StringBuilder();
            sb.append("http://");
            sb.append(this.host);
            sb.append(":8060");
            baseUrl = sb.toString();
        }

        // All three URLs share baseUrl, so a wrong base affects launching, installing and checking
        // alike.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(baseUrl);
        sb2.append("/launch/150902");
        this.launchUrl = sb2.toString();

        StringBuilder sb3 = new StringBuilder();
        sb3.append(baseUrl);
        sb3.append("/launch/11?contentID=150902");
        this.appInstallUrl = sb3.toString();

        StringBuilder sb4 = new StringBuilder();
        sb4.append(baseUrl);
        sb4.append("/query/apps");
        this.appIdQueryString = sb4.toString();

        try {
            // On a malformed URL the stack trace is printed and appIdQueryUrl keeps its previous
            // value.
            this.appIdQueryUrl = new URL(appIdQueryString);
            Log.d("RokuRenderer", "appIDQuery " + appIdQueryUrl.toString() + " descriptorUrl = " + descriptorUrl + " host = " + host);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop(String reason) {
        Log.d("RokuRenderer", "stop called on " + friendlyName+"reason "+reason);
        if (null!=tcpSocket) {
            // The stop command goes over the channel first, whatever the reason.
            tcpSocket.send("action/stop", true);
        }
        // A reason of TrialExpired, matched ignoring case, sets trialExpired and returns without
        // setting stopRequested. Any other reason sets stopRequested. reason must be non-null.
        if (reason.equalsIgnoreCase("TrialExpired")) {
            trialExpired = true;
            return;
        }
        stopRequested = true;
    }

    public final void launchApp(LaunchCallback callback, String str) {
        LaunchResultCallback callbacks=new LaunchResultCallback(callback) ;
        // The suffix is appended as given: launchReceiverApp passes an empty one and playUri
        // passes a query string.
        String roWrapUrlCopy = launchUrl + str;
        AppLogger.log("RokuRenderer","ROKU app launch url =" + roWrapUrlCopy);
        new HttpRequestTask(callbacks, roWrapUrlCopy, "POST").execute();
    }

    public final void checkHeartbeat() {

        int httpResponseCode = -1;
        

        if (this.appIdQueryUrl == null) {
            buildUrls();
        }


        try {
            HttpURLConnection connection = (HttpURLConnection) this.appIdQueryUrl.openConnection();
            connection.connect();
            httpResponseCode = connection.getResponseCode();
            String response = HttpHelpers.readResponse(connection);
            // Any status below 400 counts as reachable and clears both authorization flags. A 401
            // or 403 sets its own flag and serviceState -1. Any other status only marks the device
            // unavailable and leaves serviceState as it was.
            if (httpResponseCode < 400) {
                this.available = true;
                this.forbidden = false;
                this.unauthorized = false;

                boolean myRokuActive2 = false;
                if (this.isActiveRokuDevice) {
                    myRokuActive2 = true;
                }

                String[] split2 = response.toLowerCase().split("\n");
                boolean myRokuActve3 = false;


                for (String line : split2) {
                    if (line.contains("") || line.contains("FentaLin Player")) {
                        myRokuActve3 = true;
                        break;
                    }
                }


                // The flag is flipped only when the new match result differs from it, so the log
                // line appears only on a change; afterwards the flag equals the match result.
                if (myRokuActive2 != myRokuActve3) {
                    this.isActiveRokuDevice = !this.isActiveRokuDevice;
                    AppLogger.log("RokuRenderer","isActiveRokuDevice=" + this.isActiveRokuDevice);
                }
                // serviceState is 0 when the app matched and 2 when the device answered without
                // it.
                this.serviceState = this.isActiveRokuDevice ? 0 : 2;
            } else if (httpResponseCode == 401) {
                this.forbidden = false;
                this.unauthorized = true;
                this.available = false;
                this.serviceState = -1;
            } else if (httpResponseCode == 403) {
                this.forbidden = true;
                this.unauthorized = false;
                this.available = false;
                this.serviceState = -1;
            } else {
                this.forbidden = false;
                this.unauthorized = false;
                this.available = false;
                AppLogger.log("RokuRenderer","the roku device is not reachable");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // an unreachable device misses the heartbeat
            this.available = false;
        }

        // Success resets the miss count and asks for the playback position over TCP.
        if (this.available) {
            if (this.heartbeatMisses > 0) {
                CommonHelpers.appendAndLog(new StringBuilder("We have a pulse.. The patient is not dead "), this.friendlyName, "RokuRenderer");
            }
            this.heartbeatMisses = 0;
            queryReceiverApp();
        } else if (!this.forbidden && !this.unauthorized) {
            AppLogger.log("RokuRenderer","no heartbeat");
            this.heartbeatMisses++;
            // Starting from 0, the fifth miss without a success brings the count to 5, and 5 > 4.
            if (this.heartbeatMisses > 4) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("No heartbeat detected. I believe the patient has died and is ready for burrial ");
                sb2.append(this.friendlyName);
                AppLogger.log("RokuRenderer",sb2.toString());
                DeviceManager instance = DeviceManager.getInstance();
                RemoteDevice remoteDevice = this.device;

                // Removal is skipped when the device or its type information is null, but the
                // method still returns without scheduling another task.
                if (!(remoteDevice == null || remoteDevice.getType() == null || this.device.getType().getType() == null)) {
                    // Removal is given a new KRendererDevice built from the same RemoteDevice, not
                    // this instance.
                    instance.removeDevice(new KRendererDevice(this.device));
                }
                // the device is treated as gone, so polling stops here
                return;
            }
        }

        // Every path that did not return above posts RendererTask kind 0 after 2000 ms on the
        // inherited handler, including after 401 and 403 responses.
        RendererTask processor=new RendererTask(this,0) ;
        handler.postDelayed(processor, 2000);
    }

    public static void initiateCommunicationChannel(RokuRenderer renderer) {

        Handler handler = renderer.handler2;

        AppLogger.log("RokuRenderer","initiateCommunicationChannel");        
        // With an open socket, this call only closes it, sets socketClosing and schedules
        // RendererTask kind 1 after 4000 ms; a new connection is opened only on a call made while
        // tcpSocket is null.
        if (renderer.tcpSocket != null) {
            renderer.tcpSocket.close();
            renderer.tcpSocket = null;
            AppLogger.log("RokuRenderer","closing tcp socket");
            renderer.socketClosing = true;
            RendererTask enabler=new RendererTask(renderer,1) ;
            handler.postDelayed(enabler, 4000);
        } else {
            // connectAttempts is reset before each fresh connect.
            renderer.connectAttempts = 0;

            renderer.tcpSocket = new TcpClient(renderer.host, new TaggedDelegateHolder(renderer, 26));

            if (renderer.tcpSocket.connect()) {
                AppLogger.log("RokuRenderer","tcpSocket.isConnected");
                renderer.socketClosing = false;
            } else {
                renderer.tcpSocket.close();
                renderer.tcpSocket = null;
                AppLogger.log("RokuRenderer","tcpSocket is not Connected");
                RendererTask enabler2=new RendererTask(renderer,2) ;
                handler.postDelayed(enabler2, 4000);

            }
        }
    }

  


    @Override
    public void queryReceiverApp() {
        // Does nothing without a TCP channel, so the position is requested only while connected.
        if (null!=tcpSocket) {
            tcpSocket.send("GET position", false);
        }
    }

    @Override
    public void checkReceiverAppStatus(ReceiverStatusCallback callback) {
        // Reports serviceState as the last check left it: 0, 2 or -1, or the value it held before
        // the first check.
        callback.onStatus(this.serviceState);
    }

    @Override
    public void launchReceiverApp(LaunchCallback callback) {
        launchApp(callback, "");
    }


}
