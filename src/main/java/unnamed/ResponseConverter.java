/*
 * Converts a response according to mode and wraps each result with SizeMath.completed. Modes 1 and
 * 2 pair a raw InputStream with the request as a ResponseStream; mode 0 turns such a
 * ResponseStream into a JsonResponse carrying the request's parameters and extras as JSON. Any
 * other mode reads the whole stream into request.body as UTF-8 and returns the request itself.
 */
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

public final class ResponseConverter implements StreamConverter {
    public final ServerRequest request;
    public final int mode;

    @Override
    public final PendingResult convert(Object p0) throws IOException {

        int n = this.mode;

        switch (n) {
            default: {
                InputStream inputStream = (InputStream) p0;
                byte[] byteArray = StreamUtils.readBytes(inputStream);

                this.request.body = new String(byteArray, StandardCharsets.UTF_8);

                ServerRequest request2 = this.request;
                return SizeMath.completed(request2);
            }
            case 0: {
                ResponseStream responseStream = (ResponseStream) p0;

                // An InputStreamReader built without a charset decodes with the platform default.
                JsonReader jsonReader = new JsonReader(new InputStreamReader(responseStream.stream));
                ServerRequest r = this.request;
                ClientRegistry registry = ClientRegistry.shared;
                // The response keeps the stream's own request, while the JSON below comes from
                // this converter's request.
                JsonResponse jsonResponse = new JsonResponse(jsonReader, responseStream.request);
                String string = "{}";

                try {
                    jsonResponse.requestJson = registry.util.toJson(r.params).toString();
                } catch (JSONException jSONException) {
                    // If the parameters cannot be serialised, requestJson falls back to "{}".
                    jsonResponse.requestJson = string;
                }
                Bundle r2 = r.extras;
                // XOR with true negates, so extras are serialised only when the bundle has
                // entries.
                boolean bl = r2.isEmpty() ^ true;

                if (bl) {
                    // On a JSONException extrasJson stays unset and the response is still returned
                    // below.
                    try {
                        jsonResponse.extrasJson = registry.util.toJson(r2).toString();
                        return SizeMath.completed(jsonResponse);

                    } catch (JSONException jSONException) {

                    }
                }

                return SizeMath.completed(jsonResponse);

            }

            case 1: {
                InputStream inputStream = (InputStream) p0;
                ResponseStream responseStream = new ResponseStream(inputStream, this.request);

                return SizeMath.completed(responseStream);
            }
            case 2: {
                InputStream inputStream = (InputStream) p0;
                // request here is the field, so modes 1 and 2 produce the same result.
                ResponseStream responseStream = new ResponseStream(inputStream, request);
                return SizeMath.completed(responseStream);
            }
        }
    }

    public ResponseConverter(ServerRequest request, int n) {

        this.mode = n;
        this.request = request;
    }
}
