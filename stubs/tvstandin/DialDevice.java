// Stand-in for a DIAL device such as a Fire TV (part of the TV stand-in): description with Application-URL, app status, launch and stop.
package tvstandin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** DIAL 2.1 REST service under /apps/: GET status, POST launch (201 + Location), DELETE the run URL to stop. */
final class DialDevice extends TvDevice {
    private static final String DIAL_SERVICE = "urn:dial-multiscreen-org:service:dial:1";
    private static final String DIAL_DEVICE = "urn:dial-multiscreen-org:device:dial:1";

    // app name -> running
    private final Map<String, Boolean> apps = new LinkedHashMap<>();

    DialDevice(TvStandIn owner, String id, String server, String friendlyName, String manufacturer,
            String manufacturerUrl, String modelName, String modelNumber, String udn, List<String> appNames) {
        super(owner, id, "", "/dd.xml", server, friendlyName, manufacturer, manufacturerUrl, modelName, modelNumber, udn);
        for (String name : appNames) {
            apps.put(name, Boolean.FALSE);
        }
    }

    String applicationUrl() {
        return host.baseUrl() + "/apps/";
    }

    @Override
    List<String> searchTargets() {
        return List.of("upnp:rootdevice", "uuid:" + udn, DIAL_DEVICE, DIAL_SERVICE);
    }

    @Override
    String[] descriptionHeaders() {
        return new String[]{"Application-URL", applicationUrl()};
    }

    @Override
    String description() {
        return "<?xml version=\"1.0\"?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                + "<specVersion><major>1</major><minor>0</minor></specVersion>\n"
                + "<device>\n"
                + "<deviceType>" + DIAL_DEVICE + "</deviceType>\n"
                + basicFields()
                + "<modelDescription>" + TvStandIn.xml(friendlyName) + "</modelDescription>\n"
                + "<serviceList>\n"
                + "<service><serviceType>" + DIAL_SERVICE + "</serviceType>"
                + "<serviceId>urn:dial-multiscreen-org:serviceId:dial</serviceId>"
                + "<SCPDURL>/dial.xml</SCPDURL><controlURL>/apps/</controlURL><eventSubURL></eventSubURL></service>\n"
                + "</serviceList>\n"
                + "</device>\n"
                + "</root>\n";
    }

    @Override
    boolean handle(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        if (path.equals("/dial.xml")) {
            owner.record(id, method + " " + path);
            TvStandIn.respond(exchange, 200, "text/xml; charset=\"utf-8\"",
                    "<?xml version=\"1.0\"?><scpd xmlns=\"urn:schemas-upnp-org:service-1-0\"><specVersion><major>1</major>"
                            + "<minor>0</minor></specVersion><actionList/><serviceStateTable/></scpd>");
            return true;
        }
        if (!path.startsWith("/apps/")) {
            return false;
        }
        String[] parts = path.substring("/apps/".length()).split("/");
        String name = URLDecoder.decode(parts[0], StandardCharsets.UTF_8);
        String rest = parts.length > 1 ? parts[1] : "";
        String body = TvStandIn.readBody(exchange);
        owner.record(id, method + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " body=" + body));
        String reply;
        int code;
        String location = null;
        synchronized (this) {
            Boolean running = apps.get(name);
            if (running == null || name.isEmpty()) {
                code = 404;
                reply = "";
            } else if (method.equals("GET") && rest.isEmpty()) {
                code = 200;
                reply = status(name, running);
            } else if (method.equals("POST") && rest.isEmpty()) {
                if (body.length() > 4096) {
                    code = 413;
                    reply = "";
                } else {
                    code = 201;
                    reply = "";
                    location = host.baseUrl() + "/apps/" + parts[0] + "/run";
                    // Launching only sets the running flag and records it; nothing is started,
                    // unlike a DIAL device, which starts the named app and passes it the POST body
                    // as launch parameters.
                    if (!running) {
                        apps.put(name, Boolean.TRUE);
                        owner.record(id, "app " + name + " started");
                    }
                }
            } else if (method.equals("DELETE") && rest.equals("run")) {
                if (running) {
                    apps.put(name, Boolean.FALSE);
                    owner.record(id, "app " + name + " stopped");
                    code = 200;
                } else {
                    code = 404;
                }
                reply = "";
            } else if (method.equals("POST") && rest.equals("dial_data")) {
                code = 200;
                reply = "";
            } else {
                code = 405;
                reply = "";
            }
        }
        if (location != null) {
            TvStandIn.respond(exchange, code, "text/plain; charset=\"utf-8\"", reply, "Location", location);
        } else {
            TvStandIn.respond(exchange, code, reply.isEmpty() ? null : "text/xml; charset=\"utf-8\"", reply);
        }
        return true;
    }

    private static String status(String name, boolean running) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<service xmlns=\"urn:dial-multiscreen-org:schemas:dial\" dialVer=\"2.1\">\n"
                + "<name>" + TvStandIn.xml(name) + "</name>\n"
                + "<options allowStop=\"true\"/>\n"
                + "<state>" + (running ? "running" : "stopped") + "</state>\n"
                + (running ? "<link rel=\"run\" href=\"run\"/>\n" : "")
                + "</service>\n";
    }
}
