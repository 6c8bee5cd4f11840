/*
 * Acts as a service registry and discovery front end that records locally registered services,
 * answers queries about remote devices and their services, and relays device and service events to
 * registered callbacks. Registrations live in concurrent maps keyed by service id, while the
 * device store and discovery manager hold what explorers have found and are locked on their own
 * monitors while being read. A service declared in an XML record must be registered by the app
 * named in that record, and other services are checked against reserved names and security limits
 * first. Callback ids come from a shared counter, and removing an app's callbacks removes every
 * registration and cached callback whose id contains that app id. start and stop toggle the
 * started flag that announceDiscoveryRecords checks, and stopDiscovery shuts down explorers and
 * the dispatcher threads of the connectivity verifier.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.thrift.TException;

public final class ServiceRegistrar
extends Service2
implements ServiceRegistrarApi {
    /**
     * Channels counted as internal by shouldInvokeCallback; filled in the static block with "inet"
     * and "cloud".
     */
    public static final HashSet internalChannels;
    /**
     * Service records parsed from XML, keyed by sid; registerService and getAppId consult them
     * before any runtime registration.
     */
    public ConcurrentHashMap xmlServices;
    /**
     * Sids reserved for system services; registerService refuses them and deregisterService leaves
     * them in place.
     */
    public ConcurrentHashMap systemServices;
    public boolean started;
    /**
     * Descriptions registered at runtime, keyed by sid; getServicesOnDevice appends all of them
     * for allowed devices.
     */
    public ConcurrentHashMap registeredServices;
    public DiscoveryManager2 discoveryManager;
    public TaggedHolder2 deviceStore;
    public ConcurrentHashMap serviceListeners;
    /**
     * One ServiceRegistration per sid, holding description, channels, memory flag and owning app
     * id; replaced whenever the same sid is registered again.
     */
    public ConcurrentHashMap serviceRegistrations;
    /**
     * A plain HashSet, so writers lock on the set itself, as deregisterService does.
     */
    public HashSet activeServiceIds;
    public ServiceDiscovery listenerRegistry;
    public static final ConnectionRequest registrarDescription;
    public static final ConnectionRequest callbackTemplate;
    public SlotTracker pendingSearch;
    public CallbackConnectionCache callbackCache;
    public static final CounterLock counterLock;
    /**
     * Read and incremented only while holding counterLock, so two registerCallback calls never get
     * the same number.
     */
    public static volatile long callbackCounter;

    /**
     * Uses the peer app id when Transport.CURRENT holds a transport and falls back to the local
     * app id otherwise, so in-process callers are attributed to the local app.
     */
    public static String getCallerAppId() {
        Transport transport = (Transport)Transport.CURRENT.get();
        if (transport != null) {
            return transport.getPeerAppId();
        }
        return PlatformCoreManager.instance().getLocalAppId();
    }

    @Override
    public final synchronized void ensureStarted() {
    }

    /**
     * The local entry is taken out before the clear and put back after, so only remote devices are
     * dropped; when no local entry exists, the local id is re-added mapped to null.
     */
    public final void clearExternalDevices2() {
        DiscoveryManager2 discoveryManager2 = this.discoveryManager;
        Log2.debug("DiscoveryManager", "clearExternalDevices()", null);
        TaggedHolder2 taggedHolder2 = (TaggedHolder2)discoveryManager2.store;
        synchronized (taggedHolder2) {
            String localId = StringUtils2.getLocalDeviceId();
            ServiceEntry localEntry = (ServiceEntry)((HashMap)taggedHolder2.target).remove(localId);
            ((HashMap)taggedHolder2.target).clear();
            ((HashMap)taggedHolder2.target).put(localId, localEntry);
        }
        // After the shared store is pruned, each explorer that still resolves by id is told to
        // drop its own device list; ids that resolve to null are skipped.
        ArrayList explorerIds = DiscoveryManager2.getExplorerIds();
        int size = explorerIds.size();
        int index = 0;
        while (index < size) {
            Object explorerId = explorerIds.get(index);
            index++;
            DiscoveryListener discoveryListener = DiscoveryManager2.getExplorer((String)explorerId);
            if (discoveryListener != null) {
                discoveryListener.clearDevices();
            }
        }
    }

    /**
     * Drops the registration and then the service from the local device's entry in the device
     * store, so the two do not disagree afterward.
     */
    public final void removeService(String string) {
        this.serviceRegistrations.remove(string);
        this.deviceStore.removeService(StringUtils2.getLocalDeviceId(), string);
    }

    /**
     * The first map links an exporter to its provider list and the second links each provider back
     * to its exporter; every provider mapping is removed before the exporter entry itself.
     */
    public final void removeDataExporter(ConnectionRequest connectionRequest) {
        TaggedHolder taggedHolder = TaggedHolder.getInstance();
        Log2.info("RegistrarStore", "removeDataExporter :" + connectionRequest, null);
        HashMap exportersToProviders = (HashMap)taggedHolder.first;
        for (String provider : (List<String>)exportersToProviders.get(connectionRequest)) {
            ((HashMap)taggedHolder.second).remove(provider);
        }
        exportersToProviders.remove(connectionRequest);
    }

    /**
     * Accepts a device met on a connection only when it has a UUID and exactly one route, because
     * that single route's channel picks the explorer; each rejection is logged and counted as a
     * metric.
     */
    public final void processConnectedDevice(Device remoteDevice, String string) {
        DiscoveryManager2 discoveryManager2 = this.discoveryManager;
        DiscoveryListener discoveryListener = null;
        if (remoteDevice == null) {
            Log2.metric("DEVICE_FROM_CONNECTION_NULL", 1, 1.0);
            Log2.warning("DiscoveryManager", "Remote device is null", null);
            return;
        }
        if (remoteDevice.uuid == null) {
            Log2.metric("DEVICE_FROM_CONNECTION_NO_UUID", 1, 1.0);
            Log2.warning("DiscoveryManager", "Remote device has no UUID", null);
            return;
        }
        if (remoteDevice.getRoutesSize() == 0) {
            Log2.metric("DEVICE_FROM_CONNECTION_NO_ROUTES", 1, 1.0);
            Log2.warning("DiscoveryManager", "Remote device has no routes :" + remoteDevice.uuid, null);
            return;
        }
        if (remoteDevice.getRoutesSize() != 1) {
            Log2.metric("DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES", 1, 1.0);
            Log2.warning("DiscoveryManager", "Remote device has multiple routes :" + StringUtils2.describeDevice(remoteDevice), null);
            return;
        }
        String channel = (String)remoteDevice.routes.keySet().iterator().next();
        // With no explorer tied to the channel there is no one to hand the exchange to, so
        // processing stops here.
        HashSet explorers = DiscoveryManager2.getExplorersForChannel(channel);
        if (explorers.size() == 0) {
            Log2.info("DiscoveryManager", "Could not process device found from connection as channel :" + channel + " is not related to any explorer.", null);
            return;
        }
        // Example: for "inet" with explorers named "a", "mdns", "b" the loop stops at "mdns"; with
        // "a" and "b" only, it ends holding whichever came last.
        if (explorers.size() > 1 && "inet".equals(channel)) {
            // Prefer the mdns explorer; otherwise the last one iterated is used.
            Iterator iterator = explorers.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                discoveryListener = (DiscoveryListener)iterator.next();
            } while (!"mdns".equals(discoveryListener.getName()));
        } else {
            discoveryListener = (DiscoveryListener)explorers.iterator().next();
        }
        // The service exchange runs on a named background thread, so this method returns without
        // waiting for it.
        ThreadUtils.execute("DiscoveryManager_SvcExchng", new ServiceExchangeTask(discoveryManager2, remoteDevice, discoveryListener, string, channel));
    }

    /**
     * Builds one DeviceServices per store entry whose device resolves, with the services filtered
     * for that device; the inner lock is on the same monitor and only re-enters it.
     */
    public final ArrayList getAllDeviceServices() {
        TaggedHolder2 taggedHolder2 = this.deviceStore;
        synchronized (taggedHolder2) {
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>)((HashMap)taggedHolder2.target).entrySet()) {
                Device remoteDevice;
                synchronized (taggedHolder2) {
                    remoteDevice = taggedHolder2.getDeviceFromEntry(entry);
                }
                if (remoteDevice == null) continue;
                ArrayList arrayList2 = ((ServiceEntry)entry.getValue()).getServices();
                arrayList.add(new DeviceServices(remoteDevice, TaggedHolder2.filterServices(remoteDevice, arrayList2)));
            }
            return arrayList;
        }
    }

    /**
     * XML records win over runtime registrations, so a declared service always reports its
     * declared app id; a sid unknown to both raises TException.
     */
    public final String getAppId(String sid) throws TException {
        ServiceRecord serviceRecord = (ServiceRecord)this.xmlServices.get(sid);
        if (serviceRecord != null) {
            return serviceRecord.appId;
        }
        ServiceRegistration serviceRegistration = (ServiceRegistration)this.serviceRegistrations.get(sid);
        if (serviceRegistration == null) {
            throw new TException(Strings2.format("Unable to get AppId for service: ", sid));
        }
        return serviceRegistration.appId;
    }

    public final DeviceInfo getDeviceInfoByUuid(String uuid) {
        return this.createDeviceInfo(2, uuid);
    }

    /**
     * The mode is mapped through Strings2.toIndex: index 0 takes the device from getDevice, which
     * throws if it is missing or inactive; index 1 copies the device from the discovery tracker
     * and throws if absent; any other index leaves the device null.
     */
    public final DeviceInfo createDeviceInfo(int mode, String uuid) {
        try {
            DeviceInfo deviceInfo = new DeviceInfo();
            Device localDevice = StringUtils2.getLocalDevice();
            // Status is set to 0 and its isSet flag marked before the device is looked up, so each
            // returned DeviceInfo carries both.
            deviceInfo.status = 0;
            deviceInfo.isSet[0] = true;
            deviceInfo.localDevice = localDevice;
            int ordinal = Strings2.toIndex(mode);
            Device remoteDevice;
            if (ordinal != 0) {
                remoteDevice = null;
                if (ordinal == 1) {
                    // The tracker map is read under its secondary lock, and the copy is made
                    // before the lock is released.
                    DeviceTracker localeCache = (DeviceTracker)((DiscoveryManager2)this.discoveryManager.secondary).tracker;
                    synchronized (localeCache.secondary) {
                        TrackedDevice deviceRecord = (TrackedDevice)((HashMap)localeCache.primary).get(uuid);
                        if (deviceRecord != null) {
                            remoteDevice = new Device(deviceRecord.device);
                        }
                    }
                    if (remoteDevice == null) {
                        throw new TException(Strings2.format("No device in DM2 with uuid=", uuid));
                    }
                }
            } else {
                remoteDevice = this.getDevice(uuid);
            }
            deviceInfo.device = remoteDevice;
            TaggedHolder2 taggedHolder2 = this.deviceStore;
            String computeServicesHash;
            synchronized (taggedHolder2) {
                // The hash is taken from the local store's service list under the store lock, so
                // it reflects one consistent snapshot.
                computeServicesHash = TaggedHolder2.computeServicesHash(taggedHolder2.getServices());
            }
            deviceInfo.servicesHash = computeServicesHash;
            return deviceInfo;
        }
        catch (Throwable throwable) {
            // Any throwable, including a checked TException, leaves unchanged through sneakyThrow,
            // even though the method declares none.
            throw ServiceRegistrar.sneakyThrow(throwable);
        }
    }

    /**
     * Lists every entry in the device store with its device and services, with no filtering and no
     * check on whether the device is active.
     */
    public final ArrayList getDeviceList() {
        ArrayList arrayList;
        TaggedHolder2 taggedHolder2 = this.deviceStore;
        synchronized (taggedHolder2) {
            arrayList = new ArrayList();
            for (ServiceEntry deviceEntry : (Collection<ServiceEntry>)((HashMap)taggedHolder2.target).values()) {
                arrayList.add(new DeviceServices(deviceEntry.getDevice(false), deviceEntry.getServices()));
            }
        }
        return arrayList;
    }

    /**
     * Picks a channel for a registered sid: the in-memory channel first when the registration
     * asked for it, otherwise the first of its listed channels that the platform can supply.
     */
    public final Transport getServiceTransport(String string) {
        Transport transport;
        ServiceRegistration serviceRegistration = (ServiceRegistration)this.serviceRegistrations.get(string);
        if (serviceRegistration == null) {
            Log2.error("RegistrarService", "Service Id is not registered :" + string, null);
            return null;
        }
        ConnectionRequest connectionRequest = serviceRegistration.description;
        ServiceBinder channel = null;
        if (serviceRegistration.inMemory) {
            channel = PlatformManager.getInstance().getChannel(null, "memory");
        }
        if (channel == null) {
            channel = null;
            for (String string2 : (List<String>)serviceRegistration.channels) {
                PlatformManager platformManager = PlatformManager.getInstance();
                channel = platformManager.getChannel(null, string2);
                if (channel != null) {
                    break;
                }
            }
        }
        Log2.debug("RegistrarService", "Obtained internal channel :".concat(channel.describe()), null);
        // Services whose security flags include MEMORY connect through connectMemory; all others
        // use a plain connect.
        if (FlagUtils.hasFlag(connectionRequest.security, SecurityFlags.MEMORY)) {
            transport = channel.connectMemory(0, string);
        } else {
            transport = channel.connect(0, string);
        }
        // A LocalTransport is returned as is; any other transport is wrapped in a
        // ServiceTransport, except that an encryption-required service on a platform with the
        // secure feature gets null after an error is logged.
        if (!(transport instanceof LocalTransport)) {
            Log2.debug("RegistrarService", "Wrapping internal transport for: " + connectionRequest, null);
            boolean bl = FlagUtils.hasFlag(connectionRequest.security, SecurityFlags.ENCRYPTION);
            boolean bl2 = PlatformManager.getInstance().hasFeature(SecureMarker.class);
            if (bl && bl2) {
                PlatformManager.getInstance().getFeature(SecureMarker.class);
                Log2.error("RegistrarService", "No secure transport wrapper for: " + connectionRequest.sid, null);
                return null;
            }
            return new ServiceTransport(transport, null, null, null, null, true, null, null, true, null, 0, null, null, null);
        }
        return transport;
    }

    @Override
    public final Object getSelf() {
        return this;
    }

    /**
     * Synchronized on the registrar, so it never interleaves with invokeServiceRemovedCallback,
     * which delivers through the same cache under the same monitor.
     */
    public final synchronized void notifyCallbacks(CallbackEvent callbackEvent) {
        CallbackConnectionCache localeCache = this.callbackCache;
        Set set = localeCache.getListeners();
        Log2.debug("RegistrarService", "Invoke callback, number of callbacks=" + set.size(), null);
        for (DeviceCallback listenerEntry : (Set<DeviceCallback>)set) {
            localeCache.notifyListener(listenerEntry, callbackEvent);
        }
    }

    /**
     * Records are announced only between start and stop.
     */
    public final synchronized void announceDiscoveryRecords() {
        boolean bl = false;
        Log2.debug("RegistrarService", "announce discovery records: started=" + this.started + ",force=" + bl, null);
        if (this.started) {
            this.discoveryManager.announceRecords();
        }
    }

    /**
     * Stores both directions, exporter to provider list and each provider to its exporter, so
     * removeDataExporter can undo them; if either argument is null, an error is reported and
     * nothing is stored.
     */
    public final void associateDataExporter(ConnectionRequest connectionRequest, List list) {
        TaggedHolder taggedHolder = TaggedHolder.getInstance();
        Log2.info("RegistrarStore", "Associate data exporter :" + connectionRequest, null);
        if (list != null && connectionRequest != null) {
            ((HashMap)taggedHolder.first).put(connectionRequest, list);
            for (String provider : (List<String>)list) {
                Log2.info("RegistrarStore", "Adding data provider :" + provider, null);
                ((HashMap)taggedHolder.second).put(provider, connectionRequest);
            }
            return;
        }
        ErrorReporter.report("Data Provider or Data Exporter cannot be null");
    }

    /**
     * Checks run in order: null description, reserved system sid, callback-style name, then
     * security, which passes only when security is 0 and the access level is 0, 1 or 2, or when
     * the platform has the secure feature.
     */
    public final ConnectionRequest registerService(ConnectionRequest connectionRequest, List list) throws TException {
        if (connectionRequest == null) {
            throw new TException("Cannot register null service description");
        }
        if (this.systemServices.containsKey(connectionRequest.sid)) {
            throw new TException("Cannot register taken system service names. Service name :" + connectionRequest.sid);
        }
        if (StringUtils2.isCallbackName(connectionRequest)) {
            throw new TException("Cannot register service with callback name. Service name :" + connectionRequest.sid);
        }
        if (!(connectionRequest.security == 0 && (connectionRequest.accessLevel == 0 || connectionRequest.accessLevel == 1 || connectionRequest.accessLevel == 2) || PlatformManager.getInstance().hasFeature(SecureMarker.class))) {
            throw new TException("Security not supported, cannot register service requiring Security");
        }
        // For a sid declared in XML, the caller's app id must match the record's; the record's own
        // description is then registered in place of the one passed in and returned to the caller.
        if (this.xmlServices.containsKey(connectionRequest.sid)) {
            ServiceRecord serviceRecord = (ServiceRecord)this.xmlServices.get(connectionRequest.sid);
            String string = ServiceRegistrar.getCallerAppId();
            if (string == null || !string.equals(serviceRecord.appId)) {
                throw new TException("Can't register service, caller registering the service is different from the service parsed from whisperplay.xml");
            }
            ConnectionRequest connectionRequest2 = serviceRecord.toDescription();
            this.addServiceRegistration(list, connectionRequest2, serviceRecord.appId);
            ServiceRecord serviceRecord2 = serviceRecord;
            // notifyAll needs the record's monitor; it wakes any threads waiting on this record
            // for the service to be registered.
            synchronized (serviceRecord2) {
                serviceRecord.notifyAll();
                return connectionRequest2;
            }
        }
        // Other services are tagged with this registrar as an owner and kept both in
        // registeredServices and as a registration under the caller's app id.
        connectionRequest.owner = StringUtils2.appendOwner(connectionRequest.owner, "RegistrarService");
        this.registeredServices.put(connectionRequest.sid, connectionRequest);
        this.addServiceRegistration(list, connectionRequest, ServiceRegistrar.getCallerAppId());
        return connectionRequest;
    }

    /**
     * The channel list must be non-null because it is iterated; the registration is marked
     * in-memory when any entry equals "memory", and a later call for the same sid replaces the
     * earlier one.
     */
    public final void addServiceRegistration(List list, ConnectionRequest connectionRequest, String appId) {
        Log2.info("RegistrarService", Strings2.format("Registering service ", connectionRequest.sid, " from package ", appId), null);
        ConcurrentHashMap concurrentHashMap = this.serviceRegistrations;
        String string = connectionRequest.sid;
        boolean bl = false;
        for (String string2 : (List<String>)list) {
            if (!string2.equals("memory")) continue;
            bl = true;
            break;
        }
        ServiceRegistration serviceRegistration = new ServiceRegistration();
        serviceRegistration.description = connectionRequest;
        serviceRegistration.channels = list;
        serviceRegistration.inMemory = bl;
        serviceRegistration.appId = appId;
        concurrentHashMap.put(string, serviceRegistration);
    }

    @Override
    public final ArrayList getExplorers() {
        return DiscoveryManager2.getExplorerIds();
    }

    /**
     * An IllegalArgumentException from the cache is logged as a warning instead of being passed to
     * the caller.
     */
    public final void removeListener(DeviceCallback listenerEntry) {
        try {
            this.callbackCache.unregister(listenerEntry);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            Log2.warning("RegistrarService", "Illegal remove listener argument: " + StringUtils2.describeListener(listenerEntry) + " Reason:" + illegalArgumentException.getMessage(), null);
        }
    }

    public final void searchAll(ConnectionRequest connectionRequest, List list) throws TException {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next();
        }
        // The final true is passed through searchServices to DiscoveryManager2.search.
        this.searchServices(connectionRequest, list, true);
    }

    /**
     * Builds the missing-argument message by naming each null input, so one log line lists all of
     * them.
     */
    public final void invokeServiceRemovedCallback(DiscoveryListener discoveryListener, ConnectionRequest connectionRequest, Device remoteDevice) {
        if (discoveryListener == null || connectionRequest == null || remoteDevice == null) {
            StringBuffer stringBuffer = new StringBuffer();
            if (discoveryListener == null) {
                stringBuffer.append(" Explorer");
            }
            if (connectionRequest == null) {
                stringBuffer.append(" Description");
            }
            if (remoteDevice == null) {
                stringBuffer.append(" Device");
            }
            Log2.error("RegistrarService", "Illegal arguments to serviceLost:" + stringBuffer.toString(), null);
            return;
        }
        String string = discoveryListener.getName();
        if (string == null) {
            Log2.error("RegistrarService", "Invalid service input for invokeServiceRemovedCallback. device: " + remoteDevice.uuid + ", description : " + connectionRequest.sid, null);
            return;
        }
        // One event object is built and shared by every listener notified for this loss.
        CallbackEvent localeCache = new CallbackEvent(remoteDevice, connectionRequest, string, 24);
        String string2 = remoteDevice.uuid;
        String string3 = connectionRequest.sid;
        ServiceRegistrar serviceRegistrar = this;
        // The registrar's monitor is held while listeners are notified, matching notifyCallbacks.
        synchronized (serviceRegistrar) {
            for (DeviceCallback listenerEntry : (Set<DeviceCallback>)this.callbackCache.getListeners()) {
                if (!this.shouldInvokeCallback(string2, string3)) {
                    Log2.debug("RegistrarService", "Registrar callback skipped, callback=" + StringUtils2.describeListener(listenerEntry) + " for device :" + string2, null);
                    continue;
                }
                this.callbackCache.notifyListener(listenerEntry, localeCache);
            }
            return;
        }
    }

    /**
     * A null explorer list means every known explorer; IllegalStateException from the discovery
     * manager is rethrown as TException.
     */
    public final void setDiscoverable(boolean bl, int n2, List list) throws TException {
        Log2.debug("RegistrarService", "set discoverable=" + bl + ", explorers=" + String.valueOf(list == null ? null : new HashSet(list)), null);
        try {
            if (bl) {
                if (list == null) {
                    list = DiscoveryManager2.getExplorerIds();
                }
                DiscoveryManager2.checkResult(DiscoveryManager2.applyDiscoverable(list, true), "Start discoverable");
                return;
            }
            if (list == null) {
                list = DiscoveryManager2.getExplorerIds();
            }
            DiscoveryManager2.checkResult(DiscoveryManager2.applyDiscoverable(list, false), "Stop discoverable");
        }
        catch (IllegalStateException illegalStateException) {
            throw new TException("Fail to change discoverability of the explorers", illegalStateException);
        }
    }

    /**
     * Returns false only when the sid starts with the checked prefix and the device, looked up as
     * active, has a route on an internal channel; lookup exceptions are logged and the callback is
     * allowed.
     */
    public final boolean shouldInvokeCallback(String string, String string2) {
        boolean bl = true;
        Device remoteDevice = null;
        if (string2.startsWith("amzn.aiv")) {
            try {
                remoteDevice = ((TaggedHolder2)this.discoveryManager.store).getDeviceIfActive(string, true);
            }
            catch (Exception tException) {
                Log2.warning("RegistrarService", "Exception when attempting to get the latest device and invoke hacked callback :" + tException.getMessage(), null);
            }
            if (remoteDevice != null && remoteDevice.getRoutesSize() != 0) {
                for (String string3 : (Set<String>)remoteDevice.routes.keySet()) {
                    if (!internalChannels.contains(string3)) continue;
                    bl = false;
                    break;
                }
            }
        }
        return bl;
    }

    /**
     * A null filter is replaced with a default one, so the call never fails on a null argument.
     */
    @Override
    public final ArrayList findDevices(DescriptionFilter descriptionFilter) {
        if (descriptionFilter == null) {
            descriptionFilter = new DescriptionFilter();
        }
        boolean bl = false;
        // The local flag first records whether the filter asks for unavailable devices and is then
        // inverted, so from here on it means that active devices are wanted.
        if (descriptionFilter.isUnavailableSet[0] && descriptionFilter.unavailable) {
            bl = true;
        }
        TaggedHolder2 taggedHolder2 = this.deviceStore;
        String string = descriptionFilter.sid;
        bl = !bl;
        ArrayList arrayList;
        synchronized (taggedHolder2) {
            arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>)((HashMap)taggedHolder2.target).entrySet()) {
                ServiceEntry deviceEntry = (ServiceEntry)entry.getValue();
                Device remoteDevice = deviceEntry.getDevice(bl);
                if (remoteDevice == null) continue;
                // Without a sid every device matching the activity choice is returned; with one, a
                // device is returned only if it offers that sid and the service allows the
                // device's rank relative to the local device.
                if (StringUtils2.isEmpty(string)) {
                    arrayList.add(remoteDevice);
                    continue;
                }
                ConnectionRequest connectionRequest = null;
                synchronized (deviceEntry) {
                    // The service is looked up only when the entry's activity matches the request,
                    // so an inactive device is not returned through a stale service.
                    if (deviceEntry.isActive() == bl) {
                        connectionRequest = (ConnectionRequest)deviceEntry.servicesById.get(string);
                    }
                }
                if (connectionRequest == null || !StringUtils2.isAllowedFor(connectionRequest, StringUtils2.getRank(remoteDevice, StringUtils2.getLocalDevice()))) continue;
                arrayList.add(remoteDevice);
            }
        }
        return arrayList;
    }

    /**
     * Stops each explorer and only logs failures, so one explorer failing to stop does not block
     * the rest of the shutdown.
     */
    public final void stopDiscovery() {
        Log2.debug("RegistrarService", "stop discovery", null);
        DiscoveryManager2 discoveryManager2 = this.discoveryManager;
        Log2.debug("DiscoveryManager", "Stopping explorers", null);
        for (DiscoveryListener discoveryListener : (Collection<DiscoveryListener>)DiscoveryManager2.getAllExplorers()) {
            if (discoveryListener == null) continue;
            try {
                discoveryListener.stop();
            }
            catch (Throwable throwable) {
                Log2.debug("DiscoveryManager", "Fail to stop the explorer", throwable);
            }
        }
        DiscoveryManager2 discoveryManager22 = (DiscoveryManager2)discoveryManager2.secondary;
        Log2.info("DiscoveryManager2", "stop", null);
        // The channel list is reset to "inet" and "cloud" and the state cleared under the
        // manager's lock, so a later start begins from the same channels.
        synchronized (discoveryManager22.lock) {
            ((ArrayList)discoveryManager22.channels).clear();
            ((ArrayList)discoveryManager22.channels).add("inet");
            ((ArrayList)discoveryManager22.channels).add("cloud");
            discoveryManager22.clearState();
        }
        TransportStore transportStore = (TransportStore)discoveryManager2.tracker;
        // The running flag makes the verifier shutdown happen once; a second call only logs a
        // warning.
        if (!transportStore.running) {
            Log2.warning("ConnectivityVerifier", "Already stopped, don't stop again", null);
        } else {
            transportStore.running = false;
            DeviceLostVerifier eventManager = (DeviceLostVerifier)transportStore.lostVerifier;
            synchronized (eventManager) {
                // The dispatcher is interrupted and then joined for up to 5 seconds; if the wait
                // itself is interrupted, the thread's interrupt flag is set again so callers can
                // still see it.
                Thread dispatchThread = (DispatchThread)eventManager.dispatchThread;
                if (dispatchThread != null) {
                    dispatchThread.interrupt();
                    try {
                        ((DispatchThread)eventManager.dispatchThread).join(5000L);
                    }
                    catch (InterruptedException interruptedException) {
                        Log2.warning("DeviceLostVerifier", "Interrupted while waiting for dispatcher to quit", null);
                        Thread.currentThread().interrupt();
                    }
                }
                ((TaskExecutor)eventManager.executor).awaitTermination(2000L, 5000L);
            }
            // The found-device dispatcher is shut down the same way as the lost-device one:
            // interrupt, bounded join, then bounded executor termination.
            TransportQueueSet transportQueueSet = (TransportQueueSet)transportStore.foundVerifier;
            synchronized (transportQueueSet) {
                Thread foundThread = (FoundDispatchThread)transportQueueSet.foundThread;
                if (foundThread != null) {
                    foundThread.interrupt();
                    try {
                        ((FoundDispatchThread)transportQueueSet.foundThread).join(5000L);
                    }
                    catch (InterruptedException interruptedException) {
                        Log2.warning("DeviceFoundVerifier", "Interrupted while waiting for dispatcher to quit", null);
                        Thread.currentThread().interrupt();
                    }
                }
                ((TaskExecutor)transportQueueSet.foundExecutor).awaitTermination(2000L, 5000L);
            }
        }
    }

    /**
     * Converts IllegalStateException from the discovery manager into TException.
     */
    public final void cancelSearch(ArrayList arrayList) throws TException {
        try {
            DiscoveryManager2.cancelSearch(arrayList);
        }
        catch (IllegalStateException illegalStateException) {
            throw new TException("Fail to cancel search on explorers", illegalStateException);
        }
    }

    @Override
    public final void searchServices(ConnectionRequest connectionRequest, List list, boolean bl) throws TException {
        try {
            DiscoveryManager2.search(list, bl);
        }
        catch (IllegalStateException illegalStateException) {
            if (list != null) {
                throw new TException("Search for all devices on explorers failed", illegalStateException);
            }
            Log2.info("RegistrarService", "Full search on SearchAll that ran into a problem on an individual explorer: " + illegalStateException.getMessage(), null);
        }
    }

    /**
     * Any exception from verifying connections is logged and not passed on.
     */
    public final void verifyConnectivity(List list) {
        try {
            this.discoveryManager.verifyConnections(list);
        }
        catch (Exception exception) {
            Log2.error("RegistrarService", "Exception in Connectivity Verifier", exception);
        }
    }

    /**
     * Removal matches by substring, so any registration or callback id containing the app id is
     * removed, such as "wlink_cb_5_app" for app "app".
     */
    public final void cleanupConsumerCallbacks(String string) {
        Log2.debug("RegistrarService", "whisperlinkConsumerInit: " + string, null);
        // serviceRegistrations is a ConcurrentHashMap, whose key iterator tolerates the removals
        // made by removeService inside this loop.
        Iterator iterator = ((AbstractMap)this.serviceRegistrations).keySet().iterator();
        while (iterator.hasNext()) {
            String string2 = (String)iterator.next();
            if (!string2.contains(string)) continue;
            Log2.debug("RegistrarService", "Cleaning up callback with id :" + string2, null);
            this.removeService(string2);
        }
        Log2.info("RegistrarService", "Removing all callbacks for app=" + string, null);
        CallbackConnectionCache localeCache = this.callbackCache;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock)localeCache.primary;
        Log2.debug("CallbackConnectionCache", "removing device callbacks for: " + string, null);
        // An empty app id would be contained in every id, so the callback cache is left untouched
        // in that case.
        if (StringUtils2.isEmpty(string)) {
            return;
        }
        lock.writeLock().lock();
        try {
            // The ids are copied before removeCallback runs so the HashMap is not changed while
            // being iterated; the write lock keeps other users of the cache out meanwhile.
            ArrayList callbackIds = new ArrayList(((HashMap)localeCache.secondary).keySet());
            int size = callbackIds.size();
            int index = 0;
            while (index < size) {
                Object callbackId = callbackIds.get(index);
                index++;
                String string2 = (String)callbackId;
                if (string2.contains(string)) {
                    localeCache.removeCallback(string2);
                }
            }
        }
        finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public final void addListener(DeviceCallback listenerEntry) {
        try {
            // Registration goes through the shared counterLock; an IllegalArgumentException is
            // logged as a warning.
            this.callbackCache.register(listenerEntry, counterLock, RegistrarListener.class);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            Log2.warning("RegistrarService", "Illegal add listener argument: " + StringUtils2.describeListener(listenerEntry) + " Reason:" + illegalArgumentException.getMessage(), null);
        }
    }

    /**
     * Only devices the store reports as active are returned; anything else raises TException.
     */
    @Override
    public final Device getDevice(String uuid) throws TException {
        Device remoteDevice = this.deviceStore.getDeviceIfActive(uuid, true);
        if (remoteDevice != null) {
            return remoteDevice;
        }
        throw new TException(Strings2.format("No device found with the input uuid=", uuid));
    }

    @Override
    public final synchronized void stop() {
        Log2.info("RegistrarService", "Stopping Register Service", null);
        this.started = false;
        this.serviceRegistrations.clear();
        SlotTracker serviceHolder = this.pendingSearch;
        SlotTracker serviceHolder2 = serviceHolder;
        synchronized (serviceHolder2) {
            serviceHolder.table = new SlotTable(18);
            serviceHolder.closed = false;
        }
        this.callbackCache.clear();
    }

    @Override
    public final void deregisterService(ConnectionRequest connectionRequest) {
        Device remoteDevice = StringUtils2.getLocalDevice();
        if (remoteDevice != null && connectionRequest != null) {
            String string = connectionRequest.sid;
            Log2.info("RegistrarService", "Trying to deRegister " + string, null);
            if (this.systemServices.containsKey(string)) {
                Log2.debug("RegistrarService", "Don't deregister system service=" + string, null);
                return;
            }
            HashSet hashSet = this.activeServiceIds;
            synchronized (hashSet) {
                this.activeServiceIds.remove(string);
            }
            this.registeredServices.remove(string);
            ServiceRegistration serviceRegistration = (ServiceRegistration)this.serviceRegistrations.remove(string);
            Log2.debug("RegistrarService", "remove service from discovery manager, sid=" + string, null);
            // Callbacks are told only when a registration actually existed, so deregistering an
            // unknown sid sends no event.
            if (serviceRegistration != null) {
                this.notifyCallbacks(new DeregisterEvent(remoteDevice, serviceRegistration, 17));
            }
            return;
        }
        Log2.error("RegistrarService", "Invalid service input for registerServiceInternal. localDevice: " + (remoteDevice == null ? "nullDevice" : remoteDevice.uuid) + ", description : " + (connectionRequest == null ? "nullDescription" : connectionRequest.sid), null);
    }

    @Override
    public final ProtocolProcessor getListenerFactory() {
        // The factory keeps a reference back to this registrar.
        ListenerFactoryImpl listenerFactory = new ListenerFactoryImpl(22);
        listenerFactory.registrar = this;
        return listenerFactory;
    }

    @Override
    public final synchronized void start() {
        this.started = true;
        this.discoveryManager.start();
    }

    @Override
    public final DeviceInfo getDeviceInfo(String string) {
        return this.createDeviceInfo(1, string);
    }

    @Override
    public final ConnectionRequest getCallbackDescription() {
        return registrarDescription;
    }

    @Override
    public final List getServicesOnDevice(Device remoteDevice) {
        List list = this.deviceStore.getServiceList(remoteDevice.uuid);
        if (StringUtils2.isAllowedDevice(remoteDevice)) {
            list.addAll(this.registeredServices.values());
        } else {
            list = TaggedHolder2.filterServices(remoteDevice, list);
        }
        return list;
    }

    @Override
    public final ArrayList getDeviceStoreList() {
        return this.deviceStore.getServices();
    }

    @Override
    public final Class[] getListenerTypes() {
        return new Class[]{RegistrarListener.class, ServiceListenerType.class};
    }

    @Override
    public final ArrayList findServices(DescriptionFilter descriptionFilter) throws TException {
        Device remoteDevice = descriptionFilter.device;
        if (remoteDevice == null) {
            throw new TException("Device cannot be null");
        }
        ArrayList arrayList = new ArrayList(1);
        String string = remoteDevice.uuid;
        ConnectionRequest connectionRequest = this.deviceStore.getServiceByIds(string, descriptionFilter.sid);
        if (connectionRequest != null) {
            arrayList.add(connectionRequest);
        } else {
            Log2.debug("RegistrarService", Strings2.newBuilder("service can't be found on device=", string, ", sid=").append(descriptionFilter.sid).toString(), null);
        }
        return arrayList;
    }

    @Override
    public final DeviceCallback registerCallback(String string, String iid, int n2, short s2, int n3) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(iid);
        ConnectionRequest connectionRequest = new ConnectionRequest(callbackTemplate);
        StringBuilder builder = new StringBuilder("wlink_cb_");
        long l2;
        synchronized (counterLock) {
            l2 = callbackCounter;
            callbackCounter += 1L;
        }
        connectionRequest.sid = builder.append(l2).append(StringUtils2.isEmpty(string) ? "" : Strings2.format("_", string)).toString();
        connectionRequest.accessLevel = n2;
        // Each assigned field marks its matching isSet flag, so access level, version and security
        // are all treated as set.
        boolean[] isSet = connectionRequest.isSet;
        isSet[0] = true;
        connectionRequest.version = s2;
        isSet[3] = true;
        connectionRequest.security = n3;
        isSet[1] = true;
        // The callback is registered with the interface id as its only channel and put on the
        // local device in the store before the DeviceCallback is returned.
        this.addServiceRegistration(arrayList, connectionRequest, ServiceRegistrar.getCallerAppId());
        this.deviceStore.putService(connectionRequest, StringUtils2.getLocalDevice());
        DeviceCallback listenerEntry = new DeviceCallback(connectionRequest, StringUtils2.getLocalDevice());
        listenerEntry.interfaceId = iid;
        return listenerEntry;
    }

    @Override
    public final void onListenerRemoved(DeviceCallback listenerEntry) {
        ConnectionRequest connectionRequest = listenerEntry.service;
        this.removeService(connectionRequest.sid);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The registrar's own description uses access level 3 and version 1, while callbacks start
        // from a template with access level 1 and version 1 that registerCallback then overrides.
        internalChannels = new HashSet();
        counterLock = new CounterLock(19);
        callbackCounter = 0L;
        registrarDescription = new ConnectionRequest();
        ServiceRegistrar.registrarDescription.sid = "amzn.reg";
        ServiceRegistrar.registrarDescription.accessLevel = 3;
        ServiceRegistrar.registrarDescription.version = 1;
        callbackTemplate = new ConnectionRequest();
        ServiceRegistrar.callbackTemplate.accessLevel = 1;
        ServiceRegistrar.callbackTemplate.version = 1;
        internalChannels.add("inet");
        internalChannels.add("cloud");
    }
}
