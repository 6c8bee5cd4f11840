// Stand-in for Cling's TransportState (not served by any registry): an AVTransport state, a known one or any other value a renderer reports.
package org.fourthline.cling.support.model;

public final class TransportState {
    public static final TransportState STOPPED = new TransportState("STOPPED");
    public static final TransportState PLAYING = new TransportState("PLAYING");
    public static final TransportState TRANSITIONING = new TransportState("TRANSITIONING");
    public static final TransportState DENIED = new TransportState("DENIED");

    private static final TransportState[] KNOWN = {STOPPED, PLAYING, TRANSITIONING, DENIED};

    private final String value;

    private TransportState(String value) {
        this.value = value;
    }

    /** Like an enum's valueOf: the known state of exactly this name, else IllegalArgumentException. */
    public static TransportState valueOf(String name) {
        for (TransportState state : KNOWN) {
            if (state.value.equals(name)) {
                return state;
            }
        }
        throw new IllegalArgumentException("No TransportState named " + name);
    }

    /** The known state of this value (ignoring case), else a new state carrying the value as is. */
    public static TransportState valueOrCustomOf(String value) {
        for (TransportState state : KNOWN) {
            if (state.value.equalsIgnoreCase(value)) {
                return state;
            }
        }
        return new TransportState(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
