// Stand-in for a piece of the Google Mobile Ads SDK internals: holds the current setting and tells its listener of changes.
package unnamed;

public class SettingsManager {
    public Object currentSetting;
    public Object listener;

    public void ensureInitialized() {
    }
}
