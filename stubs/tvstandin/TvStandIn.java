// Stand-in for the TVs on a home network (LG webOS, DLNA renderer, DIAL Fire TV, Roku): answers SSDP, descriptions and control on loopback.
package tvstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Four TVs on this machine's loopback range, each on a loopback address of its own (127.0.0.2 to 127.0.0.5) so
 * discovery that keys TVs by address sees four TVs; where only 127.0.0.1 can be bound they all share it.
 * <ul>
 *   <li>{@link #LG}: an LG webOS TV: webOS second-screen description and ssap:// WebSocket service, with its
 *   DLNA media renderer ({@link #LG_DLNA}) on the same address under the same name;</li>
 *   <li>{@link #DLNA}: a Samsung DLNA media renderer;</li>
 *   <li>{@link #DIAL}: a Fire TV-like DIAL device;</li>
 *   <li>{@link #ROKU}: a Roku player with ECP and the receiver channel's TCP control channel.</li>
 * </ul>
 * SSDP M-SEARCHes are read on 127.0.0.1:ssdpPort and answered from each TV's own address. Start it with
 * {@code java -cp target/classes:<run-time class path> tvstandin.TvStandIn [--port N] [--webos-port N]
 * [--roku-tcp-port N]} (README), or in a
 * test with {@link #start(int)}; {@link #appProperties()} gives the system properties that point the app at it.
 * Everything it receives is kept in {@link #log()}.
 */
public final class TvStandIn {
    /** Device ids, as used by the accessors and as sources in the log ("roku-tcp" too). */
    public static final String LG = "lg";
    public static final String LG_DLNA = "lg-dlna";
    public static final String DLNA = "dlna";
    public static final String DIAL = "dial";
    public static final String ROKU = "roku";

    public static final String LG_NAME = "[LG] webOS TV OLED55C1PUB";
    public static final String DLNA_NAME = "[TV] Samsung Q60 Series (55)";
    public static final String DIAL_NAME = "Fire TV Stick 4K";
    public static final String ROKU_NAME = "Roku Ultra";
    /** The Roku channel id the app launches to play, and the id of the Roku channel store. */
    public static final String ROKU_RECEIVER_CHANNEL = "150902";
    public static final String ROKU_CHANNEL_STORE = RokuDevice.CHANNEL_STORE;

    private static final int LOG_LIMIT = 20_000;
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    /** One loopback address with its HTTP server and the socket its SSDP answers leave from. */
    static final class Host {
        final InetAddress address;
        final HttpServer http;
        final DatagramSocket ssdpOut;
        final List<TvDevice> devices = new ArrayList<>();

        Host(InetAddress address, HttpServer http, DatagramSocket ssdpOut) {
            this.address = address;
            this.http = http;
            this.ssdpOut = ssdpOut;
        }

        String baseUrl() {
            return "http://" + address.getHostAddress() + ":" + http.getAddress().getPort();
        }
    }

    private final ReentrantLock logLock = new ReentrantLock();
    private final Condition logged = logLock.newCondition();
    private final List<String> log = new ArrayList<>();
    private final Map<String, TvDevice> devices = new LinkedHashMap<>();
    private final List<Host> hosts = new ArrayList<>();
    private final ExecutorService httpExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "tv-standin-http");
        thread.setDaemon(true);
        return thread;
    });
    private final InetAddress ssdpAddress;
    private DatagramSocket ssdpSocket;
    private volatile boolean echo;
    private volatile boolean stopped;
    private boolean sharedAddress;
    private int webOsPort;
    private int rokuTcpPort;
    private WebOsTv webOs;
    private DlnaRenderer lgDlna;
    private DlnaRenderer dlna;
    private DialDevice dial;
    private RokuDevice roku;

    private TvStandIn() throws IOException {
        ssdpAddress = InetAddress.getByName("127.0.0.1");
    }

    /** Starts all four TVs; SSDP on 127.0.0.1:ssdpPort (0: a free port), the other ports free ones. */
    public static TvStandIn start(int ssdpPort) throws IOException {
        return start(ssdpPort, 0, 0, false);
    }

    /**
     * Starts all four TVs. ssdpPort, webOsPort (second-screen WebSocket) and rokuTcpPort (receiver channel) may be 0
     * for free ports; sharedAddress puts every TV on 127.0.0.1.
     */
    public static TvStandIn start(int ssdpPort, int webOsPort, int rokuTcpPort, boolean sharedAddress)
            throws IOException {
        TvStandIn tv = new TvStandIn();
        try {
            tv.open(ssdpPort, webOsPort, rokuTcpPort, sharedAddress);
        } catch (IOException | RuntimeException e) {
            tv.stop();
            throw e;
        }
        return tv;
    }

    private void open(int ssdpPort, int webOsPortWanted, int rokuTcpPortWanted, boolean shared) throws IOException {
        ssdpSocket = new DatagramSocket(null);
        ssdpSocket.setReuseAddress(true);
        ssdpSocket.bind(new InetSocketAddress(ssdpAddress, ssdpPort));
        sharedAddress = shared || !canBind("127.0.0.2");

        webOs = new WebOsTv(this, LG, "WebOS/6.0.0 UPnP/1.0", LG_NAME, "LG Smart TV", "OLED55C1PUB",
                "3f1e6c2a-7b1d-4c55-9a0e-4c47e0a1c001", "6.0", defaultWebOsApps());
        lgDlna = new DlnaRenderer(this, LG_DLNA, "/dmr", "WebOS/6.0.0 UPnP/1.0", LG_NAME, "LG Electronics",
                "http://www.lge.com", "LG TV", "OLED55C1PUB", "LG WebOSTV DMRplus",
                "3f1e6c2a-7b1d-4c55-9a0e-4c47e0a1c002");
        dlna = new DlnaRenderer(this, DLNA, "/dmr", "SHP, UPnP/1.0, Samsung UPnP SDK/1.0", DLNA_NAME,
                "Samsung Electronics", "http://www.samsung.com/sec", "QE55Q60TAU", "AllShare1.0",
                "Samsung TV DMR", "7b5c1d3e-2f4a-4b6c-8d9e-0a1b2c3d4e03");
        dial = new DialDevice(this, DIAL, "Linux/4.9 UPnP/1.0 Cling/2.0 DIAL/2.1", DIAL_NAME, "Amazon",
                "http://www.amazon.com", "AFTMM", "AFTMM", "5e6f7a8b-9c0d-4e1f-a2b3-c4d5e6f7a804",
                List.of("YouTube", "Netflix", "AmazonInstantVideo"));
        Map<String, String> rokuApps = new LinkedHashMap<>();
        rokuApps.put("12", "Netflix");
        rokuApps.put("837", "YouTube");
        rokuApps.put("2285", "Hulu");
        rokuApps.put(ROKU_RECEIVER_CHANNEL, "FentaLin Player");
        roku = new RokuDevice(this, ROKU, "Roku/11.5.0 UPnP/1.0 Roku/11.5.0", ROKU_NAME, "Roku Ultra", "4800X",
                "YN00A1234567", "29600009-5406-1005-8080-1234567890ab", rokuApps);

        Host lgHost = host(sharedAddress ? "127.0.0.1" : "127.0.0.2", webOs, lgDlna);
        host(sharedAddress ? "127.0.0.1" : "127.0.0.3", dlna);
        host(sharedAddress ? "127.0.0.1" : "127.0.0.4", dial);
        Host rokuHost = host(sharedAddress ? "127.0.0.1" : "127.0.0.5", roku);
        webOsPort = webOs.startWebSocket(webOsPortWanted);
        rokuTcpPort = roku.startTcp(rokuTcpPortWanted);

        Thread responder = new Thread(this::answerSearches, "tv-standin-ssdp");
        responder.setDaemon(true);
        responder.start();
        record("stand-in", "SSDP on " + ssdpAddress.getHostAddress() + ":" + ssdpSocket.getLocalPort()
                + ", webOS on " + lgHost.address.getHostAddress() + ":" + webOsPort
                + ", Roku TCP on " + rokuHost.address.getHostAddress() + ":" + rokuTcpPort);
    }

    private static boolean canBind(String address) {
        try (DatagramSocket probe = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(address), 0))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private Host host(String address, TvDevice... hostDevices) throws IOException {
        // each TV gets its own HTTP port, also when all share one address
        InetAddress inet = InetAddress.getByName(address);
        HttpServer http = HttpServer.create(new InetSocketAddress(inet, 0), 50);
        DatagramSocket out = new DatagramSocket(new InetSocketAddress(inet, 0));
        Host host = new Host(inet, http, out);
        http.createContext("/", exchange -> serve(host, exchange));
        http.setExecutor(httpExecutor);
        http.start();
        hosts.add(host);
        for (TvDevice device : hostDevices) {
            device.host = host;
            host.devices.add(device);
            devices.put(device.id, device);
        }
        return host;
    }

    private static Map<String, String> defaultWebOsApps() {
        Map<String, String> apps = new LinkedHashMap<>();
        apps.put("com.webos.app.livetv", "Live TV");
        apps.put("com.webos.app.hdmi1", "HDMI1");
        apps.put("com.webos.app.browser", "Web Browser");
        apps.put(WebOsTv.STORE_APP_ID, "LG Content Store");
        apps.put("youtube.leanback.v4", "YouTube");
        apps.put("netflix", "Netflix");
        apps.put("amazon", "Prime Video");
        return apps;
    }

    // ---- the API for tests ----

    public String ssdpHost() {
        return ssdpAddress.getHostAddress();
    }

    public int ssdpPort() {
        return ssdpSocket.getLocalPort();
    }

    /** The port of the LG TV's second-screen WebSocket (the app's connectsdk.webos.port). */
    public int webOsPort() {
        return webOsPort;
    }

    /** The port of the Roku receiver channel's TCP control channel (the app's roku.tcp.port). */
    public int rokuTcpPort() {
        return rokuTcpPort;
    }

    /** True when all TVs share 127.0.0.1 (loopback aliases could not be bound). */
    public boolean sharedAddress() {
        return sharedAddress;
    }

    /** The loopback address of a TV, e.g. host(LG). */
    public String host(String deviceId) {
        return device(deviceId).host.address.getHostAddress();
    }

    /** The description URL a TV announces in its SSDP answers. */
    public String location(String deviceId) {
        return device(deviceId).location();
    }

    public String friendlyName(String deviceId) {
        return device(deviceId).friendlyName;
    }

    /** The UDN of a TV's description, without the "uuid:" prefix. */
    public String udn(String deviceId) {
        return device(deviceId).udn;
    }

    /** The system properties that point the app's discovery and control at this stand-in. */
    public Map<String, String> appProperties() {
        Map<String, String> properties = new LinkedHashMap<>();
        String host = ssdpHost();
        String port = Integer.toString(ssdpPort());
        properties.put("connectsdk.ssdp.host", host);
        properties.put("connectsdk.ssdp.port", port);
        properties.put("connectsdk.webos.port", Integer.toString(webOsPort));
        properties.put("cling.ssdp.host", host);
        properties.put("cling.ssdp.port", port);
        properties.put("fentalin.ssdp.host", host);
        properties.put("fentalin.ssdp.port", port);
        properties.put("roku.tcp.port", Integer.toString(rokuTcpPort));
        return properties;
    }

    /** appProperties() as java command-line options. */
    public String appOptions() {
        StringBuilder options = new StringBuilder();
        for (Map.Entry<String, String> property : appProperties().entrySet()) {
            if (options.length() > 0) {
                options.append(' ');
            }
            options.append("-D").append(property.getKey()).append('=').append(property.getValue());
        }
        return options.toString();
    }

    /** Prints each log entry to standard output as it comes (off by default; the command line turns it on). */
    public TvStandIn echo(boolean on) {
        echo = on;
        return this;
    }

    /** Everything received so far, oldest first, each as "source: what". */
    public List<String> log() {
        logLock.lock();
        try {
            return new ArrayList<>(log);
        } finally {
            logLock.unlock();
        }
    }

    /** The log entries containing fragment. */
    public List<String> log(String fragment) {
        List<String> matches = new ArrayList<>();
        for (String entry : log()) {
            if (entry.contains(fragment)) {
                matches.add(entry);
            }
        }
        return matches;
    }

    public void clearLog() {
        logLock.lock();
        try {
            log.clear();
        } finally {
            logLock.unlock();
        }
    }

    /** Waits until a log entry contains fragment; false when none did within timeoutMillis. */
    public boolean awaitLog(String fragment, long timeoutMillis) throws InterruptedException {
        long nanos = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        logLock.lock();
        try {
            int checked = 0;
            while (true) {
                for (; checked < log.size(); checked++) {
                    if (log.get(checked).contains(fragment)) {
                        return true;
                    }
                }
                if (nanos <= 0) {
                    return false;
                }
                int before = log.size();
                nanos = logged.awaitNanos(nanos);
                if (log.size() < before) {
                    checked = 0; // cleared meanwhile
                }
            }
        } finally {
            logLock.unlock();
        }
    }

    /** The transport state of LG_DLNA or DLNA: NO_MEDIA_PRESENT, STOPPED, PLAYING or PAUSED_PLAYBACK. */
    public String transportState(String deviceId) {
        return renderer(deviceId).transportState();
    }

    /** The URI last set with SetAVTransportURI on LG_DLNA or DLNA ("" for none). */
    public String transportUri(String deviceId) {
        return renderer(deviceId).currentUri();
    }

    /** LG_DLNA or DLNA answers its next count Play requests with UPnP error 701 (transition not available). */
    public void refuseDlnaPlays(String deviceId, int count) {
        renderer(deviceId).refusePlays(count);
    }

    /** The app in the LG TV's foreground. */
    public String webOsForegroundApp() {
        return webOs.foregroundApp();
    }

    /** The Roku's active channel id, or null on the home screen. */
    public String rokuActiveApp() {
        return roku.activeApp();
    }

    /** The url the Roku channel was last launched to play, or null. */
    public String rokuStreamUrl() {
        return roku.streamUrl();
    }

    /** playing, paused or stopped. */
    public String rokuPlayerState() {
        return roku.playerState();
    }

    /** False makes every ECP request answer 403, as a Roku whose control by mobile apps is off. */
    public void setRokuControlAllowed(boolean allowed) {
        roku.setControlAllowed(allowed);
    }

    /** Closes every socket and server; the TVs are gone from the network. */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        if (ssdpSocket != null) {
            ssdpSocket.close();
        }
        for (TvDevice device : devices.values()) {
            device.stop();
        }
        for (Host host : hosts) {
            host.http.stop(0);
            host.ssdpOut.close();
        }
        httpExecutor.shutdownNow();
        record("stand-in", "stopped");
    }

    private TvDevice device(String deviceId) {
        TvDevice device = devices.get(deviceId);
        if (device == null) {
            throw new IllegalArgumentException("no TV " + deviceId + "; the ids are lg, lg-dlna, dlna, dial, roku");
        }
        return device;
    }

    private DlnaRenderer renderer(String deviceId) {
        TvDevice device = device(deviceId);
        if (!(device instanceof DlnaRenderer)) {
            throw new IllegalArgumentException(deviceId + " is no DLNA renderer; use lg-dlna or dlna");
        }
        return (DlnaRenderer) device;
    }

    void record(String source, String message) {
        String entry = source + ": " + message;
        logLock.lock();
        try {
            if (log.size() >= LOG_LIMIT) {
                log.subList(0, LOG_LIMIT / 10).clear();
            }
            log.add(entry);
            logged.signalAll();
        } finally {
            logLock.unlock();
        }
        if (echo) {
            System.out.println(entry);
        }
    }

    // ---- SSDP ----

    private void answerSearches() {
        byte[] buffer = new byte[8192];
        while (!ssdpSocket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                ssdpSocket.receive(packet);
            } catch (IOException e) {
                return;
            }
            String text = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
            Map<String, String> headers = new LinkedHashMap<>();
            String[] lines = text.split("\r?\n");
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toUpperCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
            }
            if (lines.length == 0 || !lines[0].toUpperCase(Locale.ROOT).startsWith("M-SEARCH")
                    || !"\"ssdp:discover\"".equalsIgnoreCase(headers.getOrDefault("MAN", ""))) {
                continue; // NOTIFYs and answers are not for us
            }
            String searchTarget = headers.getOrDefault("ST", "");
            SocketAddress from = packet.getSocketAddress();
            record("ssdp", "M-SEARCH ST=" + searchTarget + " from " + from);
            for (Host host : hosts) {
                for (TvDevice device : host.devices) {
                    for (String target : device.searchTargets()) {
                        if (searchTarget.equals("ssdp:all") || searchTarget.equalsIgnoreCase(target)) {
                            answer(host, device, target, from);
                        }
                    }
                }
            }
        }
    }

    private void answer(Host host, TvDevice device, String target, SocketAddress to) {
        String response = "HTTP/1.1 200 OK\r\n"
                + "CACHE-CONTROL: max-age=1800\r\n"
                + "DATE: " + HTTP_DATE.format(ZonedDateTime.now(ZoneOffset.UTC)) + "\r\n"
                + "EXT:\r\n"
                + "LOCATION: " + device.location() + "\r\n"
                + "SERVER: " + device.server + "\r\n"
                + "ST: " + target + "\r\n"
                + "USN: " + device.usn(target) + "\r\n"
                + "BOOTID.UPNP.ORG: 1\r\n"
                + "CONFIGID.UPNP.ORG: 1\r\n"
                + "\r\n";
        byte[] bytes = response.getBytes(StandardCharsets.US_ASCII);
        try {
            host.ssdpOut.send(new DatagramPacket(bytes, bytes.length, to));
        } catch (SocketException e) {
            // stopped meanwhile
        } catch (IOException e) {
            record("ssdp", "answer to " + to + " failed: " + e.getMessage());
        }
    }

    // ---- HTTP ----

    private void serve(Host host, HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            for (TvDevice device : host.devices) {
                if (path.equals(device.descriptionPath)) {
                    device.owner.record(device.id, exchange.getRequestMethod() + " " + path);
                    readBody(exchange);
                    respond(exchange, 200, "text/xml; charset=\"utf-8\"", device.description(),
                            device.descriptionHeaders());
                    return;
                }
            }
            for (TvDevice device : host.devices) {
                if (device.handle(exchange, path)) {
                    return;
                }
            }
            record(host.address.getHostAddress(), exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> 404");
            readBody(exchange);
            respond(exchange, 404, null, "");
        } catch (IOException | RuntimeException e) {
            record(host.address.getHostAddress(), "request failed: " + e);
            throw e;
        } finally {
            exchange.close();
        }
    }

    static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (out.size() < 1 << 20) {
                    out.write(buffer, 0, n);
                }
            }
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** Sends a whole response; headers are name, value pairs. */
    static void respond(HttpExchange exchange, int code, String contentType, String body, String... headers)
            throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        for (int i = 0; i + 1 < headers.length; i += 2) {
            exchange.getResponseHeaders().set(headers[i], headers[i + 1]);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static String xml(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&' -> out.append("&amp;");
                case '<' -> out.append("&lt;");
                case '>' -> out.append("&gt;");
                case '"' -> out.append("&quot;");
                case '\'' -> out.append("&apos;");
                default -> out.append(c);
            }
        }
        return out.toString();
    }

    // ---- command line ----

    /** java -cp target/classes:LIBRARIES tvstandin.TvStandIn [--port N] [--webos-port N] [--roku-tcp-port N] [--shared-address] */
    public static void main(String[] args) throws Exception {
        int port = 1900;
        int webOsPort = 3000;
        int rokuTcpPort = 8085;
        boolean shared = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--webos-port" -> webOsPort = Integer.parseInt(args[++i]);
                case "--roku-tcp-port" -> rokuTcpPort = Integer.parseInt(args[++i]);
                case "--shared-address" -> shared = true;
                default -> {
                    System.err.println("usage: java -cp target/classes:LIBRARIES tvstandin.TvStandIn [--port N] "
                            + "[--webos-port N] [--roku-tcp-port N] [--shared-address]");
                    System.exit(2);
                }
            }
        }
        TvStandIn tv = start(port, webOsPort, rokuTcpPort, shared);
        Runtime.getRuntime().addShutdownHook(new Thread(tv::stop));
        System.out.println("TV stand-in running. Point the app at it with:");
        System.out.println("  " + tv.appOptions());
        if (tv.sharedAddress()) {
            System.out.println("(all TVs share 127.0.0.1: discovery that keys TVs by address merges them)");
        }
        for (String id : List.of(LG, LG_DLNA, DLNA, DIAL, ROKU)) {
            System.out.println("  " + id + ": \"" + tv.friendlyName(id) + "\" at " + tv.location(id));
        }
        System.out.println("What it receives follows. Ctrl-C stops it.");
        for (String entry : tv.log()) {
            System.out.println(entry);
        }
        tv.echo(true);
        Thread.currentThread().join();
    }
}
