package unnamed;

/** Turns the answer to a Roku launch request into a launch result. */
public final class LaunchResultCallback implements HttpRequestTask.Callback {
    public final LaunchCallback callback;

    public LaunchResultCallback(LaunchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String body) {
        AppLogger.log("RokuRenderer", "launch response " + code);
        if (callback != null) {
            callback.onLaunched(code >= 200 && code < 300);
        }
    }
}
