/*
 * Wraps a Runnable so that each run first logs a delay metric under the tag, then runs the
 * delegate inside a TaskContext section; the section is closed even if the delegate throws.
 */
package unnamed;

public final class TimedRunnable implements Runnable {

    public long startMicros;
    public final String tag;
    public final String sectionName;
    public final Runnable delegate;
    public final long rebornOffset;
    public long elapsedMicros;


    public TimedRunnable(long startMicros, String tag, String sectionName, Runnable delegate, long reborn) {
        this.tag = tag;
        this.sectionName = sectionName;
        this.delegate = delegate;
        this.rebornOffset = reborn;
        this.startMicros = System.nanoTime() / 1000L;
        this.elapsedMicros = startMicros;
    }

    @Override
    public final void run() {
        long rebornOffset = this.rebornOffset;

        // The delay in microseconds is now minus startMicros minus elapsedMicros; for example,
        // created at 1000 with offset 200 and run at 1500, it logs 300.
        double elapsedMicros = (System.nanoTime() / 1000L) - this.startMicros - this.elapsedMicros;
        Log2.metric(this.tag, 5, elapsedMicros);

        String sectionName = this.sectionName;
        String cookie = TaskContext.enter(sectionName);
        try {
            delegate.run();
        } finally {
            TaskContext.exit(sectionName, cookie);
            // Resets the clock after each run, so a rerun measures from the end of this run,
            // offset by rebornOffset.
            this.startMicros = System.nanoTime() / 1000L;
            this.elapsedMicros = rebornOffset;
        }
    }
}
