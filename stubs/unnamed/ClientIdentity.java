// Stand-in for a piece of the ads SDK's internal dependency graph: the client identity.
package unnamed;

public class ClientIdentity {
}
