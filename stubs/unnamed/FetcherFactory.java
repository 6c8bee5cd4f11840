// Stand-in for a bundled library's fetcher factory: builds a fetcher from the pipeline configuration.
package unnamed;

public interface FetcherFactory {
    ContentFetcher createLayoutModifier(FetcherRegistry config);
}
