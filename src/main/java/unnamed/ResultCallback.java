/*
 * Receives a result either as a Bundle of data or as an int status.
 */
package unnamed;

import android.os.Bundle;

public interface ResultCallback {
    void onData(Bundle bundle);

    void onStatus(int i);
}
