// Stand-in for Connect SDK's WebOSTVService (not served by any registry): webOS TV pairing and app launching over WebSocket.
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.Threads;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Pairs over ws://host:3000 (or -Dconnectsdk.webos.port) and launches, closes and lists apps with JSON requests. */
public final class WebOSTVService extends DeviceService implements Launcher {
    private static final String REGISTER_ID = "register_0";
    private static final String STORE_APP_ID = "com.webos.app.discovery";
    private static final Pattern VERSION = Pattern.compile("webos/(\\S+)", Pattern.CASE_INSENSITIVE);
    // host -> client-key the TV gave on pairing, so a reconnect needs no new prompt
    private static final Map<String, String> CLIENT_KEYS = new ConcurrentHashMap<>();

    private final String osVersion;
    private final Map<String, Pending<?>> pending = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();
    private Listener listener;
    private Socket socket;
    private boolean registered;

    /** serverHeader is the SSDP SERVER header, which carries "WebOS/&lt;version&gt;". */
    public WebOSTVService(String host, String serverHeader) {
        super("webOS TV", host, List.of("Launcher.App", "Launcher.App.Params", "Launcher.App.Close",
                "Launcher.App.List", "Launcher.AppStore"));
        Matcher matcher = VERSION.matcher(serverHeader == null ? "" : serverHeader);
        this.osVersion = matcher.find() ? matcher.group(1) : "";
    }

    public String getOsReleaseverion() {
        return osVersion;
    }

    @Override
    public synchronized boolean isConnected() {
        return registered;
    }

    @Override
    public synchronized void connect(Listener listener) {
        this.listener = listener;
        if (registered) {
            listener.onConnected(this);
            return;
        }
        if (socket != null) {
            return; // connecting or waiting for the user to accept the pairing prompt
        }
        String hostPart = host.contains(":") ? "[" + host + "]" : host;
        socket = new Socket(URI.create("ws://" + hostPart + ":" + Integer.getInteger("connectsdk.webos.port", 3000)));
        socket.connect();
    }

    @Override
    public synchronized void disconnect() {
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener) {
        if (appInfo == null) {
            fail(listener, "no app to launch");
            return;
        }
        launch(appInfo.getId(), params, listener);
    }

    @Override
    public void launchAppStore(String appId, AppLaunchListener listener) {
        try {
            launch(STORE_APP_ID, new JSONObject().put("appId", appId), listener);
        } catch (JSONException e) {
            fail(listener, e.getMessage());
        }
    }

    @Override
    public void closeApp(LaunchSession launchSession, ResponseListener<Object> listener) {
        try {
            JSONObject payload = new JSONObject().put("id", launchSession.getAppId());
            request("ssap://system.launcher/close", payload, listener, response -> response);
        } catch (JSONException e) {
            fail(listener, e.getMessage());
        }
    }

    @Override
    public void getAppList(AppListListener listener) {
        request("ssap://com.webos.applicationManager/listApps", null, listener, response -> {
            JSONArray apps = response.optJSONArray("apps");
            List<AppInfo> list = new ArrayList<>();
            for (int i = 0; apps != null && i < apps.length(); i++) {
                JSONObject app = apps.optJSONObject(i);
                if (app != null) {
                    // Only the id is filled in here, while Connect SDK's webOS service also sets
                    // each app's name from its title and keeps the raw JSON entry.
                    list.add(new AppInfo(app.optString("id")));
                }
            }
            return list;
        });
    }

    private void launch(String appId, Object params, AppLaunchListener listener) {
        try {
            JSONObject payload = new JSONObject().put("id", appId);
            if (params != null) {
                payload.put("params", params instanceof JSONObject ? params : JSONObject.wrap(params));
            }
            request("ssap://system.launcher/launch", payload, listener, response -> {
                LaunchSession session = new LaunchSession();
                session.setAppId(appId);
                session.setService(this);
                return session;
            });
        } catch (JSONException e) {
            fail(listener, e.getMessage());
        }
    }

    private <T> void request(String uri, JSONObject payload, ResponseListener<T> listener, Converter<T> converter) {
        Socket current;
        synchronized (this) {
            current = registered ? socket : null;
        }
        // This stub fails a request at once unless pairing has finished. Connect SDK's webOS
        // socket queues the command, starts connecting if needed and sends it once registered.
        if (current == null || !current.isOpen()) {
            fail(listener, "webOS TV " + host + " is not connected");
            return;
        }
        String id = "req_" + nextId.incrementAndGet();
        try {
            JSONObject message = new JSONObject().put("type", "request").put("id", id).put("uri", uri);
            if (payload != null) {
                message.put("payload", payload);
            }
            pending.put(id, new Pending<>(listener, converter));
            current.send(message.toString());
        } catch (JSONException | RuntimeException e) {
            pending.remove(id);
            fail(listener, "webOS request " + uri + " failed: " + e.getMessage());
        }
    }

    private void sendRegister(Socket current) {
        try {
            // This stub's manifest asks for five permissions and carries no signed block or
            // signatures, unlike the manifest Connect SDK sends when registering.
            JSONObject manifest = new JSONObject().put("manifestVersion", 1).put("permissions",
                    new JSONArray(List.of("LAUNCH", "LAUNCH_WEBAPP", "APP_TO_APP", "CLOSE", "READ_INSTALLED_APPS")));
            JSONObject payload = new JSONObject().put("pairingType", "PROMPT").put("manifest", manifest);
            String key = CLIENT_KEYS.get(host);
            if (key != null) {
                payload.put("client-key", key);
            }
            current.send(new JSONObject().put("type", "register").put("id", REGISTER_ID)
                    .put("payload", payload).toString());
        } catch (JSONException e) {
            current.fail(e.getMessage());
        }
    }

    private void onMessage(Socket current, String text) {
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        String type = message.optString("type");
        String id = message.optString("id");
        JSONObject payload = message.optJSONObject("payload");
        if (REGISTER_ID.equals(id)) {
            Listener target;
            synchronized (this) {
                target = listener;
                if ("registered".equals(type)) {
                    registered = true;
                }
            }
            if ("registered".equals(type)) {
                if (payload != null && payload.has("client-key")) {
                    // This stub keeps client keys only in this static map for the life of the
                    // process. Connect SDK keeps the key in the service config, which its device
                    // store can save for later runs.
                    CLIENT_KEYS.put(host, payload.optString("client-key"));
                }
                target.onConnected(this);
            } else if ("error".equals(type)) {
                current.fail(message.optString("error", "pairing refused"));
            } else if (payload != null && "PROMPT".equals(payload.optString("pairingType"))) {
                target.onPairingRequired(this, PairingType.FIRST_SCREEN);
            }
            return;
        }
        Pending<?> request = pending.remove(id);
        if (request == null) {
            return;
        }
        if ("error".equals(type)) {
            request.fail(message.optString("error", "webOS request failed"));
        } else if (payload != null && !payload.optBoolean("returnValue", true)) {
            request.fail(payload.optString("errorText", "webOS request failed"));
        } else {
            request.complete(payload == null ? new JSONObject() : payload);
        }
    }

    private void onClosed(Socket current, String reason) {
        Listener target;
        boolean wasRegistered;
        synchronized (this) {
            if (socket != current) {
                return;
            }
            socket = null;
            wasRegistered = registered;
            registered = false;
            target = listener;
        }
        for (String id : List.copyOf(pending.keySet())) {
            Pending<?> request = pending.remove(id);
            if (request != null) {
                request.fail("webOS connection closed");
            }
        }
        if (wasRegistered) {
            target.onDisconnected(this);
        } else if (current.failure == null) {
            target.onConnectionFailed(this, new ServiceCommandError("webOS connection closed: " + reason));
        }
    }

    private interface Converter<T> {
        T convert(JSONObject response) throws JSONException;
    }

    private static final class Pending<T> {
        private final ResponseListener<T> listener;
        private final Converter<T> converter;

        Pending(ResponseListener<T> listener, Converter<T> converter) {
            this.listener = listener;
            this.converter = converter;
        }

        void complete(JSONObject response) {
            try {
                succeed(listener, converter.convert(response));
            } catch (JSONException e) {
                fail(e.getMessage());
            }
        }

        void fail(String message) {
            DeviceService.fail(listener, message);
        }
    }

    private final class Socket extends WebSocketClient {
        private volatile ServiceCommandError failure;

        Socket(URI uri) {
            super(uri);
        }

        // Reports a pairing failure once, then closes.
        void fail(String message) {
            Listener target;
            synchronized (WebOSTVService.this) {
                target = listener;
            }
            failure = new ServiceCommandError(message);
            target.onConnectionFailed(WebOSTVService.this, failure);
            close();
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            sendRegister(this);
        }

        @Override
        public void onMessage(String text) {
            WebOSTVService.this.onMessage(this, text);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            onClosed(this, reason);
        }

        @Override
        public void onError(Exception error) {
            // onClose follows and reports it
        }
    }
}
