// Stand-in for one UPnP root device of a TV (part of the TV stand-in): its description, SSDP search targets and HTTP paths.
package tvstandin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;

/** One root device; it lives on one loopback host and is served by that host's HTTP server under pathPrefix. */
abstract class TvDevice {
    final TvStandIn owner;
    final String id;
    final String pathPrefix;
    final String descriptionPath;
    final String server;
    final String friendlyName;
    final String manufacturer;
    final String manufacturerUrl;
    final String modelName;
    final String modelNumber;
    final String udn;
    TvStandIn.Host host;

    TvDevice(TvStandIn owner, String id, String pathPrefix, String descriptionPath, String server,
            String friendlyName, String manufacturer, String manufacturerUrl, String modelName, String modelNumber,
            String udn) {
        this.owner = owner;
        this.id = id;
        this.pathPrefix = pathPrefix;
        this.descriptionPath = descriptionPath;
        this.server = server;
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.manufacturerUrl = manufacturerUrl;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
        this.udn = udn;
    }

    /** The search targets (ST) this device answers; ssdp:all gets one answer per target. */
    abstract List<String> searchTargets();

    /** The device description XML served at descriptionPath. */
    abstract String description();

    /** Handles a request for one of this device's other paths; false when the path is not its own. */
    abstract boolean handle(HttpExchange exchange, String path) throws IOException;

    /** Extra headers of the description response (name, value, ...). */
    String[] descriptionHeaders() {
        return new String[0];
    }

    /** The USN of the answer to searchTarget. */
    String usn(String searchTarget) {
        return searchTarget.equals("uuid:" + udn) ? searchTarget : "uuid:" + udn + "::" + searchTarget;
    }

    String location() {
        return host.baseUrl() + descriptionPath;
    }

    String basicFields() {
        return "<friendlyName>" + TvStandIn.xml(friendlyName) + "</friendlyName>\n"
                + "<manufacturer>" + TvStandIn.xml(manufacturer) + "</manufacturer>\n"
                + "<manufacturerURL>" + TvStandIn.xml(manufacturerUrl) + "</manufacturerURL>\n"
                + "<modelName>" + TvStandIn.xml(modelName) + "</modelName>\n"
                + "<modelNumber>" + TvStandIn.xml(modelNumber) + "</modelNumber>\n"
                + "<modelURL>" + TvStandIn.xml(manufacturerUrl) + "</modelURL>\n"
                + "<UDN>uuid:" + udn + "</UDN>\n";
    }

    void stop() {
    }
}
