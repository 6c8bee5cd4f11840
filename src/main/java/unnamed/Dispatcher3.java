package unnamed;

/** A Fire TV found through Connect SDK's DIAL service. */
public class Dispatcher3 extends KRendererDevice {
    public static final String TAG = "FireTVRenderer";

    public Dispatcher3(Object source) {
        super(source);
    }
}
