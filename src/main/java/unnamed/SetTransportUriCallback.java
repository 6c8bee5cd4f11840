/*
 * Runs the UPnP SetAVTransportURI action on a renderer's service and asks for playback only once
 * the renderer has accepted the URI. A failure re-enters owner.setTransportUri through the owner's
 * handler with one fewer retry. For example, a start with retryCount 2 gives at most three
 * attempts, spaced a second apart.
 */
package unnamed;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

/** Sets the URI, then plays it; a failed set is tried again a second later while retries are left. */
public final class SetTransportUriCallback extends SetAVTransportURI {
    public final KRendererDevice owner;
    public final int retryCount;
    public final String videoUri;

    public SetTransportUriCallback(KRendererDevice owner, Service service, String uri, String metadata,
            int retryCount, String videoUri) {
        super(service, uri, metadata);
        this.owner = owner;
        this.retryCount = retryCount;
        this.videoUri = videoUri;
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        AppLogger.debug("KRenderer", owner.friendlyName + " setTransportUri success");
        // super.success runs first, and playback is requested only after the set has succeeded.
        KRendererDevice.playTrack(owner, 3);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        AppLogger.debug("KRenderer", owner.friendlyName + " setTransportUri failed " + defaultMsg);
        // The owner's stopped flag is checked when the failure arrives, not when the delayed retry
        // runs; a failure at retryCount 0 ends the attempts.
        if (retryCount > 0 && !owner.stopped) {
            owner.handler.postDelayed(() -> owner.setTransportUri(retryCount - 1, videoUri), 1000L);
        }
    }
}
