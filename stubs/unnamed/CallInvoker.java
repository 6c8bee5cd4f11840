// Stand-in for a piece of Play services' ads signal (gass) internals: invokes calls on the signal service.
package unnamed;

public class CallInvoker {
}
