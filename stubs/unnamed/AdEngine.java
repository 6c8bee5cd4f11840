// Stand-in for a piece of the Google Mobile Ads SDK's internals: an engine that can be released.
package unnamed;

public interface AdEngine {
    void release();
}
