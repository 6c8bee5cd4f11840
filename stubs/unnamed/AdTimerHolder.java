// Stand-in for a piece of the Google Mobile Ads SDK's internals: holds a pausable timer.
package unnamed;

public class AdTimerHolder {
    public PausableTimer timer;
}
