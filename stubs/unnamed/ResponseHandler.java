// Stand-in for WhisperPlay's remote-call callback: logs the outcome of the call.
package unnamed;

import android.util.Log;

public class ResponseHandler {
    public final int kind;

    public ResponseHandler(int kind) {
        this.kind = kind;
    }

    public void onSuccess(Object result) {
        Log.d("KRenderer", "remote install call succeeded");
    }

    public void onFailure(Throwable error) {
        Log.d("KRenderer", "remote install call failed: " + error);
    }
}
