// Stand-in for a piece of the Google Mobile Ads SDK internals: counts ad loads.
package unnamed;

public class LoadCounter {
    public int count;

    public synchronized void increment(int amount) {
        count += amount;
    }
}
