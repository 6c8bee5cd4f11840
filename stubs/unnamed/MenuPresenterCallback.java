// Stand-in for a DIAL install check callback: told the HTTP response of the check.
package unnamed;

import okhttp3.Response;

public interface MenuPresenterCallback {
    void onInstallCheckResponse(Response response);
}
