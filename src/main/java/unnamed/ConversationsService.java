package unnamed;

import com.calmevel.sdk.exception.NetworkException;

import java.io.IOException;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The chat service's conversation list. Pages are read by CoroutineCaseRunner case 5 through
 * http, with a NextPageLoader for the page after.
 */
public final class ConversationsService {
    public final Http http;

    public ConversationsService(ClientOwner owner, String agentUrl) {
        this.http = new Http(owner, agentUrl);
    }

    /** GET requests to the agent's endpoints. */
    public static final class Http {
        private final ClientOwner owner;
        private final String agentUrl;

        public Http(ClientOwner owner, String agentUrl) {
            this.owner = owner;
            this.agentUrl = agentUrl;
        }

        /** A GET of path under the agent's URL with params as its query. */
        public Request buildRequest(String path, Map<String, String> params) {
            HttpUrl.Builder url = HttpUrl.get(agentUrl + path).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            return owner.getRequestFactory().get(url.build().toString());
        }

        /** Runs the request on the IO dispatcher; the result is the response body. */
        @SuppressWarnings("unchecked")
        public Object execute(Request request, Object continuation) {
            return BuildersKt.withContext(Dispatchers.getIO(), (scope, next) -> {
                try (Response response = owner.getClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : "";
                    if (!response.isSuccessful()) {
                        throw AppUtils.parseApiError(response.code(), text);
                    }
                    return text;
                } catch (IOException e) {
                    throw new NetworkException(e.getMessage() != null ? e.getMessage() : "network error", e);
                }
            }, (Continuation<Object>) continuation);
        }
    }
}
