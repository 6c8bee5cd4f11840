package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {

  public final CacheLock lock = new CacheLock(1);
  public final LinkedHashMap disposables = new LinkedHashMap<Object, Object>();
  public final LinkedHashSet closeables = new LinkedHashSet();
  public volatile boolean closed;

  /**
   * A null argument is ignored, and any exception from closing goes to sz0.k instead of
   * propagating.
   */
  public static void closeQuietly(AutoCloseable autoCloseable) {
    if (autoCloseable == null) {
      return;
    }

    try {
      HashUtils.close(autoCloseable);
    } catch (Exception e) {
      sz0.k(e);
    }
  }
}
