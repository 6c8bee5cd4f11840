// Stand-in for Cling's UpnpResponse (not served by any registry): the HTTP status an action call ended with.
package org.fourthline.cling.model.message;

public class UpnpResponse {
    private final int statusCode;
    private final String statusMessage;

    /** A status code of 0 means no HTTP response arrived; the message then says why. */
    public UpnpResponse(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage == null ? "" : statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResponseDetails() {
        return statusCode > 0 ? "HTTP " + statusCode + " " + statusMessage : statusMessage;
    }

    @Override
    public String toString() {
        return getResponseDetails();
    }
}
