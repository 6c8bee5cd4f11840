// Stand-in for Connect SDK's DeviceService (not served by any registry): one protocol a discovered device speaks.
package com.connectsdk.service;

import com.connectsdk.core.Threads;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

public abstract class DeviceService {
    /**
     * This stub offers only two pairing types, while Connect SDK's enum also has PIN_CODE and
     * MIXED.
     */
    public enum PairingType { NONE, FIRST_SCREEN }

    /** How a service tells its ConnectableDevice about its connection. */
    public interface Listener {
        void onConnected(DeviceService service);

        void onPairingRequired(DeviceService service, PairingType pairingType);

        void onDisconnected(DeviceService service);

        void onConnectionFailed(DeviceService service, ServiceCommandError error);
    }

    protected final String host;
    private final String serviceName;
    private final List<String> capabilities;

    protected DeviceService(String serviceName, String host, List<String> capabilities) {
        this.serviceName = serviceName;
        this.host = host;
        this.capabilities = List.copyOf(capabilities);
    }

    public String getServiceName() {
        return serviceName;
    }

    public List<String> getCapabilities() {
        return capabilities;
    }

    /** Stateless HTTP services are always connected; stateful ones override these. */
    public boolean isConnected() {
        return true;
    }

    public void connect(Listener listener) {
        listener.onConnected(this);
    }

    public void disconnect() {
    }

    protected static <T> void succeed(ResponseListener<T> listener, T value) {
        if (listener != null) {
            Threads.ui(() -> listener.onSuccess(value));
        }
    }

    protected static void fail(ResponseListener<?> listener, String message) {
        if (listener != null) {
            ServiceCommandError error = new ServiceCommandError(message);
            Threads.ui(() -> listener.onError(error));
        }
    }
}
