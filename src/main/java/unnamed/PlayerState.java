package unnamed;

/** What the app is doing with the current TV: mirroring the screen or casting a media item. */
public enum PlayerState {
    NONE,
    MIRRORING_TO_TV_READY,
    MIRRORING_TO_TV_BUFFERING,
    MIRRORING_TO_TV_TRANSITIONING,
    MIRRORING_TO_TV_PLAYING,
    MIRRORING_TO_TV_DENIED,
    MIRRORING_TO_TV_STOPPED,
    MEDIA_LOADING,
    MEDIA_CASTING_PLAYING,
    MEDIA_CASTING_PAUSED,
    MEDIA_CASTING_STOPPED
}
