// Part of the Cling stand-in (not served by any registry): fetches a UPnP device description and builds its RemoteDevice.
package org.fourthline.cling.controlpoint;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.meta.ModelDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDN;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class DeviceDescription {
    private DeviceDescription() {
    }

    /** Reads the root device at this LOCATION; embedded devices are not listed separately. */
    static RemoteDevice read(URL location) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) location.openConnection();
        byte[] xml;
        try {
            connection.setConnectTimeout(UpnpXml.CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(UpnpXml.READ_TIMEOUT_MS);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " for device description " + location);
            }
            xml = UpnpXml.readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
        Element root = UpnpXml.parse(xml).getDocumentElement();
        Element device = UpnpXml.child(root, "device");
        if (device == null) {
            throw new IOException("No device element in " + location);
        }
        String udn = UpnpXml.childText(device, "UDN");
        if (udn == null) {
            throw new IOException("No UDN in " + location);
        }
        String urlBase = UpnpXml.childText(root, "URLBase");
        URL base = urlBase != null ? new URL(urlBase) : location;

        String deviceType = UpnpXml.childText(device, "deviceType");
        ManufacturerDetails manufacturer = new ManufacturerDetails(
                UpnpXml.childText(device, "manufacturer"), uri(UpnpXml.childText(device, "manufacturerURL")));
        ModelDetails model = new ModelDetails(UpnpXml.childText(device, "modelName"),
                UpnpXml.childText(device, "modelDescription"), UpnpXml.childText(device, "modelNumber"),
                uri(UpnpXml.childText(device, "modelURL")));
        DeviceDetails details = new DeviceDetails(UpnpXml.childText(device, "friendlyName"), manufacturer, model);
        return new RemoteDevice(new RemoteDeviceIdentity(new UDN(udn), location),
                deviceType == null ? null : new DeviceType(deviceType), details, services(device, base));
    }

    private static RemoteService[] services(Element device, URL base) {
        List<RemoteService> services = new ArrayList<>();
        Element list = UpnpXml.child(device, "serviceList");
        if (list != null) {
            for (Node node = list.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node.getNodeType() != Node.ELEMENT_NODE || !UpnpXml.localName(node).equals("service")) {
                    continue;
                }
                Element service = (Element) node;
                String type = UpnpXml.childText(service, "serviceType");
                String id = UpnpXml.childText(service, "serviceId");
                if (type == null || id == null) {
                    continue;
                }
                services.add(new RemoteService(new ServiceType(type), new ServiceId(id),
                        uri(UpnpXml.childText(service, "SCPDURL")), resolve(base, UpnpXml.childText(service, "controlURL"))));
            }
        }
        return services.toArray(new RemoteService[0]);
    }

    private static URI uri(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new URI(text);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    private static URI resolve(URL base, String relative) {
        if (relative == null) {
            return null;
        }
        try {
            return new URL(base, relative).toURI();
        } catch (MalformedURLException | URISyntaxException e) {
            return null;
        }
    }
}
