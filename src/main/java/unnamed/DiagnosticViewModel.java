/*
 * Packs the diagnostic form and the pending app log into one JSON object, POSTs it with
 * HttpURLConnection and reports the outcome back to the UI. submit runs send on a new thread named
 * DiagnosticUpload, then posts one of its two callbacks through a Handler on the main looper, so
 * the callbacks may touch views. send reads the endpoint property on each call, so the property
 * can be set at any point before a submit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

/**
 * Sends the diagnostic form: what the form holds plus the app's recent log, as one JSON POST to
 * the diagnostic endpoint. The endpoint is the system property fentalin.diagnostic.url; with none
 * set nothing is sent and the failure path runs.
 */
public final class DiagnosticViewModel extends ViewModel {
    public static final String ENDPOINT_PROPERTY = "fentalin.diagnostic.url";
    public static final String TAG = "DiagnosticViewModel";

    /**
     * Sends on a worker thread; onSent or onFailed then runs on the main thread.
     */
    public final void submit(final String name, final String email, final String tvBrand, final List issues,
            final String concern, final Runnable onSent, final Runnable onFailed) {
        // The Handler is created on the calling thread but bound to the main looper, so the
        // callback lands on the UI thread whichever thread called submit.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean sent = send(name, email, tvBrand, issues, concern);
            // Exactly one of the two callbacks is posted per submit, chosen by send's boolean.
            mainHandler.post(sent ? onSent : onFailed);
        }, "DiagnosticUpload").start();
    }

    public static boolean send(String name, String email, String tvBrand, List issues, String concern) {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null || endpoint.isEmpty()) {
            Log.e(TAG, "no diagnostic endpoint set (" + ENDPOINT_PROPERTY + ")");
            return false;
        }
        HttpURLConnection connection = null;
        try {
            JSONObject report = new JSONObject();
            report.put("name", name);
            report.put("email", email);
            report.put("tvBrand", tvBrand);
            // The issues become a JSON array that keeps the list's order.
            report.put("issues", new JSONArray(issues));
            report.put("concern", concern);
            // A null log becomes an empty string, so the "log" key is always present in the
            // report.
            report.put("log", Objects.toString(ChatAgentViewModel.readPendingLogs(), ""));
            // The body is encoded once up front to get the exact byte count that fixed-length
            // streaming needs below.
            byte[] body = report.toString().getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Sends a Content-Length equal to body.length and streams the body without buffering
            // it again; writing any other number of bytes would fail.
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            Log.d(TAG, "diagnostic upload answered " + code);
            // Only 2xx counts as sent: 200 or 204 return true, while 302 or 500 return false and
            // the failure callback runs.
            return code >= 200 && code < 300;
        } catch (Exception e) {
            Log.e(TAG, "diagnostic upload failed", e);
            return false;
        } finally {
            // Runs on success and failure alike once a connection was opened, releasing it.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
