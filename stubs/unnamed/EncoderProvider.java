// Stand-in for datatransport's TransportFactory as the app's copy names it (its factory method is createEncoder there).
package unnamed;

public interface EncoderProvider {
}
