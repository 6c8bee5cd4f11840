// Stand-in for Cling's RegistryListener (not served by any registry): told when a searched device appears or goes away.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

public interface RegistryListener {
    /** Called on a discovery thread, never on the main thread. */
    void remoteDeviceAdded(Registry registry, RemoteDevice device);

    void remoteDeviceRemoved(Registry registry, RemoteDevice device);
}
