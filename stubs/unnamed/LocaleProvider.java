// Stand-in for a piece of the ads SDK's internal dependency graph: the locale provider.
package unnamed;

public class LocaleProvider {
}
