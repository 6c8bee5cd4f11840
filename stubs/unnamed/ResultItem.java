// Stand-in for a piece of the Google Mobile Ads SDK's internals: a result that can be finished.
package unnamed;

public interface ResultItem {
    void finish();
}
