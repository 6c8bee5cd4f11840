// Stand-in for a piece of the ads SDK's internal dependency graph: the client settings.
package unnamed;

public class ClientSettings {
}
