// Stand-in for a piece of the Google Mobile Ads SDK's internals: loads ads from a server response.
package unnamed;

import java.util.ArrayList;

public interface AdResponseLoader {
    ArrayList load(Object params, RequestConfig config, boolean flag, String prefix, String response, String slotId, Object extra, Object extra2);
}
