package unnamed;

/** Told whether a renderer's receiver app was launched. */
public interface LaunchCallback {
    void onLaunched(boolean success);
}
