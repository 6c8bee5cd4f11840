// Stand-in for the ads SDK's Dagger module that supplies an ad component's scheduler.
package unnamed;

public class ExecutorModule {
    public Scheduler scheduler;
}
