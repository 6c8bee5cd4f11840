// Stand-in for a piece of the Google Mobile Ads SDK internals: a listener of setting changes.
package unnamed;

public interface SettingsListener {
    void onEvent(int index, SettingEvent event);

    void flush();
}
