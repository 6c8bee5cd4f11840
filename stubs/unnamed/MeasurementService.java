// Stand-in for the measurement SDK's service core: its runtime and the scheduler its tasks run on.
package unnamed;

public class MeasurementService {
    public MeasurementRuntime runtime;
    private final MeasurementScheduler scheduler = new MeasurementScheduler();

    public MeasurementScheduler getScheduler() {
        return scheduler;
    }
}
