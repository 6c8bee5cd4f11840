/*
 * Client for the Google Play services Blockstore API. The static block builds the shared Api
 * descriptor once when the class loads, and the constructor hands all its arguments unchanged to
 * ApiClientBase.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class BlockstoreClient extends ApiClientBase implements BlockstoreService {
    public static final Api API;

    static {
        Api.ClientKey apiKey = new Api.ClientKey();
        ClientFactory clientFactory = new ClientFactory(6);
        API = new Api("Blockstore.API", clientFactory, apiKey);
    }

    public BlockstoreClient(Context context, Activity activity, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, activity, api, options, settings);
    }
}
