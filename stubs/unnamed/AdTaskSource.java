// Stand-in for a piece of the Google Mobile Ads SDK internals: creates the load task of an ad and hands out its result.
package unnamed;

public interface AdTaskSource {
    PendingResult createTask(LoadTask task, LoaderFactory factory);

    Object getResult();
}
