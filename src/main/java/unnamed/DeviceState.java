package unnamed;

/** What the mirroring web server asks about the current TV and the mirroring session. */
public final class DeviceState {
    private DeviceState() {
    }

    /** True from the start of a mirroring session until it stops or is denied. */
    public static boolean isScreenMirroring() {
        PlayerState state = MirrorToTvManager.mirrorState.getValue();
        return state == PlayerState.MIRRORING_TO_TV_READY
                || state == PlayerState.MIRRORING_TO_TV_BUFFERING
                || state == PlayerState.MIRRORING_TO_TV_TRANSITIONING
                || state == PlayerState.MIRRORING_TO_TV_PLAYING;
    }

    public static boolean isDeviceConnected() {
        return DeviceManager.isCurrentDeviceReady();
    }

    /** Without a current TV the stream's length is not known. */
    public static boolean isLengthUnknown() {
        return currentDevice() == null;
    }

    public static KRendererDevice currentDevice() {
        return DeviceManager.getCurrentDevice();
    }
}
