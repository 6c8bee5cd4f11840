/*
 * execute starts a daemon worker that runs run. run sets the timeouts and method, sends an empty
 * body for POST, reads the status and body through HttpHelpers.readResponse, and hands both to the
 * callback.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** One HTTP request on its own thread; the callback gets the status (-1 when none came) and body. */
public final class HttpRequestTask {
    public interface Callback {
        void onResponse(int code, String body);
    }

    public final Callback callback;
    public final String url;
    public final String method;

    public HttpRequestTask(Callback callback, String url, String method) {
        this.callback = callback;
        this.url = url;
        this.method = method;
    }

    public void execute() {
        Thread thread = new Thread(this::run, "http-request");
        // A daemon thread does not keep the process alive while a request waits out its timeouts.
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        int code = -1;
        String body = "";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            // POST gets a declared zero-length body; closing the empty output stream completes the
            // request before the status is read.
            if ("POST".equals(method)) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            code = connection.getResponseCode();
            body = HttpHelpers.readResponse(connection);
        } catch (IOException e) {
            AppLogger.log("HttpRequestTask", method + " " + url + " failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Runs on the worker thread, not the caller's, and also after an IOException.
        callback.onResponse(code, body);
    }
}
