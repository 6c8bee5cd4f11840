/*
 * Holds static LiveData state for mirroring and casting to TV renderers and keeps it in step with
 * DeviceManager. loadDevices copies DeviceManager's device lists into the static lists and
 * publishes copies. syncTransportState maps DeviceManager's transport state onto mirrorState.
 * setCurrentRenderer records the chosen renderer in both places, and stopPlayingMedia stops that
 * renderer and marks media casting stopped. Every update goes through postValue, so observers
 * receive it on the main thread.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.fentalin.app.NativeWrapper;
import com.fentalin.app.videocore.MediaPlayerService;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.support.model.TransportState;

public abstract class MirrorToTvManager {
    public static final String TAG = "DummyMirrorToTVSDK";

    /**
     * mirrorState carries both mirroring states and media casting states; syncTransportState
     * writes the first kind and stopPlayingMedia the second.
     */
    public static final MutableLiveData<PlayerState> mirrorState = new MutableLiveData<>();
    public static final MutableLiveData<Integer> castState = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> streamState = new MutableLiveData<>();
    public static final MutableLiveData<PlayerState> mediaState = new MutableLiveData<>();

    public static final ArrayList<KRendererDevice> devices = new ArrayList<>();
    public static final ArrayList<KRendererDevice> otherRenderers = new ArrayList<>();
    public static final MutableLiveData<List<KRendererDevice>> devicesObservable = new MutableLiveData<>();
    public static final MutableLiveData<List<KRendererDevice>> otherRenderersObservable = new MutableLiveData<>();

    public static boolean transitioning;

    /**
     * Rebuilds both static lists from DeviceManager and publishes them: the app's own (valid) TVs
     * and the other brands' renderers. The same list objects are cleared and refilled on every call,
     * and a copy of each is published. Discovery threads call this and the state updates below, so
     * values are posted to the main thread.
     */
    public static void loadDevices() {
        Log.d(TAG, "loadDevices");

        devices.clear();
        ArrayList deviceList = (ArrayList) DeviceManager.getInstance().validDevices;
        for (int i = 0, size = deviceList.size(); i < size; i++) {
            devices.add((KRendererDevice) deviceList.get(i));
        }
        
        devicesObservable.postValue(new ArrayList<>(devices));

        // OTHER_RENDERER_LIST
        otherRenderers.clear();
        ArrayList deviceList2 = (ArrayList) DeviceManager.getInstance().aliasedDevices;
        for (int i = 0, size = deviceList2.size(); i < size; i++) {
            KRendererDevice device = (KRendererDevice) deviceList2.get(i);
            otherRenderers.add(device);
            Log.d(TAG, "OTHER_RENDERER_LIST " + device.friendlyName);
        }
        otherRenderersObservable.postValue(new ArrayList<>(otherRenderers));
    }

    public static final MutableLiveData<KRendererDevice> currentRenderer = new MutableLiveData<>();

    public static long sessionId = 1L;

    public static void syncTransportState() {
        TransportState transportState = (TransportState) DeviceManager.getInstance().transportState;
        // The checks below compare against mirrorState.getValue(), which returns the last value
        // applied on the main thread; a value posted but not yet applied is not seen, so the same
        // state can be posted twice.
        AppLogger.log(TAG, "new TransportState val " + transportState.getValue() + " old val=" + mirrorState.getValue());
        if (transportState == TransportState.PLAYING) {
            // A move from transitioning to playing logs event 6, with a bundle keyed by the
            // current renderer's alias, or by null when no renderer is set.
            if (mirrorState.getValue() == PlayerState.MIRRORING_TO_TV_TRANSITIONING) {
                Bundle bundle = new Bundle();
                KRendererDevice item = currentRenderer.getValue();
                bundle.putString(item != null ? item.alias : null, "");
                EventLogger.logEvent(6, bundle);
            }
            if (mirrorState.getValue() != PlayerState.MIRRORING_TO_TV_PLAYING) {
                mirrorState.postValue(PlayerState.MIRRORING_TO_TV_PLAYING);
            }
        } else if (transportState == TransportState.TRANSITIONING) {
            mirrorState.postValue(PlayerState.MIRRORING_TO_TV_TRANSITIONING);
        } else if (transportState == TransportState.DENIED) {
            mirrorState.postValue(PlayerState.MIRRORING_TO_TV_DENIED);
        } else if (!transportState.getValue().equals("NONE") &&
                !transportState.getValue().equals("MIRRORING_TO_TV_READY") &&
                !transportState.getValue().equals("MIRRORING_TO_TV_BUFFERING")) {
            // The values NONE, MIRRORING_TO_TV_READY and MIRRORING_TO_TV_BUFFERING leave
            // mirrorState unchanged; any other value counts as stopped, and event 7 and the
            // STOPPED post happen only when mirrorState is not already STOPPED.
            if (mirrorState.getValue() != PlayerState.MIRRORING_TO_TV_STOPPED) {
                AppLogger.log(TAG, "stopping with val=" + transportState.getValue());
                Bundle bundle = new Bundle();
                KRendererDevice item = currentRenderer.getValue();
                bundle.putString(item != null ? item.alias : null, "");
                EventLogger.logEvent(7, bundle);
                mirrorState.postValue(PlayerState.MIRRORING_TO_TV_STOPPED);
            }
        }
        // The native layer is told whether playback is running on every call, whichever branch
        // ran, but only once its library has loaded.
        if (NativeWrapper.isLibraryLoaded()) {
            NativeWrapper.getInstance().setPlaying(transportState == TransportState.PLAYING);
        }
    }

    public static void setCurrentRenderer(KRendererDevice device) {
        // The renderer is posted to observers and also handed to DeviceManager, which
        // stopPlayingMedia later reads as the device to stop.
        currentRenderer.postValue(device);
        AppLogger.log(TAG, "setCurRenderer" + (device != null ? device.friendlyName : null));
        DeviceManager.getInstance().setCurrentDevice(device);
    }

    public static void logPlayAttempt(String mediaItemType, Integer mediaItemId) {
        String s = " trying to play media item: " + mediaItemType + " of path: null" + " of type: " + mediaItemId;
        AppLogger.log(TAG, s);
    }

    public static void stopPlayingMedia(String sessionId) {
        Log.d(TAG, "stopPlayingMedia" + mirrorState.getValue());
        MuxerWrapper muxer = MediaPlayerService.muxer;
        DeviceManager dm = DeviceManager.getInstance();
        KRendererDevice device = (KRendererDevice) dm.currentDevice;
        if (device != null) {
            // The session id goes straight to the device. Without a current device only a log line
            // is written, but the state update below still runs.
            device.stop(sessionId);
        } else {
            AppLogger.log("DeviceManager", "stop has been called but the current device is null");
        }
        
        // Only the media casting states are moved to MEDIA_CASTING_STOPPED; mirroring states are
        // left for syncTransportState to change.
        if (mirrorState.getValue() == PlayerState.MEDIA_CASTING_PLAYING ||
            mirrorState.getValue() == PlayerState.MEDIA_CASTING_PAUSED ||
            mirrorState.getValue() == PlayerState.MEDIA_LOADING) {
            mirrorState.postValue(PlayerState.MEDIA_CASTING_STOPPED);
        }
        
    }
}
