// Stand-in for a piece of the Google Mobile Ads SDK's internals: a component with its clock and scheduler.
package unnamed;

public interface Closeable2 {
    ClockSource getClockSource();

    TaskScheduler getTaskScheduler();
}
