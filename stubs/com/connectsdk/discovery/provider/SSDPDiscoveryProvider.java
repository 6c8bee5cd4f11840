// Stand-in for Connect SDK's SSDPDiscoveryProvider (not served by any registry): SSDP M-SEARCH over UDP plus description fetch.
package com.connectsdk.discovery.provider;

import com.connectsdk.core.Threads;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Sends SSDP M-SEARCHes over UDP, reads the answers and fetches each device description (LOCATION).
 * The target is 239.255.255.250:1900 unless -Dconnectsdk.ssdp.host / -Dconnectsdk.ssdp.port say otherwise;
 * -Dconnectsdk.ssdp.interval sets the milliseconds between searches (10000).
 */
public final class SSDPDiscoveryProvider {
    /** What the provider reports to its owner. */
    public interface Listener {
        /** One search answer (header names upper-case) with its device's description. */
        void onResponse(Map<String, String> headers, Description description);

        /** Called just before each round of searches. */
        void onSearchRound();

        void onFailure(Exception error);
    }

    /** The parts of a UPnP device description that discovery uses. */
    public static final class Description {
        public final String ip;
        public final String applicationUrl;
        public final String friendlyName;
        public final String manufacturer;
        public final String modelName;
        public final String modelNumber;
        public final String udn;
        public final List<String> deviceTypes;
        public final List<String> serviceTypes;

        Description(String ip, String applicationUrl, Document xml) {
            this.ip = ip;
            this.applicationUrl = applicationUrl;
            this.friendlyName = first(xml, "friendlyName");
            this.manufacturer = first(xml, "manufacturer");
            this.modelName = first(xml, "modelName");
            this.modelNumber = first(xml, "modelNumber");
            this.udn = first(xml, "UDN");
            this.deviceTypes = all(xml, "deviceType");
            this.serviceTypes = all(xml, "serviceType");
        }

        private static String first(Document xml, String tag) {
            NodeList nodes = xml.getElementsByTagName(tag);
            return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
        }

        private static List<String> all(Document xml, String tag) {
            NodeList nodes = xml.getElementsByTagName(tag);
            List<String> values = new ArrayList<>();
            for (int i = 0; i < nodes.getLength(); i++) {
                values.add(nodes.item(i).getTextContent().trim());
            }
            return values;
        }
    }

    private final Listener listener;
    private final Set<String> searchTargets = new CopyOnWriteArraySet<>();
    private final Map<String, Description> descriptions = new ConcurrentHashMap<>();
    private final Set<String> fetching = ConcurrentHashMap.newKeySet();
    private Thread thread;
    private volatile boolean rescan;
    private volatile boolean stopped;

    public SSDPDiscoveryProvider(Listener listener) {
        this.listener = listener;
    }

    public void addSearchTarget(String searchTarget) {
        searchTargets.add(searchTarget);
    }

    /** Starts searching, or searches again at once when already running. */
    public synchronized void start() {
        // In this stub a manager that has once called stop() can never search again. Connect SDK's
        // providers are stopped and started again as the manager stops and starts.
        if (stopped) {
            return;
        }
        if (thread != null && thread.isAlive()) {
            rescan = true;
            return;
        }
        thread = new Thread(this::run, "connectsdk-ssdp");
        thread.setDaemon(true);
        thread.start();
    }

    /** Ends the search thread for good. */
    public void stop() {
        stopped = true;
    }

    /** Drops the cached descriptions of a device, so it is fetched anew when it answers again. */
    public void forget(String ip) {
        descriptions.values().removeIf(description -> description.ip.equals(ip));
    }

    private void run() {
        String host = System.getProperty("connectsdk.ssdp.host", "239.255.255.250");
        int port = Integer.getInteger("connectsdk.ssdp.port", 1900);
        long interval = Long.getLong("connectsdk.ssdp.interval", 10_000L);
        // The socket binds an ephemeral port and joins no multicast group, so only unicast answers
        // to this socket's own searches arrive. Connect SDK's provider also listens on the SSDP
        // multicast group.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(250);
            InetSocketAddress target = new InetSocketAddress(InetAddress.getByName(host), port);
            byte[] buffer = new byte[8192];
            long nextSearch = 0;
            while (!stopped) {
                long now = System.currentTimeMillis();
                if (rescan || now >= nextSearch) {
                    rescan = false;
                    nextSearch = now + interval;
                    listener.onSearchRound();
                    search(socket, target, host + ":" + port);
                }
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                onPacket(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.ISO_8859_1),
                        packet.getAddress());
            }
        } catch (IOException | RuntimeException e) {
            listener.onFailure(e);
        } finally {
            synchronized (this) {
                thread = null;
            }
        }
    }

    private void search(DatagramSocket socket, InetSocketAddress target, String hostHeader) {
        for (String searchTarget : searchTargets) {
            String request = "M-SEARCH * HTTP/1.1\r\n"
                    + "HOST: " + hostHeader + "\r\n"
                    + "MAN: \"ssdp:discover\"\r\n"
                    + "MX: 2\r\n"
                    + "ST: " + searchTarget + "\r\n\r\n";
            byte[] bytes = request.getBytes(StandardCharsets.US_ASCII);
            try {
                socket.send(new DatagramPacket(bytes, bytes.length, target));
            } catch (IOException e) {
                listener.onFailure(e);
                return;
            }
        }
    }

    private void onPacket(String text, InetAddress from) {
        String[] lines = text.split("\r?\n");
        // This stub reads only search answers and drops NOTIFY announcements, so a device leaves
        // only after going unseen for several rounds. Connect SDK drops a device at once when it
        // sends ssdp:byebye.
        if (!lines[0].startsWith("HTTP/1.1 200")) {
            return; // not a search answer
        }
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toUpperCase(Locale.ROOT),
                        lines[i].substring(colon + 1).trim());
            }
        }
        String location = headers.get("LOCATION");
        if (location == null) {
            return;
        }
        Description known = descriptions.get(location);
        if (known != null) {
            listener.onResponse(headers, known);
        } else if (fetching.add(location)) {
            Threads.background(() -> {
                try {
                    Description description = fetch(location, from);
                    descriptions.put(location, description);
                    listener.onResponse(headers, description);
                } catch (Exception e) {
                    // unreadable description: tried again on the next answer
                } finally {
                    fetching.remove(location);
                }
            });
        }
    }

    private static Description fetch(String location, InetAddress from) throws Exception {
        URL url = new URL(location);
        // Only the answering host's own description is read.
        if (!InetAddress.getByName(url.getHost()).equals(from)) {
            throw new IOException("LOCATION " + location + " is not on " + from);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + location);
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception unsupported) {
                // parser without that feature
            }
            try (InputStream in = connection.getInputStream()) {
                Document xml = factory.newDocumentBuilder().parse(in);
                return new Description(from.getHostAddress(), connection.getHeaderField("Application-URL"), xml);
            }
        } finally {
            connection.disconnect();
        }
    }
}
