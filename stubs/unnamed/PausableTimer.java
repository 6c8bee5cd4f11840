// Stand-in for a piece of the Google Mobile Ads SDK's internals: a timer of two deadlines that pauses and resumes.
package unnamed;

import java.util.concurrent.Future;

public abstract class PausableTimer {
    public boolean paused;
    public Future firstFuture;
    public long firstDeadline;
    public long firstRemaining;
    public Future secondFuture;
    public long secondDeadline;
    public long secondRemaining;

    public abstract void scheduleFirst(long delayMillis);

    public abstract void scheduleSecond(long delayMillis);
}
