// Stand-in for a piece of Play services' ads signal (gass) internals: a listener of request results.
package unnamed;

public class RequestListener {
}
