package unnamed;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Follows the player state of the Cast receiver into the current renderer's transport state. */
public final class RemoteClientListener implements RemoteMediaClient.Listener {
    public final CastSessionListener sessionListener;

    public RemoteClientListener(CastSessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    @Override
    public void onStatusUpdated() {
        CastController controller = sessionListener.controller;
        RemoteMediaClient client = controller.remoteMediaClient;
        CastStreamSession renderer = controller.listener;
        if (client == null || renderer == null) {
            return;
        }
        switch (client.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_PLAYING:
                renderer.transportState = "PLAYING";
                break;
            case MediaStatus.PLAYER_STATE_PAUSED:
                renderer.transportState = "PAUSED_PLAYBACK";
                break;
            case MediaStatus.PLAYER_STATE_BUFFERING:
            case MediaStatus.PLAYER_STATE_LOADING:
                renderer.transportState = "TRANSITIONING";
                break;
            default:
                renderer.transportState = "STOPPED";
        }
        if (DeviceManager.getCurrentDevice() == renderer) {
            DeviceManager.getInstance().updateTransportState();
        }
    }

    @Override
    public void onMetadataUpdated() {
    }

    @Override
    public void onQueueStatusUpdated() {
    }

    @Override
    public void onPreloadStatusUpdated() {
    }

    @Override
    public void onSendingRemoteMediaRequest() {
    }

    @Override
    public void onAdBreakStatusUpdated() {
    }
}
