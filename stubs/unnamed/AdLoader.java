// Stand-in for a piece of the Google Mobile Ads SDK internals: loads an ad for a prepared component.
package unnamed;

public interface AdLoader {
    PendingResult load(LoadTask task, LoaderFactory factory, AdComponent component);
}
