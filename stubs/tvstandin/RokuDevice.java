// Stand-in for a Roku player (part of the TV stand-in): ECP over HTTP plus the receiver channel's line-based TCP control channel.
package tvstandin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * ECP: GET /query/apps, /query/active-app, /query/device-info, /query/media-player; POST /launch/ID?..,
 * /install/ID, /keypress|keydown|keyup/KEY, /input. Launching the channel store (id 11) with contentID=X, or
 * POST /install/X, installs X. A launch with a url parameter plays it; the TCP channel answers
 * "GET position" and "action/stop|pause|play" with one JSON status line each.
 */
final class RokuDevice extends TvDevice {
    static final String CHANNEL_STORE = "11";

    private final String serial;
    private final Map<String, String> apps = new LinkedHashMap<>(); // id -> name
    private final Set<Socket> clients = new CopyOnWriteArraySet<>();
    private ServerSocket tcpServer;
    private volatile boolean controlAllowed = true;
    private String activeApp; // null: the home screen
    private String streamUrl;
    private String playerState = "stopped"; // playing, paused, stopped
    private long playedNanos;
    private long playingSince;

    RokuDevice(TvStandIn owner, String id, String server, String friendlyName, String modelName, String modelNumber,
            String serial, String udn, Map<String, String> installedApps) {
        super(owner, id, "", "/dd.xml", server, friendlyName, "Roku", "http://www.roku.com/", modelName, modelNumber, udn);
        this.serial = serial;
        apps.putAll(installedApps);
    }

    @Override
    List<String> searchTargets() {
        return List.of("roku:ecp", "upnp:rootdevice", "uuid:" + udn, "urn:roku-com:device:player:1-0");
    }

    @Override
    String usn(String searchTarget) {
        return searchTarget.equals("roku:ecp") ? "uuid:roku:ecp:" + serial : super.usn(searchTarget);
    }

    /** Opens the control channel's TCP port on the Roku's host; 0 picks a free port. */
    int startTcp(int port) throws IOException {
        tcpServer = new ServerSocket();
        tcpServer.setReuseAddress(true);
        tcpServer.bind(new InetSocketAddress(host.address, port));
        Thread accept = new Thread(this::acceptLoop, "tv-standin-roku-tcp");
        accept.setDaemon(true);
        accept.start();
        return tcpServer.getLocalPort();
    }

    @Override
    void stop() {
        try {
            if (tcpServer != null) {
                tcpServer.close();
            }
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    void setControlAllowed(boolean allowed) {
        controlAllowed = allowed;
    }

    synchronized String activeApp() {
        return activeApp;
    }

    synchronized String streamUrl() {
        return streamUrl;
    }

    synchronized String playerState() {
        return playerState;
    }

    @Override
    String description() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                + "<specVersion><major>1</major><minor>0</minor></specVersion>\n"
                + "<device>\n"
                + "<deviceType>urn:roku-com:device:player:1-0</deviceType>\n"
                + basicFields()
                + "<modelDescription>Roku Streaming Player Network Media</modelDescription>\n"
                + "<serialNumber>" + serial + "</serialNumber>\n"
                + "<serviceList>\n"
                + "<service><serviceType>urn:roku-com:service:ecp:1</serviceType>"
                + "<serviceId>urn:roku-com:serviceId:ecp1-0</serviceId><controlURL></controlURL>"
                + "<eventSubURL></eventSubURL><SCPDURL>ecp_SCPD.xml</SCPDURL></service>\n"
                + "</serviceList>\n"
                + "</device>\n"
                + "</root>\n";
    }

    @Override
    boolean handle(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getRawQuery();
        owner.record(id, method + " " + exchange.getRequestURI());
        TvStandIn.readBody(exchange);
        if (!controlAllowed) {
            // "Control by mobile apps" is off on this Roku
            owner.record(id, "-> 403: control by mobile apps is off");
            TvStandIn.respond(exchange, 403, "text/plain", "ECP command not allowed");
            return true;
        }
        if (method.equals("GET") && path.equals("/ecp_SCPD.xml")) {
            TvStandIn.respond(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\" ?><scpd "
                    + "xmlns=\"urn:schemas-upnp-org:service-1-0\"><specVersion><major>1</major><minor>0</minor>"
                    + "</specVersion><actionList/><serviceStateTable/></scpd>");
            return true;
        }
        if (method.equals("GET") && path.equals("/")) {
            TvStandIn.respond(exchange, 200, "text/xml; charset=\"utf-8\"", description());
            return true;
        }
        if (method.equals("GET") && path.equals("/query/apps")) {
            TvStandIn.respond(exchange, 200, "text/xml; charset=\"utf-8\"", appsXml());
            return true;
        }
        if (method.equals("GET") && path.equals("/query/active-app")) {
            TvStandIn.respond(exchange, 200, "text/xml; charset=\"utf-8\"", activeAppXml());
            return true;
        }
        if (method.equals("GET") && path.equals("/query/device-info")) {
            TvStandIn.respond(exchange, 200, "text/xml; charset=\"utf-8\"", deviceInfoXml());
            return true;
        }
        if (method.equals("GET") && path.equals("/query/media-player")) {
            TvStandIn.respond(exchange, 200, "text/xml; charset=\"utf-8\"", mediaPlayerXml());
            return true;
        }
        if (method.equals("POST") && path.startsWith("/launch/")) {
            int code = launch(decode(path.substring("/launch/".length())), parameters(query));
            TvStandIn.respond(exchange, code, null, "");
            return true;
        }
        // The channel is added at once, the active app stays as it was and nothing is broadcast,
        // whereas a real player answers install by leaving the current channel and opening the
        // Channel Store details screen, where the user must confirm.
        if (method.equals("POST") && path.startsWith("/install/")) {
            String appId = decode(path.substring("/install/".length()));
            synchronized (this) {
                apps.putIfAbsent(appId, "Channel " + appId);
            }
            owner.record(id, "installed channel " + appId);
            TvStandIn.respond(exchange, 200, null, "");
            return true;
        }
        if (method.equals("POST") && (path.startsWith("/keypress/") || path.startsWith("/keydown/")
                || path.startsWith("/keyup/"))) {
            // Only a keypress of Home or Play changes state here; every other key, and all keydown
            // and keyup requests, get 200 and have no effect, whereas a real player acts on each
            // of them.
            String key = decode(path.substring(path.indexOf('/', 1) + 1));
            if (path.startsWith("/keypress/")) {
                keypress(key);
            }
            TvStandIn.respond(exchange, 200, null, "");
            return true;
        }
        if (method.equals("POST") && path.equals("/input")) {
            // The body and query are ignored and 200 is returned, whereas a real player passes the
            // input parameters on to the running channel.
            TvStandIn.respond(exchange, 200, null, "");
            return true;
        }
        TvStandIn.respond(exchange, 404, null, "");
        return true;
    }

    private int launch(String appId, Map<String, String> params) {
        String push = null;
        synchronized (this) {
            if (appId.equals(CHANNEL_STORE)) {
                String content = params.get("contentID");
                if (content != null && !content.isEmpty() && !apps.containsKey(content)) {
                    // the channel store page opens and the user adds the channel
                    apps.put(content, "Channel " + content);
                    owner.record(id, "channel store: installed channel " + content);
                }
                activeApp = CHANNEL_STORE;
                stopPlayback();
                return 200;
            }
            if (!apps.containsKey(appId)) {
                owner.record(id, "launch of channel " + appId + " refused: not installed");
                return 404;
            }
            activeApp = appId;
            String url = params.get("url");
            if (url != null) {
                streamUrl = url;
                playerState = "playing";
                playedNanos = 0;
                playingSince = System.nanoTime();
                owner.record(id, "channel " + appId + " plays " + url
                        + (params.containsKey("streamformat") ? " (" + params.get("streamformat") + ")" : ""));
                push = status();
            } else {
                owner.record(id, "channel " + appId + " started");
            }
        }
        if (push != null) {
            broadcast(push);
        }
        return 200;
    }

    private void keypress(String key) {
        String push = null;
        synchronized (this) {
            if (key.equalsIgnoreCase("Home")) {
                activeApp = null;
                if (stopPlayback()) {
                    push = status();
                }
            } else if (key.equalsIgnoreCase("Play") && streamUrl != null) {
                push = togglePause();
            }
        }
        if (push != null) {
            broadcast(push);
        }
    }

    private String togglePause() {
        if (playerState.equals("playing")) {
            playedNanos += System.nanoTime() - playingSince;
            playerState = "paused";
        } else if (playerState.equals("paused")) {
            playingSince = System.nanoTime();
            playerState = "playing";
        }
        return status();
    }

    private boolean stopPlayback() {
        if (playerState.equals("stopped")) {
            return false;
        }
        playerState = "stopped";
        playedNanos = 0;
        owner.record(id, "playback stopped");
        return true;
    }

    private long positionMillis() {
        long nanos = playedNanos + (playerState.equals("playing") ? System.nanoTime() - playingSince : 0);
        return Math.max(0, nanos / 1_000_000L);
    }

    private String status() {
        JsonObject status = new JsonObject();
        status.addProperty("position", positionMillis());
        status.addProperty("status", playerState);
        return status.toString();
    }

    private void acceptLoop() {
        while (!tcpServer.isClosed()) {
            Socket client;
            try {
                client = tcpServer.accept();
            } catch (IOException e) {
                return;
            }
            clients.add(client);
            owner.record(id + "-tcp", "connected from " + client.getRemoteSocketAddress());
            Thread reader = new Thread(() -> serve(client), "tv-standin-roku-tcp-client");
            reader.setDaemon(true);
            reader.start();
        }
    }

    private void serve(Socket client) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String command = line.trim();
                if (command.isEmpty()) {
                    continue;
                }
                owner.record(id + "-tcp", command);
                String reply;
                synchronized (this) {
                    if (command.equalsIgnoreCase("GET position")) {
                        reply = status();
                    } else if (command.equalsIgnoreCase("action/stop")) {
                        stopPlayback();
                        reply = status();
                    } else if (command.equalsIgnoreCase("action/pause") || command.equalsIgnoreCase("action/play")) {
                        reply = playerState.equals("playing") == command.endsWith("pause") ? togglePause() : status();
                    } else {
                        reply = null;
                    }
                }
                if (reply != null) {
                    send(client, reply);
                }
            }
        } catch (IOException e) {
            // client gone
        } finally {
            clients.remove(client);
            owner.record(id + "-tcp", "disconnected");
            try {
                client.close();
            } catch (IOException ignored) {
                // closed
            }
        }
    }

    private void broadcast(String line) {
        for (Socket client : clients) {
            send(client, line);
        }
    }

    private void send(Socket client, String line) {
        try {
            synchronized (client) {
                OutputStream out = client.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            owner.record(id + "-tcp", "sent " + line);
        } catch (IOException e) {
            // the reader notices and cleans up
        }
    }

    private synchronized String appsXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>\n");
        for (Map.Entry<String, String> app : apps.entrySet()) {
            xml.append("\t<app id=\"").append(TvStandIn.xml(app.getKey()))
                    .append("\" type=\"appl\" version=\"1.0.0\">").append(TvStandIn.xml(app.getValue())).append("</app>\n");
        }
        return xml.append("</apps>\n").toString();
    }

    private synchronized String activeAppXml() {
        String app = activeApp == null ? "<app>Roku</app>"
                : "<app id=\"" + TvStandIn.xml(activeApp) + "\" type=\"appl\" version=\"1.0.0\">"
                + TvStandIn.xml(apps.getOrDefault(activeApp, activeApp.equals(CHANNEL_STORE) ? "Channel Store" : activeApp))
                + "</app>";
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<active-app>\n\t" + app + "\n</active-app>\n";
    }

    private synchronized String mediaPlayerXml() {
        // Bandwidth and is_live are fixed values here, and no duration or other stream details are
        // reported, whereas a real player reports them for the stream it is actually playing.
        if (streamUrl == null || playerState.equals("stopped")) {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<player error=\"false\" state=\"close\"/>\n";
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<player error=\"false\" state=\""
                + (playerState.equals("playing") ? "play" : "pause") + "\">\n"
                + "\t<plugin id=\"" + TvStandIn.xml(activeApp == null ? "" : activeApp) + "\" bandwidth=\"10000000 bps\" name=\""
                + TvStandIn.xml(apps.getOrDefault(activeApp, "")) + "\"/>\n"
                + "\t<position>" + positionMillis() + " ms</position>\n"
                + "\t<is_live>true</is_live>\n"
                + "</player>\n";
    }

    private String deviceInfoXml() {
        // Network type, software version and power mode are fixed values here, so power mode
        // always reads PowerOn, whereas a real player reports its actual state.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<device-info>\n"
                + "\t<udn>" + udn + "</udn>\n"
                + "\t<serial-number>" + serial + "</serial-number>\n"
                + "\t<vendor-name>Roku</vendor-name>\n"
                + "\t<model-name>" + TvStandIn.xml(modelName) + "</model-name>\n"
                + "\t<model-number>" + TvStandIn.xml(modelNumber) + "</model-number>\n"
                + "\t<friendly-device-name>" + TvStandIn.xml(friendlyName) + "</friendly-device-name>\n"
                + "\t<user-device-name>" + TvStandIn.xml(friendlyName) + "</user-device-name>\n"
                + "\t<network-type>wifi</network-type>\n"
                + "\t<software-version>11.5.0</software-version>\n"
                + "\t<power-mode>PowerOn</power-mode>\n"
                + "\t<supports-ecs-textedit>true</supports-ecs-textedit>\n"
                + "\t<developer-enabled>false</developer-enabled>\n"
                + "</device-info>\n";
    }

    private static Map<String, String> parameters(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
