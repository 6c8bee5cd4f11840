/*
 * Opens a thrift client to a service on a device and maps connection failures to WPTException
 * codes. connect, connectDefault and connectFiltered all call connectToChannel, which records
 * attempt, success and failure metrics around connectLoop. connectLoop repeats doConnectOnce,
 * which builds connect info, picks a transport with resolveTransport, opens it and asks the client
 * factory for a client; failures go through handleConnectionError and then handleResponseError.
 * The mutable fields cachedClient, transport, channelId and protocol are shared state between
 * these steps, and close clears the first two between attempts. getConfig and launchOverlay cast
 * the same untyped fields to other types to build and show an ad overlay.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.amazon.whisperlink.exception.RetryableException;
import com.amazon.whisperlink.exception.WPTException;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

/**
 * A connection to a service on a device. It picks a transport (bridge, remote
 * channel or local), creates the thrift client and fails over to another
 * transport when the selected one cannot reach the device.
 *
 * The same fields are also used to launch an ad overlay.
 */
public final class ServiceConnection2 implements OverlayCallback {

    /**
     * System error codes that result from attempting to communicate over an unreachable TCP connection.
     */
    public static final String[] UNREACHABLE_ERROR_CODES = {"ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED"};

    /**
     * Metric value logged when the connection setup succeeded.
     */
    private static final int CONNECTION_SETUP_SUCCESS = 3;

    /**
     * Metric value logged when the connection setup failed.
     */
    private static final int CONNECTION_SETUP_FAILURE = 4;

    /**
     * Set to true only by the constructors that take a Device; the DeviceCallback constructor and
     * the no-argument constructor leave it false. It gates every metric call, and in launchOverlay
     * it decides whether AdSettings is read at all.
     */
    public boolean metricsEnabled;

    /**
     * Connection's thrift client object
     */
    public Object cachedClient;

    /**
     * Holds the ConnectionRequest stored by init on the connection path, while getConfig and
     * launchOverlay cast the same field to AdConfig.
     */
    public Object description;

    /**
     * Client factory used to create the client for the service.
     */
    public Object clientFactory;

    /**
     * The device that this connection goes to.
     */
    public Object device;

    /**
     * Holds init's copy of the channel list, or null when none or an empty list was given;
     * connectFiltered reads it as channel ids, and launchOverlay casts it to EventReporter.
     */
    public Object channelList;

    /**
     * Transport used to make the connection to the service.
     */
    public Object transport;

    /**
     * Id of the channel of the selected transport.
     */
    public Object channelId;

    /**
     * Holds the local app id for a bridge service and the service's sid otherwise (see init); it
     * is built into every metric name, and launchOverlay casts it to AdIdentifier.
     */
    public Object serviceName;

    /**
     * The protocol that is specified for connection to the service.
     */
    public Object protocol;

    @Override
    public AdConfig getConfig() {
        // Exposes the description field as the overlay's ad configuration.
        return ((AdConfig) description);
    }

    /**
     * Builds an OverlayConfig from the settings held in protocol, tells the listener the overlay
     * is showing, then packs the config, endpoint, cache, template and identifier into an
     * OverlayInfoParcel and hands it to RelayCloud.show. transport is cast to Context here and
     * channelList to EventReporter.
     */
    @Override
    public void launchOverlay(boolean isCloseable, Context context, OverlayListener listener) {
        AdSettings adSettings = ((AdSettings) protocol);
        ClearcutUploader clearcutUploader = (ClearcutUploader) ((ConfigProvider) clientFactory).get();
        OverlayWebView endpoint = ((OverlayWebView) device);
        // The endpoint is marked active before any settings are read or the overlay is shown.
        endpoint.setActive(true);
        boolean enabled = metricsEnabled;
        // When metrics are off, adSettings.check is never called and the flag is false.
        boolean isGoogleAdsTest = enabled ? adSettings.check(false) : false;
        ScreenUtils screenUtils = AdServices.INSTANCE.screenUtils;
        boolean drivingMode = ScreenUtils.isScreenActive(((Context) transport));
        boolean canUseSystemAlertWindow;
        // Each AdSettings field is read inside a block synchronized on the adSettings object; when
        // metrics are off, the defaults false and 0.0f are used without touching the settings.
        if (enabled) {
            synchronized (adSettings) {
                canUseSystemAlertWindow = adSettings.enabled;
            }
        } else {
            canUseSystemAlertWindow = false;
        }
        float scale;
        if (enabled) {
            synchronized (adSettings) {
                scale = adSettings.scale;
            }
        } else {
            scale = 0.0f;
        }
        AdConfig config = (AdConfig) description;
        // The custom-close flag comes from the ad config; the last argument is always false here.
        OverlayConfig overlaySettings = new OverlayConfig(isGoogleAdsTest, drivingMode, canUseSystemAlertWindow, scale, isCloseable, config.customCloseAllowed, false);
        // A null listener is allowed; it only skips the onShow callback, and the same null
        // listener is still passed into the parcel.
        if (listener != null) {
            listener.onShow();
        }
        Object uuid = AdOverlayInfoParcel.CREATOR;
        OverlayClient transportContext = (OverlayClient) clearcutUploader.overlayClientProvider.get();
        int nonAgressiveHardwareAcceleration = config.orientation;
        AdCache renderingContext = (AdCache) cachedClient;
        String renderingContext2 = config.baseUrl;
        AdConfig.AdDimensions renderingContext3 = config.adSize;
        String renderTimezone = renderingContext3.height;
        String width = renderingContext3.width;
        AdTemplate template = (AdTemplate) channelId;
        // The identifier stored in serviceName is passed only when the config reports one;
        // otherwise the parcel gets null.
        AdIdentifier height = config.hasIdentifier() ? ((AdIdentifier) serviceName) : null;
        String schedulingParams = template.templateId;
        String androidId = endpoint.getRequestId();
        // The parcel takes the request id read from the endpoint just above, so the endpoint must
        // already carry that id when this runs.
        RelayCloud.show(context, new OverlayInfoParcel(transportContext, endpoint, nonAgressiveHardwareAcceleration, renderingContext, renderingContext2, overlaySettings, renderTimezone, width, schedulingParams, listener, height, androidId), true, ((EventReporter) channelList));
    }

    /**
     * Turns a failure from doConnectOnce into a WPTException code, checking in this order: code 1
     * (no route), one of the unreachable error strings (code 2), a transport error with no valid
     * device (1006 or 1011), and a transport error of type 1 or 3 with a valid device (1012). If
     * nothing matches, it returns normally, and doConnectOnce goes on to handleResponseError.
     */
    public void handleConnectionError(Exception e) throws WPTException {
        if (e instanceof WPTException && ((WPTException) e).a == 1) {
            /*
             * No connection info is associated with the service, so the device is reported as not found.
             */
            Log2.error("Connection", "No route to service :" + description + ": on device :"
                    + StringUtils2.describeShort((Device) device), null);
            // Code 1 comes from doConnectOnce when resolveTransport found no transport, and it is
            // rethrown with the same code.
            throw new WPTException(1, e);
        }

        String errorMessage = e.getMessage();
        if (errorMessage != null) {
            // The codes are tested in array order and the first one found wins; a message such as
            // "connect failed: ECONNREFUSED" gives the metric
            // CLIENT_WPTE_ERROR_CODE_ECONNREFUSED_<serviceName>_<channelId> and then code 2.
            for (String code : UNREACHABLE_ERROR_CODES) {
                if (errorMessage.contains(code)) {
                    Log2.error("Connection", "Could not reach service." +
                            description + "On device :" + StringUtils2.describeShort((Device) device) + ". Error code :" + code, null);
                    Log2.debug("Connection", "Message :" + errorMessage, null);
                    if (metricsEnabled) {
                        String metricsString = "CLIENT_WPTE_ERROR_CODE_" + code + "_" + (String) serviceName + "_" + (String) channelId;
                        Log2.metric(metricsString, 1, 1.0);
                    }
                    Log2.debug("Connection", "Return ERROR_DEVICE_UNREACHABLE", null);
                    // Code 2 is one of the two codes that make connectLoop exclude the current
                    // channel and fail over.
                    throw new WPTException(2, e);
                }
            }
        }

        // init stores null for a missing or invalid device, so this branch covers transport errors
        // on connections resolved against the local device.
        if (((Device) device == null || StringUtils2.isInvalid((Device) device)) && e instanceof TTransportException) {
            String message = e.getMessage();
            if (StringUtils2.isBridge((ConnectionRequest) description)) {
                if ((device == null || StringUtils2.isInvalid((Device) device))
                        && message != null && message.contains("Connection refused")) {
                    // Code 1006 is used only for a bridge service whose message contains
                    // "Connection refused"; every other transport error in this branch becomes
                    // 1011.
                    throw new WPTException(1006, e);
                }
            }
            throw new WPTException(1011, e);
        }

        // With a valid device, only transport exception types 1 and 3 are mapped, to 1012, which
        // connectLoop also treats as a reason to fail over. Other types fall through, and the
        // method returns.
        if ((device != null && !StringUtils2.isInvalid((Device) device)) && e instanceof TTransportException) {
            int type = ((TTransportException) e).getType();
            if (type == 1 || type == 3) {
                throw new WPTException(1012, e);
            }
        }
    }

    /**
     * Reads the error code from the ServiceTransport's response and decides between a plain
     * WPTException and a RetryableException. For any other kind of transport, including null, it
     * returns without throwing, and doConnectOnce then throws its generic -1 error.
     */
    public void handleResponseError(Transport transport, String protocol, Exception e) throws TException {
        if (transport instanceof ServiceTransport) {
            ServiceTransport serviceTransport = (ServiceTransport) transport;
            int errorCode = -1;
            try {
                // A failure to read the response is logged and swallowed, which leaves errorCode
                // at -1.
                serviceTransport.readResponse();
                errorCode = serviceTransport.responseCode;
                Log2.debug("Connection", "Error code obtained from response :" + errorCode, null);
            } catch (TTransportException tte) {
                Log2.error("Connection", "ErrorType: " + tte.getType() + " " + tte, null);
            }
            if (errorCode == -1) {
                Log2.info("Connection", "Could not get response code for connection failure to :" +
                        this.description + ": on device :" + StringUtils2.describeShort((Device) device), null);
            }
            // With no response code, a WPTException that already has a nonzero code is rethrown as
            // it is, so its code survives; anything else becomes code -1.
            if (errorCode == -1) {
                if (e instanceof WPTException && ((WPTException) e).a != 0) {
                    throw (WPTException) e;
                }
                throw new WPTException(-1, e);
            }

            // errorForCode supplies the exception for the code. performRetry only decides whether
            // that exception is wrapped in a RetryableException, which connectLoop counts as a
            // retry on the same transport.
            WPTException error = ServiceTransport.errorForCode(errorCode);
            boolean performRetry;
            // The block is synchronized on this because the 501 case rewrites the protocol field,
            // which connectLoop reads for the next attempt.
            synchronized (this) {
                performRetry = true;
                switch (errorCode) {
                    case 401:
                        Log2.warning("Connection", "Unable to authenticate with other device, clearing tokens and retrying (once).", null);
                        // Without a device there is nothing to re-authenticate against, so a 401
                        // is not retried.
                        if ((Device) device != null) {
                            if (PlatformManager.getInstance().hasFeature(SecureMarker.class)) {
                                if (PlatformManager.getInstance().getFeature(SecureMarker.class) == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                        } else {
                            performRetry = false;
                        }
                        break;
                    case 501:
                        // The response may carry a comma-separated list of protocols. For a header
                        // value "a, b" while protocol is "a", the trimmed "a" is skipped as the
                        // current protocol and "b" is taken if StringUtils2.isSupported accepts
                        // it.
                        HashMap headers = serviceTransport.responseHeaders;
                        String supportedHeaders = (headers == null ? null
                                : (String) headers.get("x-amzn-avail-prots"));
                        Log2.warning("Connection", "supported headers :" + supportedHeaders, null);
                        String supportedProtocol = null;
                        if (!StringUtils2.isEmpty(supportedHeaders)) {
                            for (String xtheader : supportedHeaders.split(",")) {
                                xtheader = xtheader.trim();
                                if (StringUtils2.isSupported(xtheader) && !xtheader.equals((String) this.protocol)) {
                                    supportedProtocol = xtheader;
                                    break;
                                }
                            }
                        }
                        if (!StringUtils2.isEmpty(supportedProtocol)) {
                            Log2.warning("Connection", "Specified protocol " + protocol + " is not supported," +
                                    " attempting connection again with new protocol: "
                                    + supportedProtocol, null);
                            // connectLoop passes this field as selectedProtocol to each
                            // doConnectOnce call, so the retry uses the new protocol; it is reset
                            // to null only when connectLoop starts.
                            this.protocol = supportedProtocol;
                        } else {
                            // A 501 is retried only if the header offered a different protocol
                            // that is supported.
                            performRetry = false;
                        }
                        break;
                    case 505:
                        if ((Device) device != null) {
                            Log2.warning("Connection", "Service requires symmetric discovery but the " +
                                    "local device is unknown on destination device", null);
                            // A retry happens only if the symmetric discovery request toward this
                            // device, for the current channel id, reports success.
                            if (!TaskRunnerKt.requestSymmetricDiscovery((Device) device, (String) this.channelId)) {
                                performRetry = false;
                            }
                        } else {
                            performRetry = false;
                        }
                        Log2.debug("Connection", "Error code is not recognized, code=" + errorCode, null);
                        break;
                    default:
                        // Any other code is thrown once, without a retry.
                        performRetry = false;
                        Log2.debug("Connection", "Error code is not recognized, code=" + errorCode, null);
                        break;
                }
            }
            Log2.debug("Connection", "Error code obtained from response=" + errorCode + ", performRetry=" + performRetry, null);
            if (performRetry) {
                // connectLoop catches this and counts it; the second retry on one transport ends
                // the loop with code -1.
                throw new RetryableException(error);
            }
            throw error;
        }
    }

    /**
     * Posts a DispatchRunnable wrapping the given runnable to the Handler taken from transport
     * cast to DeviceCallbackHost.
     */
    public void runOnMainThread(final Runnable runnable) {
        ((Handler) ((DeviceCallbackHost) transport).getHandler()).post(new DispatchRunnable(this, runnable, 15));
    }

    /**
     * connectLoop calls close after each failed attempt, so a reconnect always reopens the
     * transport and builds a new client instead of reusing the cached one.
     */
    public synchronized void close() {
        Log2.debug("Connection", "calling Connection.close for device() "
                + StringUtils2.describeDevice(((Device) device)), null);

        if (transport != null) {
            ((Transport) transport).close();
            transport = null;
        }
        cachedClient = null;
    }

    /**
     * Returns only what an earlier connect stored and never connects on its own; after close it
     * returns null.
     */
    public synchronized Object getClient() {
        return cachedClient;
    }

    /**
     * For a CacheTransport, this replaces cachedClient with the entry in the shared
     * CacheTransport.clients map under the transport's cacheId, which may be null. For any other
     * transport, it returns cachedClient unchanged. In doConnectOnce a null result means the
     * transport still has to be opened and a client created.
     */
    public Object getCachedTransport() {
        /*
         * A cache transport may already have a client stored for its id.
         */
        if (((Transport) transport) instanceof CacheTransport) {
            Log2.debug("Connection", "Returning a cache transport for " + ((ConnectionRequest) description).sid, null);
            String id = ((CacheTransport) ((Transport) transport)).cacheId;
            cachedClient = CacheTransport.clients.get(id);
            if (cachedClient == null) {
                Log2.error("Connection", "Unable to get client for TWpObjectCacheTransport: " + ((CacheTransport) ((Transport) transport)).cacheId, null);
                if (metricsEnabled) {
                    String metricsString = Strings2.concat("CLIENT_TWPOCTRANSPORT_ERROR_",
                            (String) serviceName, "_", (String) channelId);
                    Log2.metric(metricsString, 1, 1.0);
                }
            }
        }
        return cachedClient;
    }

    /**
     * Connection to a discovered service.
     *
     * @param data
     *            The DeviceCallback with information about the service to connect to.
     * @param clientFactory
     *            The factory used to create the thrift client.
     */
    public ServiceConnection2(DeviceCallback data, TServiceClientFactory clientFactory) {
        // The service and the client factory are required here, while a null device is left for
        // init to handle; metrics stay disabled for this constructor.
        ConnectionRequest service = data.service;
        if (service == null) {
            Assertions.fail("Input DeviceCallback has null description");
            throw null;
        }

        if (clientFactory == null) {
            Assertions.fail("Input TServiceClientFactory<T> is null");
            throw null;
        }

        init(data.device, service, clientFactory, null);
    }

    /**
     * Leaves every field null and metrics off, so the fields must be assigned directly before any
     * connect or overlay method is used.
     */
    public ServiceConnection2() {
    }

    /**
     * Constructs a Connection object allowing communication with the
     * service represented by the given device and description.
     */
    public ServiceConnection2(Device device, ConnectionRequest description, TServiceClientFactory clientFactory) {
        this(device, description, clientFactory, null);
        metricsEnabled = true;
    }

    /**
     * Device and description are required here, while the client factory and channels are not
     * checked; a null factory would only fail once doConnectOnce asks it for a client.
     */
    public ServiceConnection2(Device device, ConnectionRequest description, TServiceClientFactory clientFactory,
            ArrayList channels) {
        if (device == null) {
            Assertions.fail("Input Device is null");
            throw null;
        }
        if (description == null) {
            Assertions.fail("Input Description is null");
            throw null;
        }

        init(device, description, clientFactory, channels);
        metricsEnabled = true;
    }

    /**
     * Used by the constructors to initialize the object.
     */
    public void init(Device device, ConnectionRequest description, TServiceClientFactory clientFactory, List channels) {
        // init starts from no client and no transport, so the first connect always resolves a
        // transport.
        cachedClient = null;
        transport = null;
        this.clientFactory = clientFactory;
        this.device = null;
        // An invalid device is stored as null, which later makes resolveTransport use the local
        // device as both source and target.
        if (device != null && !StringUtils2.isInvalid(device))
            this.device = device;
        this.description = description;

        List copiedChannels = null;
        if (channels != null && !channels.isEmpty()) {
            // The list is copied into a new ArrayList, so later changes to the caller's list do
            // not change the channels that connectFiltered tries; an empty list becomes null.
            copiedChannels = new ArrayList(channels);
        }

        channelList = copiedChannels;
        // A bridge service is named by the local app id in metrics instead of by its own sid.
        if (StringUtils2.isBridge(description)) {
            serviceName = PlatformManager.getInstance().getLocalAppId();
        } else {
            serviceName = description.sid;
        }
    }

    /**
     * Stores a new setting and passes it on to the client's settings manager when it differs.
     */
    public void updateSetting(final Setting updatedAdSettings) {
        // Does nothing while metrics are disabled or when the new setting equals the value held in
        // protocol, the same field the connect path uses for the protocol name. cachedClient must
        // already hold a ChannelHolder.
        if (metricsEnabled && !updatedAdSettings.equals(protocol)) {
            this.protocol = updatedAdSettings;
            SettingsManager manager = (SettingsManager) ((ChannelHolder) cachedClient).manager;
            // The manager is initialized before currentSetting is read; the listener is notified
            // only when a current setting exists and differs from the new one.
            manager.ensureInitialized();
            Setting currentSetting = (Setting) manager.currentSetting;
            if (currentSetting != null && !updatedAdSettings.equals(currentSetting)) {
                manager.currentSetting = updatedAdSettings;
                SettingsListener listener = (SettingsListener) manager.listener;
                if (listener != null) {
                    listener.onEvent(-1, SettingEvent.CHANGED);
                    listener.flush();
                }
            }
        }
    }

    public synchronized Object connect(int attempt) throws TException {
        // The attempt value is passed down unchanged as doConnectOnce's timeoutMsecs and
        // resolveTransport's timeout, with no channel and no filter.
        return connectToChannel(null, attempt, null);
    }

    /**
     * Connects using the given filter. For a "FILTERED_CHANNELS" filter each
     * channel of the channel list is tried in turn.
     *
     * @param filterSet Filter specification on how connection should be filtered.
     *
     * @return Client object to communicate with the server
     */
    public synchronized Object connectFiltered(ConnectionFilter filterSet) throws TException {
        // With the FILTERED_CHANNELS key and a channel list of ["a","b"], "a" is tried first, and
        // if it throws, "b" is tried; the first client returned wins, and if both fail the last
        // error is thrown. Each try names its channel, so connectLoop does no failover inside it.
        TException error = null;
        if ("FILTERED_CHANNELS".equals((String) filterSet.filterKey)
                && channelList != null && !((List) channelList).isEmpty()) {
            for (Object channelIdObj : (ArrayList) channelList) {
                String channelId = (String) channelIdObj;
                try {
                    return connectToChannel(channelId, 0, filterSet);
                } catch (TException e) {
                    Log2.error("Connection", "Connection with " + channelId + " fails", null);
                    Log2.debug("Connection", "Error:", e);
                    error = e;
                }
            }
            if (error != null) {
                throw error;
            }
            throw new TException("Cannot make connection");
        } else {
            // Any other filter key, or no channel list, makes a single connection attempt without
            // a channel.
            return connectToChannel(null, 0, filterSet);
        }
    }

    public synchronized Object connectDefault() throws TException {
        // The same as connect(0): no channel, no filter and a zero timeout value.
        return connectToChannel(null, 0, null);
    }

    /**
     * Connect to the service with the specified channel id, attempts and filter.
     *
     * @param channelId when not null, the connection is made via the channel with this id
     *
     * @param filter filter used when building the connect info
     *
     * @return Client object to communicate with the server
     */
    public synchronized Object connectToChannel(String channelId, int attempts, ConnectionFilter filter) throws TException {
        /*
         * Transports excluded after a failover.
         */
        HashSet<String> excludedTransports = new HashSet<>();

        // The excluded set is new on each call, so a channel excluded by failover is only skipped
        // within this one connection attempt.
        try {
            if (metricsEnabled) {
                String metricsString = "CONNECTION_ATTEMPTS_" + (String) serviceName;
                Log2.metric(metricsString, 1, 1.0);
            }

            // On success the metric names this.channelId, which resolveTransport set to the
            // channel actually used.
            Object client = connectLoop(channelId, attempts, filter, excludedTransports);

            if (metricsEnabled) {
                String metricsString = "CONNECTION_SUCCESS_" + (String) serviceName + "_" +
                        (String) this.channelId;
                Log2.metric(metricsString, 1, 1.0);
            }
            return client;
        } catch (TException e) {
            if (metricsEnabled) {
                // Each channel excluded during failover gets its own failure metric, and then the
                // last selected channel gets one.
                if (!excludedTransports.isEmpty()) {
                    for (String entry : excludedTransports) {
                        String metricsString = "CONNECTION_FAILURE_" +
                                (String) serviceName + "_" + entry;
                        Log2.metric(metricsString, 1, 1.0);
                    }
                }
                String metricsString = "CONNECTION_FAILURE_" +
                        (String) serviceName + "_" + (String) this.channelId;
                Log2.metric(metricsString, 1, 1.0);
            }
            throw e;
        }
    }

    /**
     * Tries to connect, retrying on retryable errors and failing over to another
     * transport when the selected one cannot reach the device.
     */
    public synchronized Object connectLoop(final String channelId, final int attempt, final ConnectionFilter filter,
            HashSet excludedTransports) throws TException {
        // Check if a cached client exists before trying the process below.
        if (cachedClient != null) {
            return cachedClient;
        }

        // Each connect starts with no preferred protocol; the 501 handling in handleResponseError
        // may set one for later attempts in this loop.
        protocol = null;
        while (true) {
            // The retry count restarts at zero for each transport: after a failover the new
            // channel again gets up to two retryable failures.
            int remainingAttempts = 0;
            boolean failedOver = false;
            while (!failedOver) {
                Log2.debug("Connection", "Connection Attempt #:" + remainingAttempts + ": " +
                        "Excluded transports :" + excludedTransports, null);
                try {
                    try {
                        // The client is stored in cachedClient and returned, which ends both
                        // loops.
                        return cachedClient = doConnectOnce(channelId, (String) protocol, attempt, filter, excludedTransports);
                    } catch (RetryableException e) {
                        TTransportException tte = e.a;
                        if ((tte != null) && (metricsEnabled)) {
                            String metricsString = String.format("%s%d_%s_%s",
                                    "CLIENT_WPTE_ERROR_CODE_", tte.getType(), (String) serviceName, (String) this.channelId);
                            Log2.metric(metricsString, 1, 1.0);
                        }
                        // logRetry throws once the count reaches 2. That exception leaves this
                        // catch block, skips the sibling WPTException catch, and reaches the outer
                        // Throwable catch, which closes and rethrows it.
                        logRetry(++remainingAttempts, e);
                    } catch (WPTException e) {
                        if (metricsEnabled) {
                            String message = e.getMessage();
                            // A message that mentions SocketTimeoutException is counted as code
                            // 1007 instead of the exception's own code.
                            if (!StringUtils2.isEmpty(message) && message.contains("SocketTimeoutException")) {
                                String metricsString = String.format("%s%d_%s_%s",
                                        "CLIENT_WPTE_ERROR_CODE_", 1007, (String) serviceName, (String) this.channelId);
                                Log2.metric(metricsString, 1, 1.0);
                            } else {
                                String metricsString = String.format("%s%d_%s_%s",
                                        "CLIENT_WPTE_ERROR_CODE_", e.a, (String) serviceName, (String) this.channelId);
                                Log2.metric(metricsString, 1, 1.0);
                            }
                        }
                        Log2.error("Connection", "Exception in connection. Exception code :" + e.a + " :"
                                + e.getClass().toString() + " :" + e.getMessage(), null);
                        /* Without a requested channel, exclude the failing transport and try another one. */
                        if (StringUtils2.isEmpty(channelId)
                                && (e.a == 2 || e.a == 1012) && (String) this.channelId != null) {
                            // The excluded channel is skipped when resolveTransport chooses among
                            // the device's routes. When none remain, it finds no transport,
                            // doConnectOnce throws code 1, and that code is not a failover code,
                            // so the loop ends.
                            Log2.warning("Connection", "Excluded transport :" + (String) this.channelId, null);
                            if (metricsEnabled) {
                                String metricsString = "CONNECTION_FAIL_OVER_" +
                                        (String) serviceName + "_" + (String) this.channelId;
                                Log2.metric(metricsString, 1, 1.0);
                            }
                            excludedTransports.add((String) this.channelId);
                            failedOver = true;
                        } else {
                            // Every other WPTException ends the loop; it is closed and rethrown by
                            // the catch below.
                            throw e;
                        }
                    }
                } catch (Throwable t) {
                    // Any failure that leaves the loop first closes the transport and clears the
                    // client, so no half-open transport is kept.
                    close();
                    throw t;
                }
                // Reached after a retry or failover; close clears transport and cachedClient so
                // the next doConnectOnce starts fresh.
                close();
            }
        }
    }

    public void logRetry(int attempts, RetryableException e) throws WPTException {
        // attempts counts retryable failures on the current transport since the last failover.
        Log2.debug("Connection", "Attempts per channel :" + attempts + ": channel :" + (String) channelId
                + ": should Retry :true", null);
        // The second retryable failure gives up with code -1, wrapping the exception's a field.
        if (attempts >= 2) {
            throw new WPTException(-1, e.a);
        }
    }

    /**
     * Resolves a transport, opens it and creates the client with the client factory.
     *
     * @return Client object
     */
    public synchronized Object doConnectOnce(final String channelId, final String selectedProtocol, final int timeoutMsecs,
            final ConnectionFilter filter, final HashSet excludedTransports) throws TException {
        // Resolves a transport, opens it and creates a client, recording setup-time metrics. Any
        // exception is passed to handleConnectionError and then handleResponseError; if both
        // return, a generic -1 error is thrown.
        Log2.debug("Connection", "doConnectOnce, device=" + StringUtils2.describeDevice(((Device) device))
                + ", service=" + ((ConnectionRequest) description)
                + ", protocol=" + selectedProtocol
                + ", channel=" + channelId
                + "; excluded=" + excludedTransports, null);
        try {
            EventManager connectInfo = buildConnectInfo(channelId, filter);
            int transportAttempt = -1;
            if (filter != null) {
                // Only a filtered connection sets the ServiceTransport's attempt field, to 0;
                // without a filter, the transport keeps its own value.
                transportAttempt = 0;
            }
            transport = resolveTransport(connectInfo, selectedProtocol, timeoutMsecs, excludedTransports);
            if (transport == null) {
                // This is thrown inside the try, so the catch below passes it to
                // handleConnectionError, which rethrows it as code 1.
                throw new WPTException(1);
            }

            if (transportAttempt != -1 && transport instanceof ServiceTransport) {
                ((ServiceTransport) transport).attempt = transportAttempt;
            }

            // A cache transport that already holds a client skips opening the transport and the
            // client factory.
            if ((cachedClient = getCachedTransport()) == null) {
                if (metricsEnabled) {
                    String metricsString = "CONNECTION_SETUP_TIME_" +
                            (String) serviceName + "_" + (String) this.channelId;
                    // The setup-time metric is logged with 2 before open, then with
                    // CONNECTION_SETUP_SUCCESS after the client exists, or with
                    // CONNECTION_SETUP_FAILURE in the catch.
                    Log2.metric(metricsString, 2, 0.0);
                }
                // Connect to server
                ((Transport) transport).open();
                Transport rawTransport = ((Transport) this.transport);
                if (rawTransport instanceof ServiceTransport) {
                    ServiceTransport serviceTransport = (ServiceTransport) rawTransport;
                    TServiceClientFactory factory = (TServiceClientFactory) clientFactory;
                    // The protocol object is built once per transport. A null or "bp" protocol
                    // name gets a TBinaryProtocol; any other name gets a proxy for that name.
                    if (serviceTransport.protocol == null) {
                        String protocolName = serviceTransport.protocolName;
                        serviceTransport.protocol = protocolName != null && !"bp".equals(protocolName)
                                ? StringUtils2.createProxy(serviceTransport, serviceTransport.protocolName)
                                : new TBinaryProtocol(serviceTransport);
                    }
                    cachedClient = factory.getClient((TProtocol) serviceTransport.protocol);

                    TProtocol errorReportingTransport = null;
                    // A secondary transport gets a protocol built by the same rule as the primary,
                    // using the primary's protocol name.
                    Transport secondaryTransport = serviceTransport.secondaryTransport;
                    if (secondaryTransport != null) {
                        String protocolName = serviceTransport.protocolName;
                        errorReportingTransport = protocolName != null && !"bp".equals(protocolName)
                                ? StringUtils2.createProxy(secondaryTransport, serviceTransport.protocolName)
                                : new TBinaryProtocol(secondaryTransport);
                    }

                    if (errorReportingTransport != null) {
                        ((TServiceClientFactory) clientFactory).getClient(errorReportingTransport);
                    }
                } else {
                    // Any transport that is not a ServiceTransport is always read with the binary
                    // protocol.
                    cachedClient = ((TServiceClientFactory) clientFactory).getClient(new TBinaryProtocol((Transport) transport));
                }
                if (metricsEnabled) {
                    String metricsString = "CONNECTION_SETUP_TIME_" +
                            (String) serviceName + "_" + (String) this.channelId;
                    Log2.metric(metricsString, CONNECTION_SETUP_SUCCESS, 0.0);
                }
            }
        } catch (Exception e) {
            Log2.debug("Connection", "Exception in connection:" + e.getMessage(), e);
            if (metricsEnabled) {
                String metricsString = "CONNECTION_SETUP_TIME_" +
                        (String) serviceName + "_" + (String) this.channelId;
                Log2.metric(metricsString, CONNECTION_SETUP_FAILURE, 0.0);
            }
            // The order matters: connection-level errors such as code 1, unreachable hosts and
            // transport types are mapped before handleResponseError tries to read a response code
            // from the transport.
            handleConnectionError(e);
            // transport may still be null here if resolveTransport threw, in which case
            // handleResponseError returns without acting.
            handleResponseError((Transport) transport, selectedProtocol, e);
            throw new WPTException(-1, "Unknown error: "
                    + e.getClass().toString() + ":" + e.getMessage());
        }

        // Guards against a client factory that returned null even though setup succeeded.
        if (cachedClient == null) {
            throw new WPTException(-1, "Connection client is null");
        }
        return cachedClient;
    }

    /**
     * Creates the connect info for the specified channel id and filter. A bridge
     * service gets no filter.
     */
    public synchronized EventManager buildConnectInfo(final String channelId, final ConnectionFilter filter) {
        // A bridge service is always looked up without the filter, so no filter route is injected
        // for it.
        final ConnectionFilter bridgeFilter = (StringUtils2.isBridge(((ConnectionRequest) description))) ? null : filter;

        EventManager info = new EventManager(
                ((Device) device), ((ConnectionRequest) description),
                channelId, bridgeFilter, 4, false);
        return info;
    }

    /**
     * Finds the transport for the connect info: a relay over the bridge service,
     * a channel transport to a remote device, or a local transport. Stores the
     * selected channel id.
     *
     * @return the selected transport, or null if none was found
     */
    public Transport resolveTransport(final EventManager connectInfo, final String selectedProtocol, final int timeout,
            final HashSet excludedTransports) throws TException {
        // Chooses the source and target devices, then a transport: a RelayTransport over a local
        // transport for a bridge service, a channel transport for a valid remote device, or a
        // local transport otherwise. Non-local, non-cache transports are wrapped in a
        // ServiceTransport. It ends by storing the chosen channel id in this.channelId.
        Device device = ((Device) connectInfo.device);
        final ConnectionRequest serviceDescription = ((ConnectionRequest) connectInfo.description);
        final String channelId = ((String) connectInfo.channel);
        final ConnectionFilter bridgeFilter = ((ConnectionFilter) connectInfo.filter);
        final TransportResult transportResult;
        ConnectionInfo remoteConnectionInfo;

        if (device != null && !StringUtils2.isInvalid(device)) {
            ServiceConnection2 registrarClient = null;
            try {
                // The registrar is asked through a separate connection, which the finally block
                // always closes.
                registrarClient = StringUtils2.getConnection();
                remoteConnectionInfo = ((RegistrarClient) registrarClient.getClient()).getConnectionInfo(device.uuid);
            } catch (TException te) {
                final String msg =
                        "Exception when trying to get ConnectionInfo from Registrar. " +
                                "Using the default device passed in. Exception :"
                                + te.getMessage();
                Log2.info("TTransportManager", msg, null);
                // When the registrar fails, the local device is the source and the device passed
                // in is the target.
                remoteConnectionInfo = new ConnectionInfo();
                remoteConnectionInfo.sourceDevice = StringUtils2.getLocalDevice();
                remoteConnectionInfo.targetDevice = device;
            } finally {
                if (registrarClient != null) {
                    registrarClient.close();
                }
            }

            final Device remoteDevice = remoteConnectionInfo.targetDevice;
            if (remoteDevice != null && remoteDevice.getRoutesSize() != 0
                    && (StringUtils2.isEmpty(channelId) || remoteDevice.routes.containsKey(channelId))) {
                device = remoteDevice;
            } else {
                /* The registrar's device has no routes or not the requested channel. */
                remoteConnectionInfo.targetDevice = device;
            }

            if (bridgeFilter != null) {
                final Route route = ((Route) bridgeFilter.route);
                if (route != null) {
                    // The filter's route is put into the target device's routes map under the
                    // requested channel id, changing that map in place.
                    remoteConnectionInfo.targetDevice.routes.put(channelId, route);
                }
            }
        } else {
            remoteConnectionInfo = new ConnectionInfo();
            remoteConnectionInfo.sourceDevice = remoteConnectionInfo.targetDevice = StringUtils2.getLocalDevice();
        }

        // Both the BRIDGE flag and the BRIDGE_ACCESS level are required for the relay path.
        if (FlagUtils.hasFlag(serviceDescription.flags, ServiceFlags.BRIDGE)
                && FlagUtils.hasFlag(serviceDescription.accessLevel, ServiceFlags.BRIDGE_ACCESS)) {
            Log2.debug("TTransportManager", "Get transport for bridge service " + serviceDescription.sid, null);
            final TransportResult transportResult1 = LocalTransports.getTransport(
                    serviceDescription, null, timeout, excludedTransports);
            if (transportResult1 != null) {
                final Transport transport1 = ((Transport) transportResult1.transport);
                // The relay wraps the local transport and the device chosen above, which is null
                // when no valid device was given.
                final RelayTransport relayTransport = new RelayTransport(transport1, device, false);

                transportResult = new TransportResult(relayTransport, (String) transportResult1.channel, null);
            } else {
                // A null transport here makes doConnectOnce fail with code 1.
                transportResult = new TransportResult(null, null, null);
            }
        } else {
            // The retry value equals the timeout only without a filter. Both values are clamped to
            // at least 0 below: a timeout of -5 without a filter gives attempt 0 and retry 0, and
            // a timeout of 3 with a filter gives attempt 3 and retry 0.
            int localAttempt = 0;
            if (bridgeFilter == null) {
                localAttempt = timeout;
            }

            final Device remoteDevice = remoteConnectionInfo.targetDevice;
            boolean explicitlyExternal;
            TransportResult transportResult2;
            String associatedID;

            if (remoteDevice != null && !StringUtils2.isInvalid(remoteDevice)) {
                Log2.debug("TTransportManager", "Get transport for remote device ".concat(serviceDescription.sid + "; channel:"
                        + channelId), null);
                explicitlyExternal = FlagUtils.hasFlag(serviceDescription.security, ServiceFlags.EXTERNAL);

                if (remoteDevice.getRoutesSize() == 0) {
                    Log2.info("TTransportManager",
                            "Unable to get external transport, device or routes is null, channel=" + channelId, null);
                    transportResult2 = null;
                } else {
                    TransportChannel fact;
                    // A requested channel is used only if the device has a route for it; the
                    // excluded set is not consulted on this path.
                    if (!StringUtils2.isEmpty(channelId)) {
                        if (!StringUtils2.isEmpty(channelId) && remoteDevice.getRoutesSize() != 0
                                && remoteDevice.routes.containsKey(channelId)) {
                            Log2.debug("TTransportManager", "Getting external transport for channel:" + channelId, null);
                            fact = PlatformManager.getInstance().getChannel(channelId);
                        } else {
                            fact = null;
                        }
                    } else {
                        // Candidates must be connected, not excluded, and routed on the device.
                        // The TreeSet orders them by TransportChannel's natural ordering, and the
                        // first one is used.
                        final Set channels = new TreeSet();
                        if (remoteDevice.getRoutesSize() != 0) {
                            for (Iterator iterator = remoteDevice.routes.keySet().iterator(); iterator.hasNext();) {
                                final String channelId1 = (String) iterator.next();
                                TransportChannel transportChannel = PlatformManager.getInstance().getChannel(channelId1);
                                Log2.debug("TTransportManager",
                                        "Getting external transport for channel:" + channelId1 +
                                                ": Channel connected? :" +
                                                (transportChannel == null ? false : transportChannel.isConnected())
                                                + ": ext channel :" + transportChannel, null);
                                if (transportChannel != null && transportChannel.isConnected()
                                        && !excludedTransports.contains(transportChannel.getChannelId())
                                        && remoteDevice.routes.get(transportChannel.getChannelId()) != null) {
                                    channels.add(transportChannel);
                                }
                            }
                        }

                        final Iterator iterator = channels.iterator();
                        if (iterator.hasNext()) {
                            fact = ((TransportChannel) iterator.next());
                        } else {
                            fact = null;
                        }
                    }

                    if (fact == null) {
                        Log2.info("TTransportManager",
                                "Unable to get external transport, channel factory is null, channel=" + channelId, null);
                        transportResult2 = null;
                    } else {
                        Route remoteRouteInfo = (Route) remoteDevice.routes.get(fact.getChannelId());
                        if (remoteRouteInfo != null) {
                            Transport existingTransport;
                            // A service with the EXTERNAL security flag gets createTransport, and
                            // any other service gets createTransportFallback; each receives a copy
                            // of the request.
                            if (explicitlyExternal) {
                                TransportRequest getTransportRequest = new TransportRequest();
                                getTransportRequest.route = remoteRouteInfo;
                                getTransportRequest.attempt = (timeout < 0 ? 0 : timeout);
                                getTransportRequest.retry = (localAttempt < 0 ? 0 : localAttempt);

                                existingTransport = fact.createTransport(new TransportRequest(getTransportRequest));
                            } else {
                                TransportRequest getTransportRequest = new TransportRequest();
                                getTransportRequest.route = remoteRouteInfo;
                                getTransportRequest.attempt = (timeout < 0 ? 0 : timeout);
                                getTransportRequest.retry = (localAttempt < 0 ? 0 : localAttempt);

                                existingTransport = fact.createTransportFallback(new TransportRequest(getTransportRequest));
                            }
                            transportResult2 = new TransportResult(existingTransport, fact.getChannelId(), null);
                        } else {
                            Log2.info("TTransportManager",
                                    "Unable to get external transport, route info null, channel=" + channelId, null);
                            transportResult2 = null;
                        }
                    }
                }

                if (transportResult2 != null) {
                    // Never true, so no associated channel is looked up.
                    if (bridgeFilter != null && Boolean.TRUE.equals(null)) {
                        Map<PropertyKey, Object> channelMatches = new HashMap<PropertyKey, Object>();
                        Set channelSet = new TreeSet();
                        Iterator channelIterator = PlatformManager.getInstance().transports.values().iterator();
                        while (channelIterator.hasNext()) {
                            TransportChannel channel = (TransportChannel) channelIterator.next();
                            Log2.warning("TTransportManager",
                                    "Looking at channel :".concat(channel != null ? channel.getChannelId() : "No id"), null);
                            if (channel != null && channel.getScheduler() != null) {
                                ChannelProperties properties = channel.getScheduler();
                                if (channelMatches.size() != 0) {
                                    Iterator matchIterator = channelMatches.entrySet().iterator();
                                    while (true) {
                                        if (!matchIterator.hasNext()) {
                                            channelSet.add(channel);
                                            break;
                                        }
                                        Map.Entry entry = (Map.Entry) matchIterator.next();
                                        Object value = properties.values.get(entry.getKey());
                                        if (value == null) {
                                            break;
                                        }
                                        int ordinal = ((PropertyKey) entry.getKey()).ordinal();
                                        if (ordinal != 0) {
                                            if ((ordinal == 1 || ordinal == 2) && (!(value instanceof Boolean)
                                                    || ((Boolean) value).booleanValue()
                                                    != ((Boolean) entry.getValue()).booleanValue())) {
                                                break;
                                            }
                                        } else if (!(value instanceof Integer) || ((Integer) value).intValue()
                                                < ((Integer) entry.getValue()).intValue()) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        Log2.debug("TTransportManager", "Associated channels size=" + channelSet.size(), null);

                        TransportChannel associatedFactory;
                        if (channelSet.size() > 0) {
                            associatedFactory = (TransportChannel) channelSet.iterator().next();
                        } else {
                            associatedFactory = null;
                        }
                        Log2.debug("TTransportManager", "AssociatedFactory obtained :" + associatedFactory, null);

                        if (associatedFactory != null) {
                            associatedID = associatedFactory.getChannelId();
                        } else {
                            associatedID = null;
                        }
                        Log2.debug("TTransportManager", "Associated Id obtained :" + associatedID, null);
                    } else {
                        associatedID = null;
                    }
                } else {
                    associatedID = null;
                }
            } else {
                // The local path passes the requested channel and the excluded set straight to
                // LocalTransports and is never treated as external.
                Log2.debug("TTransportManager", "Get transport for local device " + serviceDescription.sid, null);
                transportResult2 = LocalTransports.getTransport(
                        serviceDescription, channelId, timeout, excludedTransports);
                associatedID = null;
                explicitlyExternal = false;
            }

            if (transportResult2 == null) {
                // The requested channel id is kept even though no transport was found, so
                // this.channelId still names it.
                transportResult = new TransportResult(null, channelId, null);
            } else {
                final String selectedChannel1 = (String) transportResult2.channel;
                final TransportChannel selectedFactory = PlatformManager.getInstance().getChannel(selectedChannel1);
                final Device localDevice = remoteConnectionInfo.sourceDevice;
                // The route key is set only when the selected channel has a factory and the local
                // device has a route on that channel; otherwise it is null.
                String connectionKey = selectedFactory != null && localDevice != null
                        && localDevice.getRoutesSize() > 0
                        && localDevice.routes.containsKey(selectedChannel1)
                        ? selectedFactory.getRouteKey((Route) localDevice.routes.get(selectedChannel1))
                        : null;

                Transport selectedTransport = ((Transport) transportResult2.transport);
                /* Local and cache transports are used as they are. */
                if (!(selectedTransport instanceof LocalTransport)
                        && !(selectedTransport instanceof CacheTransport)) {
                    // When the SecureMarker feature is present for an external service, no
                    // ServiceTransport is built. After ErrorReporter.report, null is returned
                    // without updating this.channelId, so doConnectOnce fails with code 1.
                    if (PlatformManager.getInstance().hasFeature(SecureMarker.class) && explicitlyExternal) {
                        if (PlatformManager.getInstance().getFeature(SecureMarker.class) == null) {
                            String accountHint = localDevice.accountHint;
                            StringUtils2.getLocalId(localDevice);
                            throw null;
                        }
                        ErrorReporter.report();
                        return null;
                    }

                    // The wrapper carries the selected protocol name, the metadata of both devices
                    // and the local route key, and it is the object whose response
                    // handleResponseError reads.
                    ServiceTransport serviceTransport = new ServiceTransport(
                            selectedTransport, associatedID, serviceDescription,
                            localDevice, remoteDevice, true,
                            ((String) transportResult2.channel),
                            selectedProtocol, false, remoteConnectionInfo.sourceMetadata,
                            remoteConnectionInfo.targetMetadata, connectionKey, localDevice.accountHint,
                            StringUtils2.getLocalId(localDevice));
                    // Never true.
                    if (bridgeFilter != null && Boolean.TRUE.equals(null)) {
                        serviceTransport.associated = true;
                    }
                    selectedTransport = serviceTransport;
                }
                transportResult = new TransportResult(selectedTransport, selectedChannel1, null);
            }
        }
        // The stored channel id is used in metric names and in connectLoop's failover check, and
        // it is set even when the transport is null.
        this.channelId = ((String) transportResult.channel);
        return (Transport) transportResult.transport;
    }
}
