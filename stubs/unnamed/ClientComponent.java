// Stand-in for a piece of the ads SDK's internal dependency graph: the parent component holding the client's identity, settings and state.
package unnamed;

public class ClientComponent {
    public Object identity;
    public Object settings;
    public Object state;
}
