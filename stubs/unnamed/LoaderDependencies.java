// Stand-in for a piece of the Google Mobile Ads SDK internals: the dependencies of an ad loader.
package unnamed;

public class LoaderDependencies {
    public Object eventHub;
    public Object signalSource;
}
