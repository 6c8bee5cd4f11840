// Stand-in for a piece of the Google Mobile Ads SDK's internals: a timer that can be reset.
package unnamed;

public interface ResettableTimer {
    void reset();
}
