// Stand-in for the configuration a bundled library's fetcher factory is given (a type only here).
package unnamed;

public class FetcherRegistry {
}
