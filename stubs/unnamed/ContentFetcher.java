// Stand-in for a fetcher of a bundled library's pipeline (a type only here).
package unnamed;

public class ContentFetcher {
}
