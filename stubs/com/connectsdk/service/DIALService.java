// Stand-in for Connect SDK's DIALService (not served by any registry): launches and stops apps over DIAL (HTTP).
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.Threads;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DIALService extends DeviceService implements Launcher {
    private final String applicationUrl;
    // app id -> instance URL from the launch response's Location header
    private final Map<String, String> runUrls = new ConcurrentHashMap<>();

    public DIALService(String host, String applicationUrl) {
        super("DIAL", host, List.of("Launcher.App", "Launcher.App.Params", "Launcher.App.Close"));
        this.applicationUrl = applicationUrl.endsWith("/") ? applicationUrl : applicationUrl + "/";
    }

    @Override
    public void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener) {
        if (appInfo == null) {
            fail(listener, "no app to launch");
            return;
        }
        String appId = appInfo.getId();
        Threads.background(() -> {
            try {
                URL appUrl = new URL(applicationUrl + appId);
                HttpURLConnection connection = open(appUrl, "POST");
                byte[] body = params == null ? new byte[0] : body(params).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                if (body.length > 0) {
                    connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_CREATED) {
                    fail(listener, "DIAL launch of " + appId + " failed: HTTP " + code);
                    return;
                }
                if (location != null) {
                    runUrls.put(appId, new URL(appUrl, location).toString());
                }
                // Connect SDK stores the Location URL as the launch session's id; here the session
                // carries only the app id and this service, and the URL stays in this instance's
                // runUrls map.
                LaunchSession session = new LaunchSession();
                session.setAppId(appId);
                session.setService(this);
                succeed(listener, session);
            } catch (IOException e) {
                fail(listener, "DIAL launch of " + appId + " failed: " + e);
            }
        });
    }

    @Override
    public void closeApp(LaunchSession launchSession, ResponseListener<Object> listener) {
        String appId = launchSession.getAppId();
        // When this instance holds no URL for the app, as when another DIALService launched it or
        // the response had no Location header, the DELETE goes to the app URL plus /run.
        String runUrl = runUrls.getOrDefault(appId, applicationUrl + appId + "/run");
        Threads.background(() -> {
            try {
                HttpURLConnection connection = open(new URL(runUrl), "DELETE");
                int code = connection.getResponseCode();
                connection.disconnect();
                if (code == HttpURLConnection.HTTP_OK) {
                    runUrls.remove(appId);
                    succeed(listener, null);
                } else {
                    fail(listener, "DIAL stop of " + appId + " failed: HTTP " + code);
                }
            } catch (IOException e) {
                fail(listener, "DIAL stop of " + appId + " failed: " + e);
            }
        });
    }

    @Override
    public void launchAppStore(String appId, AppLaunchListener listener) {
        fail(listener, "DIAL has no app store");
    }

    @Override
    public void getAppList(AppListListener listener) {
        fail(listener, "DIAL cannot list apps");
    }

    private static HttpURLConnection open(URL url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        return connection;
    }

    // DIAL sends params as a text body: key=value pairs joined by '&'
    private static String body(Object params) throws IOException {
        if (!(params instanceof JSONObject json)) {
            return String.valueOf(params);
        }
        StringBuilder out = new StringBuilder();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (out.length() > 0) {
                out.append('&');
            }
            out.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(json.optString(key), "UTF-8"));
        }
        return out.toString();
    }
}
