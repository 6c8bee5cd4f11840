/*
 * Models one media renderer found on the network through a cling RemoteDevice. The RemoteDevice
 * constructor copies the device's model and manufacturer details, picks out its AVTransport and
 * DIAL services, and derives an alias from hard-coded rules or the DeviceManager JSON tables.
 * Playback goes through the AVTransport service: playUri either sets the transport URI directly or
 * hands off to a TransportControlCallback, while setTransportUri records currentUri and wraps the
 * URL in DIDL-Lite metadata. Stop, play and the status queries all run their callbacks on the
 * shared UpnpSingleton control point, and each callback is given this renderer. Delayed per-device
 * work is posted to a Handler on a HandlerThread that three of the four constructors start.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.meta.ModelDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.support.model.TransportState;
import org.json.JSONException;
import org.json.JSONObject;

public class KRendererDevice {
    /**
     * Handler bound to this device's own HandlerThread; it is null for the no-argument
     * constructor, so playTrack and any other posting need a renderer built by one of the other
     * constructors.
     */
    public final Handler handler;
    public HandlerThread handlerThread;
    public RemoteDevice device;
    /**
     * Last known UPnP transport state as a string; playUri compares it case-insensitively with the
     * STOPPED value to choose its path.
     */
    public String transportState;
    public RemoteInstallService remoteInstallService;
    public RemoteService avTransportService;
    public RemoteService dialService;
    public String friendlyName;
    public String modelName;
    public String modelUri;
    public String modelNumber;
    public String modelDescription;
    public String host;
    public String deviceKey;
    public String manufacturer;
    public String manufacturerUrl;
    /**
     * Stays -1 until an AVTransport service is found, then becomes 0; checkReceiverAppStatus
     * reports it unchanged.
     */
    public int serviceState;
    /**
     * Set to true once playUri gets past its service check; the only write of false is in the
     * RemoteDevice constructor.
     */
    public boolean playRequested;
    /**
     * URI last sent by setTransportUri; playTrack does nothing while it is null.
     */
    public String currentUri;
    /**
     * Becomes true when stop reaches a device with AV transport; playUri and setTransportUri clear
     * it again.
     */
    public boolean stopped;
    public String appUrl;
    /**
     * Device description URL; fetchAppUrl requests it only to read the DIAL Application-URL
     * response header.
     */
    public URL descriptorUrl;
    public boolean ready;
    public long timestamp;
    public String alias;
    public int deviceType;

    /**
     * Builds a placeholder with no device, thread or handler: serviceState is -1 and every text
     * field is empty.
     */
    public KRendererDevice() {
        this.remoteInstallService = null;
        this.avTransportService = null;
        this.dialService = null;
        this.friendlyName = "";
        this.modelName = "";
        this.modelUri = "";
        this.modelNumber = "";
        this.modelDescription = "";
        this.host = "";
        this.deviceKey = "";
        this.alias = "";
        this.manufacturer = "";
        this.manufacturerUrl = "";
        this.serviceState = -1;
        this.stopped = false;
        this.transportState = "";
        this.handler = null;
    }

    /**
     * Reports available unconditionally in this class.
     */
    public boolean isAvailable() {
        return true;
    }

    /**
     * Fetches the URL lazily; when the fetch fails or the header is absent, the field stays null
     * and every later call repeats the HTTP request.
     */
    public final String getAppUrl() {
        if (this.appUrl == null) {
            this.fetchAppUrl();
        }
        return this.appUrl;
    }

    public final void fetchAppUrl() {
        if (this.descriptorUrl == null) {
            return;
        }
        try {
            // This is a blocking HTTP request on the calling thread, and only the response headers
            // are used.
            HttpURLConnection connection = (HttpURLConnection)descriptorUrl.openConnection();
            connection.connect();
            String applicationUrl = connection.getHeaderField("Application-URL");
            connection.disconnect();
            // A missing header keeps any earlier appUrl rather than erasing it.
            if (applicationUrl != null) {
                this.appUrl = applicationUrl;
            }
            AppLogger.debug("KRenderer", new StringBuilder().append("appUrl for device ").append(this.friendlyName).append(" with alias ").append(this.alias).append(" is ").append(this.appUrl).append(" from descriptorUrl ").append(this.descriptorUrl).toString());
        }
        catch (IOException e) {
            // Network failures are only printed; appUrl keeps its previous value and the method
            // returns normally.
            e.printStackTrace();
        }

    }



    /**
     * Does nothing in this class.
     */
    public void onReady() {
    }

    public void launchInstallationPage() {
        AppLogger.debug("KRenderer", "launchInstallationPage");
        // The field is read once, so the null check and the submit use the same instance.
        RemoteInstallService installService = this.remoteInstallService;
        if (installService != null) {
            RequestAction onCompletable = new RequestAction(21);
            // The RemoteCall runs on the install service's executor; the returned future is cast
            // to RemoteFuture so that a ResponseHandler can be attached for the result.
            RemoteFuture remoteCall = (RemoteFuture) installService.executor.submit(new RemoteCall(0, installService, onCompletable, "Cannot install product from remote install service"));
            remoteCall.addCallback(new ResponseHandler(21));
        } else {
            StringBuilder sb = new StringBuilder();
            AppLogger.debug("KRenderer", sb.append("remoteInstallService is null for ").append(this.friendlyName).toString());
        }
    }

    /**
     * Decides which of two renderers to keep. A device with a null or empty alias never wins, and
     * one with an alias beats one without. Equal aliases are settled by the ConnectSdkRenderer
     * check; otherwise the first preferred alias matched by either side decides. Example: if this
     * alias matches neither preferred entry and the other's alias equals the second entry, the
     * result is false; if neither side matches either entry, the result is true.
     */
    public boolean hasPriorityOver(KRendererDevice device) {
        if (this.alias == null || this.alias.equalsIgnoreCase("")) {
            return false;
        }
        if (device.alias == null || device.alias.equalsIgnoreCase("")) {
            return true;
        }
        StringBuilder sb = new StringBuilder();
        AppLogger.debug("KRenderer", sb.append("this alias=").append(this.alias).append(", otherDevice alias=").append(device.alias).append(", friendlyName=").append(this.friendlyName).toString());

        // On a case-insensitive alias tie, a ConnectSdkRenderer on the other side always wins,
        // even when this one is also a ConnectSdkRenderer; in every other tie this device wins.
        if (this.alias.equalsIgnoreCase(device.alias)) {
            if (device instanceof ConnectSdkRenderer) {
                Log.d("KRenderer","other device isConnectSDKRenderervice ");
                return false;
            } else if (this instanceof ConnectSdkRenderer) {
                Log.d("KRenderer","this is ConnectSDKRenderer");
                return true;
            } else {
                return true;
            }
        }

        DeviceManager.getInstance();
        String[] preferredAliases = new String[]{"LGTVNative", "LGDLNATV"};
        // Each preferred alias is tested on this device before the other, so when the two devices
        // match different entries, the earlier entry wins.
        for (String preferred : preferredAliases) {
            if (this.alias.equalsIgnoreCase(preferred)) {
                return true;
            }
            if (device.alias.equalsIgnoreCase(preferred)) {
                return false;
            }
        }

        // Neither alias is preferred, so this device keeps priority.
        return true;
    }

    public void checkReceiverAppStatus(ReceiverStatusCallback checkResult) {
        StringBuilder sb = new StringBuilder();
        AppLogger.debug("KRenderer", sb.append("checking receiver app status on device").append(this.friendlyName).append(", alias=").append(this.alias).toString());
        // Answers synchronously with the stored serviceState, which is -1 when no AV transport was
        // found.
        checkResult.onStatus(this.serviceState);
    }

    public void launchReceiverApp(LaunchCallback completionCallback) {
        // Only logs in this class; the completion callback is not invoked.
        AppLogger.debug("KRenderer", "launchReceiverApp");
    }

    /**
     * Appends the last four characters of deviceKey, or of host when deviceKey is null, directly
     * to friendlyName with no separator. For example, deviceKey 'uuid:ab12cd34' turns 'TV' into
     * 'TVcd34'. Keys of four characters or fewer are appended whole, and each call appends again.
     */
    public final void appendDeviceSuffix() {
        String suffix = this.deviceKey;
        if (suffix != null || ((suffix = this.host) != null)) {
            if (suffix.length() > 4) {
                suffix = suffix.substring(suffix.length() - 4);
            }
            this.friendlyName = this.friendlyName + suffix;
        }
    }

    /**
     * Reads everything from the cling device; when the device has no details, only the thread, the
     * handler and the defaults are set, and the device cannot play.
     */
    public KRendererDevice(RemoteDevice device) {
        this.remoteInstallService = null;
        this.avTransportService = null;
        this.dialService = null;
        this.friendlyName = "";
        this.modelName = "";
        this.modelUri = "";
        this.modelNumber = "";
        this.modelDescription = "";
        this.host = "";
        this.deviceKey = "";
        this.alias = "";
        this.manufacturer = "";
        this.manufacturerUrl = "";
        this.serviceState = -1;
        this.stopped = false;
        this.transportState = "";
        this.device = device;
        // Each device gets its own started HandlerThread, and the Handler is bound to that
        // thread's Looper.
        this.handlerThread = new HandlerThread("background-thread");
        this.handlerThread.start();
        Handler handler = new Handler(this.handlerThread.getLooper());
        this.handler = handler;
        this.playRequested = false;
        this.ready = false;


        DeviceDetails details = device.getDetails();
        if (details != null) {
            ModelDetails details2 = details.getModelDetails();
            if (details2 != null) {
                this.modelName = details2.getModelName();
                // The model URI is optional; without it, modelUri stays empty and only a log line
                // is written.
                if (details2.getModelURI() != null) {
                    this.modelUri = details2.getModelURI().toString();
                } else {
                    StringBuilder sb = new StringBuilder();
                    AppLogger.debug("KRenderer", sb.append("model ").append(this.modelName).append("does not have modelUri").toString());
                }
                this.modelNumber = details2.getModelNumber();
                this.modelDescription = details2.getModelDescription();
                Log.d("KRenderer", "model Description " + modelDescription);
            }
            DeviceType type = device.getType();
            if (type != null) {
                equalsNullSafe(type.getType(), "dial");
            }
            this.friendlyName = details.getFriendlyName();
            // Both descriptorUrl and host come from the identity's descriptor URL; the fetchAppUrl
            // call in the service scan below depends on descriptorUrl already being set.
            this.descriptorUrl = device.getIdentity().getDescriptorURL();
            this.host = device.getIdentity().getDescriptorURL().getHost();
            // deviceKey holds the UDN string that isSameDevice compares against.
            this.deviceKey = DeviceManager.getUdnString(device);

            ManufacturerDetails details3 = details.getManufacturerDetails();
            if (details3 != null) {
                // A null manufacturer is normalised to empty so that the string calls in
                // resolveAlias do not fail.
                if ((this.manufacturer = details3.getManufacturer()) == null) {
                    this.manufacturer = "";
                }
                URI uri = details3.getManufacturerURI();
                if (uri != null) {
                    this.manufacturerUrl = uri.toString();
                }
                StringBuilder sb2 = new StringBuilder();
                StringBuilder builder3 = sb2.append("device ").append(this.friendlyName).append(" has manufacturer ");
                builder3.append(this.manufacturer).append(" manufacturerURL ").append(this.manufacturerUrl).append(" modelName ");
                AppLogger.debug("KRenderer", (builder3.append(this.modelName)).toString());
            } else {
                StringBuilder sb = new StringBuilder();
                AppLogger.debug("KRenderer", sb.append("device ").append(this.friendlyName).append(" has no manufacturer ").toString());
            }
            if (this.friendlyName != null && this.friendlyName != "") {
                // Scans every service: the last one whose ID ends in AVTransport is kept, while
                // only the first one whose ID contains dial is kept.
                for (RemoteService service : device.getServices()) {
                    String serviceName = service.getServiceId().toString();
                    StringBuilder dialUrl = new StringBuilder();
                    AppLogger.debug("KRenderer", dialUrl.append("device name ").append(this.friendlyName).append(" service name ").append(serviceName).append(" uri ").append(service.getDescriptorURI()).toString());
                    if (serviceName.endsWith("AVTransport")) {
                        this.avTransportService = service;
                    }
                    if (serviceName.contains("dial")) {
                        AppLogger.debug("KRenderer", " got a dial service");
                        if (this.dialService == null) {
                            this.dialService = service;
                        }
                        // Fetches the application URL on the first dial service, and on later ones
                        // only while it is still null; the request is synchronous, so this
                        // constructor can block on the network.
                        if (this.appUrl == null) {
                            this.fetchAppUrl();
                        }
                    }
                }

                // The alias is resolved only after the fields above are filled, because
                // resolveAlias matches against them; a null result becomes empty so that playUri's
                // lowercase checks work.
                this.alias = this.resolveAlias();
                if (this.alias == null) {
                    this.alias = "";
                }
                // serviceState 0 marks a playable device; without AV transport it stays -1.
                if (this.avTransportService != null) {
                    this.serviceState = 0;
                }
                StringBuilder builder2 = new StringBuilder();
                builder2 = builder2.append("device ").append(this.friendlyName).append(" alias ").append(this.alias).append(" modelName");
                AppLogger.debug("KRenderer", (builder2.append(this.modelName)).toString());
            }

        }

    }

    /**
     * Two renderers are the same when they are the same object, or when deviceKey and the other
     * device's UDN are both present and equal ignoring case; if exactly one of the two is missing,
     * they are not the same.
     */
    public final boolean isSameDevice(KRendererDevice device) {
        if (device == this) {
            return true;
        }
        if (device != null) {
            String udn = DeviceManager.getUdnString(device.device);
            if (udn != null && this.deviceKey != null) {
                return this.deviceKey.equalsIgnoreCase(udn);
            }
            if (udn != null || this.deviceKey != null) {
                return false;
            }
            if (!equalsNullSafe(device.friendlyName, this.friendlyName)) {
                return equalsNullSafe(this.alias, device.alias);
            }
        }
        return false;
    }

    /**
     * Case-insensitive equality in which two nulls are equal and a single null is not.
     */
    public static boolean equalsNullSafe(String a, String b) {
        if (a == null && b == null) {
            return true;
        }
        if (a != null && b != null) {
            return a.equalsIgnoreCase(b);
        }
        return false;
    }

    /**
     * Returns an existing non-empty alias as is. Otherwise it tests the hard-coded rules in order,
     * and each matching block overwrites the alias set by an earlier one, so the last matching
     * block wins. Only when none match are the DeviceManager JSON tables consulted, and only after
     * those the substring fallbacks, whose results are returned without being stored in alias.
     */
    public final String resolveAlias() {
        if (this.alias != null && this.alias != "") {
            return this.alias;
        }

        // The model name chooses between the two aliases for this manufacturer.
        if (equalsNullSafe(this.manufacturer, "FentaLin BV")) {
            this.alias = equalsNullSafe(this.modelName, "FentaLin FireTV DLNA DMR") ? "FireTV" : "OtherFireTVReceiver";
        }

        // && binds tighter than ||, so the last four conditions form one clause: a matching
        // friendly name counts only when the model name, model number and manufacturer are all
        // empty.
        if (equalsNullSafe(this.modelName, "HisenseRenderer")
                || equalsNullSafe(this.manufacturer, "Hisense")
                || equalsNullSafe(this.manufacturerUrl, "http://www.hisense.com")
                || equalsNullSafe(this.modelUri, "http://www.hisense.com")
                || equalsNullSafe(this.modelName, "Renderer")
                || equalsNullSafe(this.friendlyName, "Smart TV")
                || equalsNullSafe(this.modelName, "TVRenderer")
                || equalsNullSafe(this.friendlyName, "Living Room TV") && equalsNullSafe(this.modelName, "")
                && equalsNullSafe(this.modelNumber, "") && equalsNullSafe(this.manufacturer, "")
        ) {
            this.alias = "HisenseTV";
        }

        // The model name and manufacturer pair forms a single && clause inside this || chain.
        if (equalsNullSafe(this.modelName, "TCL Media Renderer") ||
                equalsNullSafe(this.manufacturer, "TCL") ||
                equalsNullSafe(this.manufacturerUrl, "http://www.tcl.com") ||
                equalsNullSafe(this.modelUri, "http://www.tcl.com") ||
                equalsNullSafe(this.modelName, "NFLC SDK v1.5") && equalsNullSafe(this.manufacturer,
                        "ACCESS CO., LTD.") ||
                equalsNullSafe(this.manufacturer, "Novatek")
        ) {
            this.alias = "TCLTV";
        }
        // All three branches give the same alias: either an exact match on five description
        // fields, or the upper-cased brand string anywhere in friendlyName or modelName, or an
        // equal manufacturer.
        if (equalsNullSafe(this.manufacturer, "ACCESS CO., LTD.") &&
                equalsNullSafe(this.manufacturerUrl, "http://www.access-company.com/") &&
                equalsNullSafe(this.modelUri, "http://www.access-company.com/") &&
                equalsNullSafe(this.modelDescription, "IPI Media Renderer") &&
                equalsNullSafe(this.modelName, "-")
        ) {
            this.alias = "ToshibaTV";
        } else if (friendlyName != null && friendlyName.toUpperCase().contains("TOSHIBA")) {
            this.alias = "ToshibaTV";
        } else if (modelName != null && modelName.toUpperCase().contains("TOSHIBA") ||
                equalsNullSafe(this.manufacturer, "TOSHIBA")
        ) {
            this.alias = "ToshibaTV";
        }

        // friendlyName must be non-null here; the constructor calls this method only when it is.
        if (!friendlyName.toUpperCase().contains("PHILIPS") &&
                equalsNullSafe(this.modelName, "mediaCTRL") &&
                equalsNullSafe(this.modelUri, "http://www.awox.com")
        ) {
            this.alias = "ARCELIK";
        }

        if (equalsNullSafe(this.manufacturerUrl, "www.mstarsemi.com") &&
                equalsNullSafe(this.modelUri, "www.mstarsemi.com")
        ) {
            this.alias = "SharpTV";
        }
        if (equalsNullSafe(this.manufacturerUrl, "http://www.lge.com") ||
                equalsNullSafe(this.modelUri, "http://www.lge.com/") ||
                equalsNullSafe(this.manufacturer, "LG Electronics")
        ) {
            this.alias = "LGDLNATV";
        }

        if (equalsNullSafe(this.manufacturerUrl, "http://www.sony.net/") ||
                equalsNullSafe(this.manufacturer, "Sony Corporation")
        ) {
            this.alias = "SonyTV";
        }

        // Any rule above that matched ends the search here.
        if (this.alias != null && this.alias != "") {
            return this.alias;
        }

        // Look the alias up by model and manufacturer first, then by model alone
        DeviceManager manager = DeviceManager.getInstance();
        String model = this.modelName;
        String maker = this.manufacturer;
        // findMatchingKey maps the model name to a key of manufacturerJson; the entry under that
        // key is an object that maps manufacturer names to aliases.
        String modelKey = DeviceManager.findMatchingKey(model, (JSONObject) manager.manufacturerJson);
        String resolved = null;
        lookup:
        {
            if (modelKey != null) {
                try {
                    JSONObject byManufacturer = ((JSONObject) manager.manufacturerJson).getJSONObject(modelKey);
                    if (byManufacturer.has(maker)) {
                        resolved = byManufacturer.getString(maker);
                    }
                    // A hit leaves the labelled block and skips the model-only table; a miss or a
                    // JSON error falls through to that table.
                    if (resolved != null) {
                        break lookup;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // In the model-only table, a matched key maps straight to an alias string; a JSON
            // error leaves resolved null.
            String fallbackKey = DeviceManager.findMatchingKey(model, (JSONObject) manager.json);
            if (fallbackKey != null) {
                try {
                    resolved = ((JSONObject) manager.json).getString(fallbackKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // alias can be null after this line when neither table matched; the constructor then
        // overwrites it with this method's return value.
        this.alias = resolved;
        if (this.alias != null && this.alias != "") {
            AppLogger.debug("KRenderer", new StringBuilder().append("got alias ").append(this.alias).append(" for ").append(this.friendlyName).toString());
            return this.alias;
        }
        // The substring fallbacks are tried in order and the first match is returned; if nothing
        // matches, the empty string is returned, so the method's result is never null.
        if (this.manufacturer.toLowerCase().contains("panasonic") ||
                this.friendlyName.toLowerCase().contains("panasonic")
        ) {
            return "PanasonicTV";
        }

        if (this.manufacturer.toUpperCase().contains("SAMSUNGTV")) {
            return "SamsungTV";
        } else if (this.manufacturer.toLowerCase().contains("sony")) {
            return "SonyTV";
        }

        if (this.device != null && this.device.getType() != null) {
            this.device.getType().toString().toLowerCase().contains("urn:roku-com:device:player");
        }
        if (this.modelDescription != null && this.modelDescription.equalsIgnoreCase("IPI Media Renderer")) {
            return "IPIMediaRenderer";
        }
        return "";
    }

    public void playUri(String videoUrl) {
        this.stopped = false;
        StringBuilder sb = new StringBuilder();
        AppLogger.debug("KRenderer", sb.append(" trying to play uri").append(videoUrl).append(" on device ").append
                (this.friendlyName).append(" alias ").append
                (this.alias).append("  state =").append(transportState).toString());
        // Returns before playRequested is set, so a device without AV transport never records a
        // play request.
        if (this.avTransportService == null) {
            AppLogger.debug("KRenderer", "avTransportService is null can not play");
            return;
        }
        this.playRequested = true;

        // Sets the URI directly with 20 retries in two cases. The first is when the reported state
        // is STOPPED, unless the alias contains the excluded vendor string. The second is whenever
        // the alias matches either of the two listed ones, whatever the state. For example, state
        // STOPPED with an empty alias takes the direct path.
        if ((equalsNullSafe(TransportState.STOPPED.getValue(), this.transportState) &&
                !this.alias.toLowerCase().contains("samsung")) ||
                this.alias.toLowerCase().contains("sonytv") ||
                this.alias.toLowerCase().equals("lgdlnatv")
        ) {
            this.setTransportUri(20,  videoUrl);
            return;
        }
        // This passes code 0 and the URL; stop passes code 1 and its reason to the same callback
        // class.
        TransportControlCallback callback = new TransportControlCallback(this, this.avTransportService, videoUrl, 0);
        ((AndroidUpnpService) UpnpSingleton.instance.service).getControlPoint().execute(callback);

    }

    /**
     * retryCount is passed to SetTransportUriCallback together with the URI.
     */
    public final void setTransportUri(final int retryCount, final String videoUri) {
        AppLogger.debug("KRenderer", "setTransportUri retryCount=" + retryCount +" uri=" +videoUri);
        if (this.avTransportService == null) {
            StringBuilder sb = new StringBuilder();
            AppLogger.debug("KRenderer", sb.append(" no avTransportService on ").append(this.device.getDetails().getFriendlyName()).toString());
            return;
        }
        // currentUri is recorded before the request is sent, so playTrack can proceed even if the
        // request later fails.
        this.currentUri = videoUri;
        this.stopped = false;
        // The URI is HTML-escaped before going into the res element, so characters such as & or <
        // keep the DIDL-Lite XML well formed.
        String metadata = StringUtil.concat("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\"><item id=\"screencaster.mediatype.video_mirror://OurScreen\" parentID=\"0\" restricted=\"0\"><dc:title>ScreenCaster</dc:title><upnp:author role=\"ServiceType\">Generic</upnp:author><upnp:genre>Unknown</upnp:genre><res duration=\"23:00:00\" protocolInfo=\"http-get:*:video/vnd.dlna.mpeg-tts:*\">", TextUtils.htmlEncode(videoUri), "</res><upnp:class>object.item.videoItem</upnp:class></item></DIDL-Lite>");
        RemoteService service = this.avTransportService;

        SetTransportUriCallback callback = new SetTransportUriCallback(this, service, videoUri, metadata, retryCount, videoUri);
        ((AndroidUpnpService) UpnpSingleton.instance.service).getControlPoint().execute(callback);
    }

    public void stop(String reason) {
        StringBuilder sb = new StringBuilder();
        AppLogger.debug("KRenderer", sb.append("stopped called on ").append(this.friendlyName).append(". Reason: ").append
                (reason).toString());
        if (this.avTransportService == null) {
            return;
        }
        // stopped is set only when a stop request is actually sent.
        this.stopped = true;
        TransportControlCallback stopCallback = new TransportControlCallback(this, this.avTransportService, reason, 1);
        ((AndroidUpnpService) UpnpSingleton.instance.service).getControlPoint().execute(stopCallback);
    }

    public void queryReceiverApp() {
        if (this.avTransportService != null) {
            ReceiverAppStatusCallback transportInfo = new ReceiverAppStatusCallback(this, this.avTransportService);
            UpnpSingleton upnp = UpnpSingleton.instance;
            // Each link in the chain to the control point is null-checked, so the query is
            // silently skipped while UPnP is not yet up.
            if (upnp != null) {
                AndroidUpnpService upnpService = (AndroidUpnpService) upnp.service;
                if (upnpService != null && upnpService.getControlPoint() != null) {
                    ((AndroidUpnpService) UpnpSingleton.instance.service).getControlPoint().execute(transportInfo);
                }
            }
        }
    }

    public String getTransportState() {
        return this.transportState;
    }

    /**
     * Uses the same guarded dispatch as queryReceiverApp, with a TransportInfoCallback instead.
     */
    public final void queryTransportInfo() {
        if (this.avTransportService != null) {
            TransportInfoCallback transportInfo = new TransportInfoCallback(this, this.avTransportService);
            UpnpSingleton upnp = UpnpSingleton.instance;
            if (upnp != null) {
                AndroidUpnpService upnpService = (AndroidUpnpService) upnp.service;
                if (upnpService != null && upnpService.getControlPoint() != null) {
                    ((AndroidUpnpService) UpnpSingleton.instance.service).getControlPoint().execute(transportInfo);
                }
            }
        }
    }

    /**
     * Sends a play request with the given value through RetryPlayCallback, then posts a
     * DeferredTask with code 21 to the renderer's handler five seconds later. It requires that
     * setTransportUri has already run and that the renderer has a handler.
     */
    public static void playTrack(KRendererDevice renderer, int i) {
        if (renderer.currentUri == null) {
            return;
        }
        Log.d("KRenderer", "play " + i);
        RetryPlayCallback callback = new RetryPlayCallback(renderer, renderer.avTransportService, i);
        ((AndroidUpnpService) UpnpSingleton.instance.service).getControlPoint().execute(callback);
        renderer.handler.postDelayed(new DeferredTask(renderer, 21), 5000L);
    }

    /**
     * Starts the background thread and handler as the RemoteDevice constructor does, but leaves
     * device, services and descriptorUrl null.
     */
    public KRendererDevice(int variant) {
        this.modelUri = "";
        this.modelNumber = "";
        this.modelDescription = "";
        this.alias = "";
        this.manufacturer = "";
        this.manufacturerUrl = "";
        this.serviceState = -1;
        this.stopped = false;
        this.transportState = "";
        this.handlerThread = new HandlerThread("background-thread");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
    }

    /**
     * Does the same setup as the int constructor.
     */
    public KRendererDevice(Object source) {
        this.modelUri = "";
        this.modelNumber = "";
        this.modelDescription = "";
        this.alias = "";
        this.manufacturer = "";
        this.manufacturerUrl = "";
        this.serviceState = -1;
        this.stopped = false;
        this.transportState = "";
        this.handlerThread = new HandlerThread("background-thread");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
    }

    {
        // The instance initializer runs before every constructor body, so these four fields start
        // empty even in the constructors that never assign them.
        this.friendlyName = "";
        this.host = "";
        this.deviceKey = "";
        this.modelName = "";
    }
}
