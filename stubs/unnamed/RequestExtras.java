// Stand-in for a piece of Play services' ads signal (gass) internals: extra values of a request.
package unnamed;

public class RequestExtras {
}
