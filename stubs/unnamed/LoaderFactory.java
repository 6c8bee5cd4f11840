// Stand-in for a piece of the Google Mobile Ads SDK internals: creates the component builder for an ad format.
package unnamed;

public interface LoaderFactory {
    ComponentBuilder newBuilder(AdType adType);
}
