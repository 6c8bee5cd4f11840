/*
 * Handles discovery callbacks for the install service and forwards non-local devices to
 * ResourceHolder. Added and removed events pass only when the device is not local and its sid
 * equals the static serviceType. Each passing event is logged and, if a DiscoveryClient instance
 * exists, wrapped in a DiscoveredDevice and reported, with any exception logged instead of thrown.
 * The other methods supply a zeroed ConnectionRequest description, a ProcessorWrapper targeting
 * this object, and this object as its listener.
 */
package unnamed;

import android.util.Log;

public final class InstallServiceListener extends ServiceCallbackBase implements ServiceListener, ListenerSource {
    /**
     * Shared by all instances; while it is null, sid.equals(null) is false and every event is
     * ignored.
     */
    public static String serviceType;
    public InstallProcessor installProcessor;

    @Override
    public final void onDiscoveryComplete(String excludedService) {
        Log.d("InstallServiceListener", "RegistrarCb: install discovery complete");
    }

    @Override
    public final void onSearchComplete(String excludedService) {
        Log.d("InstallServiceListener", "RegistrarCb: search install complete");
    }

    @Override
    public final ConnectionRequest getDescription() {
        ConnectionRequest description = new ConnectionRequest();
        ConnectionRequest candidate = description;
        candidate.accessLevel = 0;
        candidate.security = 0;
        candidate.flags = 0;
        return description;
    }

    @Override
    public final void onServiceAdded(Device service, ConnectionRequest candidates, String errorCode) {
        if (!DeviceUtils.isLocal(service) && candidates.sid.equals(serviceType)) {
            // Additions carrying "tcomm" are dropped before logging; onServiceRemoved has no such
            // check.
            if (errorCode.equals("tcomm")) {
                return;
            }
            StringBuilder append = new StringBuilder().append("RegistrarCb: install service added - ").append(service.friendlyName);
            Log.d("InstallServiceListener", append.append(" [").append(errorCode).append("]").toString());
            DiscoveryClient registry = DiscoveryClient.instance;
            if (registry != null) {
                try {
                    DiscoveredDevice info = new DiscoveredDevice(service);
                    // getClass throws if the instance became null after the check above; the catch
                    // below logs that.
                    DiscoveryClient.instance.getClass();
                    ResourceHolder.onAdded(info);
                } catch (Exception e) {
                    Log.e("j64", "Exception in client discovery callback", e);
                }
            }
        }
    }

    @Override
    public final void onServiceRemoved(Device service, ConnectionRequest candidates, String errorCode) {
        if (DeviceUtils.isLocal(service)) {
            return;
        }
        if (!candidates.sid.equals(serviceType)) {
            return;
        }
        StringBuilder append = new StringBuilder().append("RegistrarCb: install route removed - ").append(service.friendlyName);
        append.append(" [").append(errorCode).append("]");
        String str = " remain routes";
        // The log also lists the device's remaining routes.
        Log.d("InstallServiceListener", append.append(str).append(service.routes.toString()).toString());
        DiscoveryClient register = DiscoveryClient.instance;
        if (register != null) {
            try {
                DiscoveredDevice info = new DiscoveredDevice(service);
                DiscoveryClient.instance.getClass();
                ResourceHolder.onRemoved(info);
            } catch (Exception e) {
                Log.e("j64", "Exception in client discovery (removed) callback", e);
            }
        }
    }

    @Override
    public final DataProcessor createProcessor() {
        Log.d("InstallServiceListener", "RegistrarCb: create install processor");
        ProcessorWrapper processorwrapper = new ProcessorWrapper(23, false);
        // The processor keeps this listener as its target.
        processorwrapper.target = this;
        return processorwrapper;
    }

    @Override
    public final Object asListener() {
        return this;
    }
}
