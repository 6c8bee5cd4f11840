/*
 * Owns AutoCloseable resources through a CloseableRegistry: keyed ones live in a map and unkeyed
 * ones in a list, all guarded by the registry lock. Clearing marks the registry closed, closes
 * every stored resource and then calls onCleared. Any resource added after that is closed at once
 * instead of stored.
 */
package unnamed;

import java.io.Closeable;
import java.util.Collection;
import java.util.Iterator;

public abstract class ViewModel {
    private final CloseableRegistry impl = new CloseableRegistry();

    public final void addCloseable(String key, AutoCloseable closeable) {
        key.getClass();
        closeable.getClass();
        CloseableRegistry closeableRegistry = this.impl;
        if (closeableRegistry != null) {
            if (closeableRegistry.closed) {
                CloseableRegistry.closeQuietly(closeable);
            } else {
                synchronized (closeableRegistry.lock) {
                    // put returns the value displaced from the same key, which is closed outside
                    // the lock, so a second add under "db" closes the first one.
                    closeable = (AutoCloseable) closeableRegistry.disposables.put(key, closeable);
                }
                CloseableRegistry.closeQuietly(closeable);
            }

        }
    }


    public void onCleared() {
    }

    public final void clear$lifecycle_viewmodel() {
        CloseableRegistry closeableRegistry = this.impl;
        if (closeableRegistry != null && !closeableRegistry.closed) {
            // The flag is set first, so a repeated call skips closing; keyed entries are closed
            // but left in the map, so getCloseable still returns them.
            closeableRegistry.closed = true;
            synchronized (closeableRegistry.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) closeableRegistry.disposables.values()) {
                    CloseableRegistry.closeQuietly(closeable);
                }
                Iterator iterator = closeableRegistry.closeables.iterator();
                while (iterator.hasNext()) {
                    CloseableRegistry.closeQuietly((AutoCloseable) iterator.next());
                }
                closeableRegistry.closeables.clear();
            }
        }
        // Runs on every call, including repeated ones.
        this.onCleared();
    }

    public final <T extends AutoCloseable> T getCloseable(String key) {
        key.getClass();
        CloseableRegistry closeableRegistry = this.impl;
        if (closeableRegistry != null) {
            AutoCloseable autoCloseable;
            synchronized (closeableRegistry.lock) {
                autoCloseable = (AutoCloseable) closeableRegistry.disposables.get(key);
            }
            // Unchecked cast: a wrong T surfaces as a ClassCastException at the caller; unknown
            // keys give null.
            return (T) autoCloseable;
        }
        return null;
    }

    public void addCloseable(AutoCloseable autoCloseable) {
        autoCloseable.getClass();
        CloseableRegistry closeableRegistry = this.impl;
        if (closeableRegistry != null) {
            if (closeableRegistry.closed) {
                CloseableRegistry.closeQuietly(autoCloseable);
            } else {
                synchronized (closeableRegistry.lock) {
                    closeableRegistry.closeables.add(autoCloseable);
                }
            }

        }
    }

    /**
     * Closeable extends AutoCloseable, so this behaves like the AutoCloseable overload.
     */
    @Deprecated
    public void addCloseable(Closeable closeable) {
        closeable.getClass();
        CloseableRegistry closeableRegistry = this.impl;
        if (closeableRegistry != null) {
            if (closeableRegistry.closed) {
                CloseableRegistry.closeQuietly(closeable);
            } else {
                synchronized (closeableRegistry.lock) {
                    closeableRegistry.closeables.add(closeable);
                }
            }

        }
    }
}
