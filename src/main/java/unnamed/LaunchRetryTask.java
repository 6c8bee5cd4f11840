/*
 * A Runnable that re-enters ConnectSdkRenderer.launchReceiverApp with the same listener.
 */
package unnamed;

import com.connectsdk.service.capability.Launcher;

/** Tries the receiver launch again, with one retry less. */
public final class LaunchRetryTask implements Runnable {
    public final ConnectSdkRenderer renderer;
    public final Launcher.AppLaunchListener listener;
    public final int retries;

    public LaunchRetryTask(ConnectSdkRenderer renderer, Launcher.AppLaunchListener listener, int retries) {
        this.renderer = renderer;
        this.listener = listener;
        this.retries = retries;
    }

    @Override
    public void run() {
        // Each run lowers the count by one, so 3 becomes 2; deciding when to stop is left to
        // launchReceiverApp.
        renderer.launchReceiverApp(listener, retries - 1);
    }
}
