// Stand-in for Cling's AndroidUpnpServiceImpl (not served by any registry): a bound Android service whose binder is the AndroidUpnpService.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    private final AtomicInteger threadCount = new AtomicInteger();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "upnp-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint(registry, executor);
    private final IBinder binder = new UpnpBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Stops searches and pending action calls; later calls fail through their callbacks. */
    @Override
    public void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }

    private final class UpnpBinder extends Binder implements AndroidUpnpService {
        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }

        @Override
        public Registry getRegistry() {
            return registry;
        }
    }
}
