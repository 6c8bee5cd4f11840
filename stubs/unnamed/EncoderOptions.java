// Stand-in for datatransport's TransportInternal (package-private in the served transport-runtime): sends the events of a transport.
package unnamed;

public interface EncoderOptions {
}
