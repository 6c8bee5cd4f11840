// Stand-in for a piece of the ads SDK's internal dependency graph: the client state.
package unnamed;

public class ClientState {
}
