package unnamed;

import android.app.Activity;
import android.content.Context;

public final class BlockstoreClient extends ApiClientBase implements BlockstoreService {
    public static final ApiDescriptor API;

    static {
        ApiKey apiKey = new ApiKey();
        ClientFactory clientFactory = new ClientFactory(6);
        API = new ApiDescriptor("Blockstore.API", clientFactory, apiKey);
    }

    public BlockstoreClient(Context context, Activity activity, ApiDescriptor api, ClientOptions options, ApiSettings settings) {
        super(context, activity, api, options, settings);
    }
}
