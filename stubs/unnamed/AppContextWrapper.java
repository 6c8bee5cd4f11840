// Stand-in for a piece of the ads SDK's internal dependency graph: the app context wrapper.
package unnamed;

public class AppContextWrapper {
}
