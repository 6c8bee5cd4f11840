// Stand-in for Cling's ActionCallback (not served by any registry): runs one UPnP action as SOAP over HTTP and reports the outcome.
package org.fourthline.cling.controlpoint;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    /** Called with the invocation's output values filled in from the renderer's answer. */
    public abstract void success(ActionInvocation invocation);

    /** Called once when the call could not be made or the renderer answered with an error. */
    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    /** Posts the action to the service's control URL; exactly one of success or failure follows. */
    @Override
    public void run() {
        String action = actionInvocation.getActionName();
        Service service = actionInvocation.getService();
        if (!(service instanceof RemoteService) || ((RemoteService) service).getControlURI() == null) {
            failure(actionInvocation, new UpnpResponse(0, "No control URL"),
                    "Error: " + action + " needs a remote service with a control URL");
            return;
        }
        UpnpResponse response;
        String error;
        HttpURLConnection connection = null;
        try {
            byte[] body = soapEnvelope(service.getServiceType().toString(), action).getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) ((RemoteService) service).getControlURI().toURL().openConnection();
            connection.setConnectTimeout(UpnpXml.CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(UpnpXml.READ_TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPACTION", "\"" + service.getServiceType() + "#" + action + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            response = new UpnpResponse(status, connection.getResponseMessage());
            if (status >= 200 && status < 300) {
                error = readOutput(UpnpXml.readAll(connection.getInputStream()), action);
            } else {
                error = "Error: " + action + " failed with " + response.getResponseDetails()
                        + upnpError(UpnpXml.readAll(connection.getErrorStream()));
            }
        } catch (IOException | IllegalArgumentException e) {
            response = new UpnpResponse(0, "Connection failed: " + e);
            error = "Error: " + action + " could not reach the renderer: " + e.getMessage();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Outside the try, so an exception from the app's success handler is not reported as a failure.
        if (error == null) {
            success(actionInvocation);
        } else {
            failure(actionInvocation, response, error);
        }
    }

    private String soapEnvelope(String serviceType, String action) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                .append(" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(action).append(" xmlns:u=\"").append(UpnpXml.escape(serviceType)).append("\">");
        for (Map.Entry<String, String> argument : actionInvocation.getInput().entrySet()) {
            String value = argument.getValue() == null ? "" : UpnpXml.escape(argument.getValue());
            xml.append('<').append(argument.getKey()).append('>').append(value)
                    .append("</").append(argument.getKey()).append('>');
        }
        return xml.append("</u:").append(action).append("></s:Body></s:Envelope>").toString();
    }

    /** Copies the response arguments into the invocation; returns an error message or null. */
    private String readOutput(byte[] reply, String action) {
        try {
            Element result = UpnpXml.find(UpnpXml.parse(reply).getDocumentElement(), action + "Response");
            if (result == null) {
                return "Error: " + action + " answer has no " + action + "Response element";
            }
            for (Node node = result.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    actionInvocation.setOutput(UpnpXml.localName(node), node.getTextContent());
                }
            }
            return null;
        } catch (IOException e) {
            return "Error: " + action + " answer is not readable: " + e.getMessage();
        }
    }

    /** ", UPnP error CODE: DESCRIPTION" from a SOAP fault, or "" when the body has none. */
    private static String upnpError(byte[] reply) {
        if (reply.length == 0) {
            return "";
        }
        try {
            Element fault = UpnpXml.find(UpnpXml.parse(reply).getDocumentElement(), "UPnPError");
            if (fault == null) {
                return "";
            }
            return ", UPnP error " + UpnpXml.childText(fault, "errorCode") + ": "
                    + UpnpXml.childText(fault, "errorDescription");
        } catch (IOException e) {
            return "";
        }
    }
}
