package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {

  public final Object lock = new Object();
  public final LinkedHashMap disposables = new LinkedHashMap<Object, Object>();
  public final LinkedHashSet closeables = new LinkedHashSet();
  public volatile boolean closed;

  /**
   * A null argument is ignored, and any exception from closing is rethrown wrapped in a
   * RuntimeException.
   */
  public static void closeQuietly(AutoCloseable autoCloseable) {
    if (autoCloseable == null) {
      return;
    }

    try {
      autoCloseable.close();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
