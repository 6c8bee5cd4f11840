/*
 * Contract for a comparable, named job that can be started, stopped and queried.
 */
package unnamed;

public interface Job extends Comparable {

    boolean isActive();

    String getName();

    TaskScheduler getScheduler();

    void start();

    void stop();
}
