/*
 * Binder interface with one callback, onComplete, which takes no arguments.
 */
package unnamed;

import android.os.IInterface;

public interface Callback extends IInterface {
    void onComplete();
}
