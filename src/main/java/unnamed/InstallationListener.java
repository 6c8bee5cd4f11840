package unnamed;

/** Told whether the receiver app is installed on a Fire TV. */
public interface InstallationListener {
    void onInstallationStatus(boolean result);
}
