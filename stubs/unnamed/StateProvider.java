// Stand-in for a piece of Play services' ads signal (gass) internals: provides the client state.
package unnamed;

public class StateProvider {
}
