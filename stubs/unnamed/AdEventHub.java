// Stand-in for a piece of the Google Mobile Ads SDK internals: the hub of one ad load, its events.
package unnamed;

public class AdEventHub {
    public NativeOptions nativeOptions;
    public final EventBus eventBus = new EventBus();

    public void setNativeOptions(NativeOptions nativeOptions) {
        this.nativeOptions = nativeOptions;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
