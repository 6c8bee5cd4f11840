// Stand-in for a TV's DLNA media renderer (part of the TV stand-in): UPnP description plus AVTransport, RenderingControl and ConnectionManager over SOAP.
package tvstandin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** A MediaRenderer:1 that keeps its transport state (NO_MEDIA_PRESENT, STOPPED, PLAYING, PAUSED_PLAYBACK). */
final class DlnaRenderer extends TvDevice {
    private static final String AVT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RC = "urn:schemas-upnp-org:service:RenderingControl:1";
    private static final String CM = "urn:schemas-upnp-org:service:ConnectionManager:1";
    private static final String SINK_PROTOCOLS = "http-get:*:video/mp4:*,http-get:*:video/vnd.dlna.mpeg-tts:*,"
            + "http-get:*:video/mp2t:*,http-get:*:video/x-matroska:*,http-get:*:audio/mpeg:*,http-get:*:audio/mp4:*,"
            + "http-get:*:image/jpeg:*,http-get:*:image/png:*";

    // action -> {input arguments, output arguments}, per service
    private static final Map<String, String[][]> AVT_ACTIONS = new LinkedHashMap<>();
    private static final Map<String, String[][]> RC_ACTIONS = new LinkedHashMap<>();
    private static final Map<String, String[][]> CM_ACTIONS = new LinkedHashMap<>();

    static {
        AVT_ACTIONS.put("SetAVTransportURI", args("InstanceID,CurrentURI,CurrentURIMetaData", ""));
        AVT_ACTIONS.put("Play", args("InstanceID,Speed", ""));
        AVT_ACTIONS.put("Pause", args("InstanceID", ""));
        AVT_ACTIONS.put("Stop", args("InstanceID", ""));
        AVT_ACTIONS.put("Seek", args("InstanceID,Unit,Target", ""));
        AVT_ACTIONS.put("GetTransportInfo", args("InstanceID",
                "CurrentTransportState,CurrentTransportStatus,CurrentSpeed"));
        AVT_ACTIONS.put("GetPositionInfo", args("InstanceID",
                "Track,TrackDuration,TrackMetaData,TrackURI,RelTime,AbsTime,RelCount,AbsCount"));
        AVT_ACTIONS.put("GetMediaInfo", args("InstanceID", "NrTracks,MediaDuration,CurrentURI,CurrentURIMetaData,"
                + "NextURI,NextURIMetaData,PlayMedium,RecordMedium,WriteStatus"));
        AVT_ACTIONS.put("GetTransportSettings", args("InstanceID", "PlayMode,RecQualityMode"));
        AVT_ACTIONS.put("GetCurrentTransportActions", args("InstanceID", "Actions"));
        AVT_ACTIONS.put("GetDeviceCapabilities", args("InstanceID", "PlayMedia,RecMedia,RecQualityModes"));
        RC_ACTIONS.put("GetVolume", args("InstanceID,Channel", "CurrentVolume"));
        RC_ACTIONS.put("SetVolume", args("InstanceID,Channel,DesiredVolume", ""));
        RC_ACTIONS.put("GetMute", args("InstanceID,Channel", "CurrentMute"));
        RC_ACTIONS.put("SetMute", args("InstanceID,Channel,DesiredMute", ""));
        CM_ACTIONS.put("GetProtocolInfo", args("", "Source,Sink"));
        CM_ACTIONS.put("GetCurrentConnectionIDs", args("", "ConnectionIDs"));
        CM_ACTIONS.put("GetCurrentConnectionInfo", args("ConnectionID", "RcsID,AVTransportID,ProtocolInfo,"
                + "PeerConnectionManager,PeerConnectionID,Direction,Status"));
    }

    private final String modelDescription;
    private String transportState = "NO_MEDIA_PRESENT";
    private String uri = "";
    private String metadata = "";
    private long playedNanos;
    private long playingSince;
    private int volume = 20;
    private boolean mute;
    private int refusedPlays;

    DlnaRenderer(TvStandIn owner, String id, String pathPrefix, String server, String friendlyName,
            String manufacturer, String manufacturerUrl, String modelName, String modelNumber,
            String modelDescription, String udn) {
        super(owner, id, pathPrefix, pathPrefix + "/description.xml", server, friendlyName, manufacturer,
                manufacturerUrl, modelName, modelNumber, udn);
        this.modelDescription = modelDescription;
    }

    @Override
    List<String> searchTargets() {
        return List.of("upnp:rootdevice", "uuid:" + udn, "urn:schemas-upnp-org:device:MediaRenderer:1", AVT, RC, CM);
    }

    synchronized String transportState() {
        return transportState;
    }

    /** The next count Play requests fail with 701, as from a renderer still busy with the media. */
    synchronized void refusePlays(int count) {
        refusedPlays = count;
    }

    synchronized String currentUri() {
        return uri;
    }

    @Override
    String description() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\" xmlns:dlna=\"urn:schemas-dlna-org:device-1-0\">\n"
                + "<specVersion><major>1</major><minor>0</minor></specVersion>\n"
                + "<device>\n"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>\n"
                + basicFields()
                + "<modelDescription>" + TvStandIn.xml(modelDescription) + "</modelDescription>\n"
                + "<dlna:X_DLNADOC>DMR-1.50</dlna:X_DLNADOC>\n"
                + "<serviceList>\n"
                + service(AVT, "urn:upnp-org:serviceId:AVTransport", "AVTransport")
                + service(RC, "urn:upnp-org:serviceId:RenderingControl", "RenderingControl")
                + service(CM, "urn:upnp-org:serviceId:ConnectionManager", "ConnectionManager")
                + "</serviceList>\n"
                + "</device>\n"
                + "</root>\n";
    }

    private String service(String type, String serviceId, String name) {
        return "<service><serviceType>" + type + "</serviceType><serviceId>" + serviceId + "</serviceId>"
                + "<SCPDURL>" + pathPrefix + "/" + name + "/scpd.xml</SCPDURL>"
                + "<controlURL>" + pathPrefix + "/" + name + "/control</controlURL>"
                + "<eventSubURL>" + pathPrefix + "/" + name + "/event</eventSubURL></service>\n";
    }

    @Override
    boolean handle(HttpExchange exchange, String path) throws IOException {
        for (String name : List.of("AVTransport", "RenderingControl", "ConnectionManager")) {
            Map<String, String[][]> actions = actions(name);
            String base = pathPrefix + "/" + name;
            if (path.equals(base + "/scpd.xml")) {
                owner.record(id, exchange.getRequestMethod() + " " + path);
                TvStandIn.respond(exchange, 200, "text/xml; charset=\"utf-8\"", scpd(actions));
                return true;
            }
            if (path.equals(base + "/control")) {
                control(exchange, name, actions);
                return true;
            }
            if (path.equals(base + "/event")) {
                // SUBSCRIBE/UNSUBSCRIBE: no events are sent, but the subscription is accepted
                owner.record(id, exchange.getRequestMethod() + " " + path);
                // Every subscriber, and every UNSUBSCRIBE, gets the same SID and a fixed
                // 1800-second timeout, whereas a UPnP device issues a distinct SID for each
                // subscription.
                TvStandIn.respond(exchange, 200, null, "", "SID", "uuid:" + udn + "-" + name, "TIMEOUT", "Second-1800");
                return true;
            }
        }
        return false;
    }

    private static Map<String, String[][]> actions(String service) {
        switch (service) {
            case "AVTransport":
                return AVT_ACTIONS;
            case "RenderingControl":
                return RC_ACTIONS;
            default:
                return CM_ACTIONS;
        }
    }

    private static String serviceType(String service) {
        switch (service) {
            case "AVTransport":
                return AVT;
            case "RenderingControl":
                return RC;
            default:
                return CM;
        }
    }

    private void control(HttpExchange exchange, String service, Map<String, String[][]> actions) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            owner.record(id, exchange.getRequestMethod() + " " + exchange.getRequestURI());
            TvStandIn.respond(exchange, 405, null, "");
            return;
        }
        String body = TvStandIn.readBody(exchange);
        String action;
        Map<String, String> input = new LinkedHashMap<>();
        try {
            Element call = firstElement(bodyElement(body));
            if (call == null) {
                throw new IOException("empty SOAP body");
            }
            // The action name comes only from the body's first element; the SOAPACTION header,
            // which UPnP requires on each control request, is never read or checked against it.
            action = call.getLocalName() != null ? call.getLocalName() : call.getNodeName();
            for (Node node = call.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
                    input.put(name, node.getTextContent());
                }
            }
        } catch (Exception e) {
            owner.record(id, "SOAP unreadable request to " + service + ": " + e.getMessage());
            fault(exchange, 401, "Invalid Action");
            return;
        }
        owner.record(id, "SOAP " + action + " " + input);
        String[][] spec = actions.get(action);
        if (spec == null) {
            fault(exchange, 401, "Invalid Action");
            return;
        }
        for (String argument : spec[0]) {
            if (!input.containsKey(argument)) {
                fault(exchange, 402, "Invalid Args");
                return;
            }
        }
        Map<String, String> output;
        try {
            output = invoke(action, input);
        } catch (UpnpError e) {
            owner.record(id, "SOAP " + action + " -> error " + e.code + " " + e.getMessage());
            fault(exchange, e.code, e.getMessage());
            return;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                .append(" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(action).append("Response xmlns:u=\"").append(serviceType(service)).append("\">");
        for (String argument : spec[1]) {
            String value = output.getOrDefault(argument, "");
            xml.append('<').append(argument).append('>').append(TvStandIn.xml(value))
                    .append("</").append(argument).append('>');
        }
        xml.append("</u:").append(action).append("Response></s:Body></s:Envelope>");
        TvStandIn.respond(exchange, 200, "text/xml; charset=\"utf-8\"", xml.toString(), "EXT", "");
    }

    private synchronized Map<String, String> invoke(String action, Map<String, String> in) throws UpnpError {
        Map<String, String> out = new LinkedHashMap<>();
        if (in.containsKey("InstanceID") && !"0".equals(in.get("InstanceID").trim())) {
            throw new UpnpError(718, "Invalid InstanceID");
        }
        switch (action) {
            case "SetAVTransportURI": {
                String next = in.get("CurrentURI").trim();
                if (next.isEmpty()) {
                    throw new UpnpError(714, "Illegal MIME-type");
                }
                boolean wasPlaying = "PLAYING".equals(transportState);
                uri = next;
                metadata = in.get("CurrentURIMetaData");
                playedNanos = 0;
                playingSince = System.nanoTime();
                // a renderer that plays switches to the new media; otherwise it waits for Play
                setState(wasPlaying ? "PLAYING" : "STOPPED");
                break;
            }
            // Speed must be present but is never looked at; AVTransport defines error 717 for a
            // play speed that is not supported, and this stub never sends it.
            case "Play":
                if (refusedPlays > 0) {
                    refusedPlays--;
                    throw new UpnpError(701, "Transition not available");
                }
                if (uri.isEmpty()) {
                    throw new UpnpError(701, "Transition not available");
                }
                if (!"PLAYING".equals(transportState)) {
                    playingSince = System.nanoTime();
                }
                setState("PLAYING");
                break;
            case "Pause":
                if (!"PLAYING".equals(transportState)) {
                    throw new UpnpError(701, "Transition not available");
                }
                playedNanos += System.nanoTime() - playingSince;
                setState("PAUSED_PLAYBACK");
                break;
            case "Stop":
                if (!uri.isEmpty()) {
                    playedNanos = 0;
                    setState("STOPPED");
                }
                break;
            case "Seek":
                if (uri.isEmpty()) {
                    throw new UpnpError(701, "Transition not available");
                }
                // Unit is ignored and Target is always read as a clock time, so a TRACK_NR seek to
                // 3 moves to second 3; AVTransport defines error 710 for seek modes a renderer
                // does not support, and this stub never sends it.
                playedNanos = parseTime(in.get("Target")) * 1_000_000_000L;
                playingSince = System.nanoTime();
                break;
            case "GetTransportInfo":
                out.put("CurrentTransportState", transportState);
                // The stub reads no media, so it never reports ERROR_OCCURRED here the way a
                // renderer does when a stream cannot be played.
                out.put("CurrentTransportStatus", "OK");
                out.put("CurrentSpeed", "1");
                break;
            case "GetPositionInfo":
                out.put("Track", uri.isEmpty() ? "0" : "1");
                // TrackDuration and MediaDuration are fixed at 00:00:00, and the position keeps
                // counting while PLAYING with no end, because no media is ever read; a renderer
                // reports the media's length and stops at its end.
                out.put("TrackDuration", "00:00:00");
                out.put("TrackMetaData", metadata == null ? "" : metadata);
                out.put("TrackURI", uri);
                out.put("RelTime", formatTime(positionSeconds()));
                out.put("AbsTime", formatTime(positionSeconds()));
                out.put("RelCount", "2147483647");
                out.put("AbsCount", "2147483647");
                break;
            case "GetMediaInfo":
                out.put("NrTracks", uri.isEmpty() ? "0" : "1");
                out.put("MediaDuration", "00:00:00");
                out.put("CurrentURI", uri);
                out.put("CurrentURIMetaData", metadata == null ? "" : metadata);
                out.put("NextURI", "");
                out.put("NextURIMetaData", "");
                out.put("PlayMedium", "NETWORK");
                out.put("RecordMedium", "NOT_IMPLEMENTED");
                out.put("WriteStatus", "NOT_IMPLEMENTED");
                break;
            case "GetTransportSettings":
                out.put("PlayMode", "NORMAL");
                out.put("RecQualityMode", "NOT_IMPLEMENTED");
                break;
            case "GetCurrentTransportActions":
                out.put("Actions", "PLAYING".equals(transportState) ? "Pause,Stop,Seek" : uri.isEmpty() ? "" : "Play,Stop,Seek");
                break;
            case "GetDeviceCapabilities":
                out.put("PlayMedia", "NETWORK");
                out.put("RecMedia", "NOT_IMPLEMENTED");
                out.put("RecQualityModes", "NOT_IMPLEMENTED");
                break;
            case "GetVolume":
                out.put("CurrentVolume", Integer.toString(volume));
                break;
            case "SetVolume":
                try {
                    volume = Math.max(0, Math.min(100, Integer.parseInt(in.get("DesiredVolume").trim())));
                } catch (NumberFormatException e) {
                    throw new UpnpError(402, "Invalid Args");
                }
                break;
            case "GetMute":
                out.put("CurrentMute", mute ? "1" : "0");
                break;
            case "SetMute":
                String desired = in.get("DesiredMute").trim();
                // Only "1" and "true" in any case mute; a UPnP boolean may also be "yes", which
                // this stub reads as unmute, as it does any other text.
                mute = desired.equals("1") || desired.equalsIgnoreCase("true");
                break;
            case "GetProtocolInfo":
                out.put("Source", "");
                out.put("Sink", SINK_PROTOCOLS);
                break;
            case "GetCurrentConnectionIDs":
                out.put("ConnectionIDs", "0");
                break;
            case "GetCurrentConnectionInfo":
                if (!"0".equals(in.get("ConnectionID").trim())) {
                    throw new UpnpError(706, "Invalid connection reference");
                }
                out.put("RcsID", "0");
                out.put("AVTransportID", "0");
                out.put("ProtocolInfo", "");
                out.put("PeerConnectionManager", "");
                out.put("PeerConnectionID", "-1");
                out.put("Direction", "Input");
                out.put("Status", "OK");
                break;
            default:
                throw new UpnpError(401, "Invalid Action");
        }
        return out;
    }

    private void setState(String state) {
        if (!state.equals(transportState)) {
            owner.record(id, "transport state " + transportState + " -> " + state);
        }
        transportState = state;
    }

    private long positionSeconds() {
        long nanos = playedNanos + ("PLAYING".equals(transportState) ? System.nanoTime() - playingSince : 0);
        return Math.max(0, nanos / 1_000_000_000L);
    }

    private static String formatTime(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    private static long parseTime(String text) throws UpnpError {
        try {
            String[] parts = text.trim().split(":");
            long seconds = 0;
            for (String part : parts) {
                seconds = seconds * 60 + (long) Double.parseDouble(part);
            }
            return seconds;
        } catch (RuntimeException e) {
            throw new UpnpError(711, "Illegal seek target");
        }
    }

    private void fault(HttpExchange exchange, int code, String description) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><s:Fault>"
                + "<faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode>"
                + "<errorDescription>" + TvStandIn.xml(description) + "</errorDescription></UPnPError>"
                + "</detail></s:Fault></s:Body></s:Envelope>";
        TvStandIn.respond(exchange, 500, "text/xml; charset=\"utf-8\"", xml, "EXT", "");
    }

    private static Element bodyElement(String soap) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setExpandEntityReferences(false);
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception unsupported) {
            // parser without that feature
        }
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(soap.getBytes("UTF-8")));
        Element envelope = document.getDocumentElement();
        for (Node node = envelope.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE && "Body".equals(node.getLocalName())) {
                return (Element) node;
            }
        }
        throw new IOException("no SOAP Body");
    }

    private static Element firstElement(Element parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) node;
            }
        }
        return null;
    }

    /**
     * Each argument is tied to its own string variable A_ARG_TYPE_<name>, so this SCPD carries no
     * types, ranges or allowed values, unlike the standard AVTransport, RenderingControl and
     * ConnectionManager descriptions with typed variables such as TransportState and Volume.
     */
    private static String scpd(Map<String, String[][]> actions) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n")
                .append("<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\">")
                .append("<specVersion><major>1</major><minor>0</minor></specVersion><actionList>");
        Map<String, Boolean> variables = new LinkedHashMap<>();
        for (Map.Entry<String, String[][]> action : actions.entrySet()) {
            xml.append("<action><name>").append(action.getKey()).append("</name><argumentList>");
            for (int direction = 0; direction < 2; direction++) {
                for (String argument : action.getValue()[direction]) {
                    String variable = "A_ARG_TYPE_" + argument;
                    variables.put(variable, Boolean.TRUE);
                    xml.append("<argument><name>").append(argument).append("</name><direction>")
                            .append(direction == 0 ? "in" : "out").append("</direction><relatedStateVariable>")
                            .append(variable).append("</relatedStateVariable></argument>");
                }
            }
            xml.append("</argumentList></action>");
        }
        xml.append("</actionList><serviceStateTable>");
        for (String variable : variables.keySet()) {
            xml.append("<stateVariable sendEvents=\"no\"><name>").append(variable)
                    .append("</name><dataType>string</dataType></stateVariable>");
        }
        return xml.append("</serviceStateTable></scpd>").toString();
    }

    private static String[][] args(String in, String out) {
        return new String[][]{in.isEmpty() ? new String[0] : in.split(","), out.isEmpty() ? new String[0] : out.split(",")};
    }

    private static final class UpnpError extends Exception {
        final int code;

        UpnpError(int code, String description) {
            super(description);
            this.code = code;
        }
    }
}
