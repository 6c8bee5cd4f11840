// Stand-in for a piece of the Google Mobile Ads SDK internals: a JSON response reader with the request and extras as JSON.
package unnamed;

import android.util.JsonReader;

public final class JsonResponse {
    public final JsonReader reader;
    public final ServerRequest request;
    public String requestJson;
    public String extrasJson;

    public JsonResponse(JsonReader reader, ServerRequest request) {
        this.reader = reader;
        this.request = request;
    }
}
