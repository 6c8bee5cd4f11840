// Stand-in for a piece of the Google Mobile Ads SDK internals: kinds of setting event.
package unnamed;

public enum SettingEvent {
    CHANGED
}
