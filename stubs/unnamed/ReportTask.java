// Stand-in for a piece of the Google Mobile Ads SDK internals: report runnables merged by kind; kind 3 sends a formatted report.
package unnamed;

public final class ReportTask implements Runnable {
    public final ReporterConfig config;
    public final String report;
    public final int kind;

    public ReportTask(ReporterConfig config, String report, int kind) {
        this.config = config;
        this.report = report;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            config.send(report);
        }
    }
}
