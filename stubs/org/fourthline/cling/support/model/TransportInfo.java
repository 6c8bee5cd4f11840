// Stand-in for Cling's TransportInfo (not served by any registry): the answer of an AVTransport GetTransportInfo call.
package org.fourthline.cling.support.model;

public class TransportInfo {
    private final TransportState currentTransportState;
    private final String currentTransportStatus;

    public TransportInfo(TransportState currentTransportState, String currentTransportStatus) {
        this.currentTransportState = currentTransportState;
        this.currentTransportStatus = currentTransportStatus;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }

    /** "OK" or "ERROR_OCCURRED" as the renderer reported it; null when it sent none. */
    public String getCurrentTransportStatus() {
        return currentTransportStatus;
    }
}
