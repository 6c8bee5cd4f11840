// Stand-in for a piece of Play services' ads signal (gass) internals: the logger of its requests.
package unnamed;

public class RequestLogger {
}
