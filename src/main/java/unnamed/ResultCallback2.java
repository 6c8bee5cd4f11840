/*
 * Binder interface whose single callback delivers a ResultData to the implementer.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback2 extends IInterface {
  void onResult(ResultData data);
}
