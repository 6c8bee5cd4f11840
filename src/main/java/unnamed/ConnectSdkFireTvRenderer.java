package unnamed;

/** A Fire TV found through Connect SDK's DIAL service. */
public class ConnectSdkFireTvRenderer extends KRendererDevice {
    public static final String TAG = "FireTVRenderer";

    public ConnectSdkFireTvRenderer(Object source) {
        super(source);
    }

    /** Runs task on a thread of its own. */
    public void execute(Runnable task) {
        new Thread(task, TAG).start();
    }
}
