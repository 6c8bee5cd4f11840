// Stand-in for Cling's TransportInfo (not served by any registry): the answer of an AVTransport GetTransportInfo call.
package org.fourthline.cling.support.model;

public class TransportInfo {
    private final TransportState currentTransportState;

    public TransportInfo(TransportState currentTransportState) {
        this.currentTransportState = currentTransportState;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }
}
