// Stand-in for two result callbacks (merged): an HTTP response and a Play services connection result.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import okhttp3.Response;

public interface ActionResultHandler {
    void onResponse(Response response);

    void onConnectionResult(ConnectionResult connectionResult);
}
