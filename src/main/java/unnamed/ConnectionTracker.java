/*
 * Process-wide singleton for binding and unbinding Android services, recording each bound
 * ServiceConnection in a concurrent map. bindService delegates to bindServiceInternal, which
 * refuses targets whose package is stopped, records the connection, and untracks it again if
 * binding fails or throws. unbindService unbinds a recorded connection through its map entry and
 * then removes that entry. DirectServiceConnection instances skip the map on both paths.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built tracker.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Each entry maps a connection to itself. Entries are added by putIfAbsent and removed on a
     * failed bind or on unbind.
     */
    public final ConcurrentHashMap connections;

    public ConnectionTracker(int mode) {
        // Mode 1 gives an initial capacity of 16. Any other mode, including the 0 used by
        // getInstance, uses the no-argument constructor.
        switch (mode) {
            case 1:
                connections = new ConcurrentHashMap<>(16);
                return;
            default:
                connections = new ConcurrentHashMap<>();
                return;
        }
    }

    public static ConnectionTracker getInstance() {
        if (ConnectionTracker.instance == null) {
            synchronized (ConnectionTracker.lock) {
                if (ConnectionTracker.instance == null) {
                    ConnectionTracker.instance = new ConnectionTracker(0);
                }
            }
        }
        ConnectionTracker tracker = ConnectionTracker.instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        // The caller's class name appears only in the duplicate-binding warning. The null executor
        // selects the plain three-argument bindService.
        return this.bindServiceInternal(context, context.getClass().getName(), intent, connection, flags, null);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        // Platform errors for an already-unbound connection are swallowed. The finally block drops
        // the entry even if unbinding throws something else.
        if(!(connection instanceof DirectServiceConnection) && this.connections.containsKey(connection)) {
            try {
                ServiceConnection tracked = (ServiceConnection)this.connections.get(connection);
                try {
                    context.unbindService(tracked);
                } catch(IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                }
            }
            finally {
                this.connections.remove(connection);
            }
            return;
        }
        try {
            context.unbindService(connection);
        }
        catch(IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public boolean bindServiceInternal(
       Context context,
       String callerName,
       Intent intent,
       ServiceConnection connection,
       int flags,
       Executor executor
    ) {
        ComponentName component = intent.getComponent();
        if(component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package the PackageManager can't find is not refused; the bind attempt still runs.
            try {
                // 0x200000: the target package is in the stopped state
                if((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch(PackageManager.NameNotFoundException e) {
            }
        }

        boolean bound;
        if(!(connection instanceof DirectServiceConnection)) {
            ConcurrentHashMap connections = this.connections;
            // The warning fires only when an equal but distinct object is already recorded.
            // Binding the same object again is silent and keeps the first entry.
            ServiceConnection existing = (ServiceConnection)connections.putIfAbsent(connection, connection);
            if(existing != null && connection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, callerName, intent.getAction()));
            }

            if(executor == null) {
                executor = null;
            }

            try {
                if(executor != null) {
                    bound = context.bindService(intent, flags, executor, connection);
                } else {
                    bound = context.bindService(intent, connection, flags);
                }
            }
            catch(Throwable e) {
                // The two-argument remove drops the entry only if it still maps to this
                // connection. The error then propagates.
                connections.remove(connection, connection);
                throw e;
            }

            // A refused bind is untracked, so a later unbindService takes the direct path instead
            // of a stale entry.
            if(!bound) {
                connections.remove(connection, connection);
                return false;
            }
        } else {
            if(executor == null) {
                executor = null;
            }
            bound = executor != null ? context.bindService(intent, flags, executor, connection)
                    : context.bindService(intent, connection, flags);
        }
        return bound;
    }

}
