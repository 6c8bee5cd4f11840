// Stand-in for Cling's ControlPoint (not served by any registry): SSDP search for devices, and execution of action callbacks.
package org.fourthline.cling.controlpoint;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;

public class ControlPoint {
    /** Where M-SEARCH goes: the SSDP multicast group by default, a local responder in tests. */
    public static final String HOST_PROPERTY = "cling.ssdp.host";
    public static final String PORT_PROPERTY = "cling.ssdp.port";
    /** How long, in milliseconds, one search listens for answers. */
    public static final String TIMEOUT_PROPERTY = "cling.ssdp.timeout";

    private static final Logger LOG = Logger.getLogger(ControlPoint.class.getName());
    private static final int DEFAULT_MAX_AGE_SECONDS = 1800;

    private final Registry registry;
    private final Executor executor;
    private final Set<String> fetching = ConcurrentHashMap.newKeySet();

    public ControlPoint(Registry registry, Executor executor) {
        this.registry = registry;
        this.executor = executor;
    }

    /** Starts one search for all devices in the background; found devices reach the registry's listeners. */
    public void search() {
        try {
            executor.execute(this::runSearch);
        } catch (RejectedExecutionException e) {
            LOG.warning("Search not started: the UPnP service is shut down");
        }
    }

    /** Runs the callback's action in the background. */
    public void execute(ActionCallback callback) {
        try {
            executor.execute(callback);
        } catch (RejectedExecutionException e) {
            callback.failure(callback.actionInvocation, new UpnpResponse(0, "UPnP service is shut down"),
                    "Error: " + callback.actionInvocation.getActionName() + " not sent, the UPnP service is shut down");
        }
    }

    private void runSearch() {
        String host = System.getProperty(HOST_PROPERTY, "239.255.255.250");
        int port = Integer.getInteger(PORT_PROPERTY, 1900);
        int timeoutMs = Math.max(200, Integer.getInteger(TIMEOUT_PROPERTY, 3000));
        try (MulticastSocket socket = new MulticastSocket(0)) {
            InetAddress address = InetAddress.getByName(host);
            String hostHeader = (address instanceof Inet6Address ? "[" + host + "]" : host) + ":" + port;
            byte[] request = ("M-SEARCH * HTTP/1.1\r\n"
                    + "HOST: " + hostHeader + "\r\n"
                    + "MAN: \"ssdp:discover\"\r\n"
                    + "MX: " + Math.max(1, timeoutMs / 1000) + "\r\n"
                    + "ST: ssdp:all\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
            socket.setTimeToLive(4);
            socket.send(new DatagramPacket(request, request.length, address, port));

            Set<String> seen = new HashSet<>();
            byte[] buffer = new byte[4096];
            long deadline = System.currentTimeMillis() + timeoutMs;
            for (long left; (left = deadline - System.currentTimeMillis()) > 0; ) {
                socket.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                Map<String, String> headers = parseResponse(
                        new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8));
                String location = headers == null ? null : headers.get("LOCATION");
                if (location != null && seen.add(location)) {
                    onLocation(location, maxAge(headers.get("CACHE-CONTROL")));
                }
            }
        } catch (IOException e) {
            LOG.log(Level.WARNING, "SSDP search to " + host + ":" + port + " failed", e);
        }
        registry.removeExpiredDevices();
    }

    /** The headers of an SSDP search answer, keyed in upper case; null for anything else. */
    private static Map<String, String> parseResponse(String message) {
        String[] lines = message.split("\r?\n");
        if (lines.length == 0 || !lines[0].toUpperCase(Locale.ROOT).startsWith("HTTP/1.1 200")) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toUpperCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static int maxAge(String cacheControl) {
        if (cacheControl != null) {
            String value = cacheControl.toLowerCase(Locale.ROOT).replace(" ", "");
            int at = value.indexOf("max-age=");
            if (at >= 0) {
                String digits = value.substring(at + 8).replaceAll("[^0-9].*", "");
                try {
                    return Integer.parseInt(digits);
                } catch (NumberFormatException ignored) {
                    // Falls back to the default below.
                }
            }
        }
        return DEFAULT_MAX_AGE_SECONDS;
    }

    /** A known device is kept alive; an unknown LOCATION has its description fetched in the background. */
    private void onLocation(String location, int maxAgeSeconds) {
        URL url;
        try {
            url = new URL(location);
        } catch (MalformedURLException e) {
            return;
        }
        if (registry.refresh(url, maxAgeSeconds) || !fetching.add(location)) {
            return;
        }
        try {
            executor.execute(() -> {
                try {
                    RemoteDevice device = DeviceDescription.read(url);
                    registry.addDevice(device, maxAgeSeconds);
                } catch (IOException | RuntimeException e) {
                    LOG.log(Level.INFO, "Skipping device at " + location + ": " + e.getMessage());
                } finally {
                    fetching.remove(location);
                }
            });
        } catch (RejectedExecutionException e) {
            fetching.remove(location);
        }
    }
}
