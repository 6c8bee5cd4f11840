/*
 * Runs one of three reporting actions, chosen by taskId, on the parameter map held in owner.first
 * and the EventReporter held in owner.second. Id 0 formats and logs the map and may send it. Id 1
 * and every other id hand the map to the config's report method with true or false.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** @noinspection ALL*/
public final class ConfigTask implements Runnable {
    public final int taskId;
    public final TaskOwner owner;

    public ConfigTask(TaskOwner owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskOwner taskOwner = owner;

        switch (taskId) {
            case 0: {
                ReporterConfig reportConfig = ((EventReporter)taskOwner.second).config;
                ConcurrentHashMap params = (ConcurrentHashMap)taskOwner.first;
                // Only id 0 stops on an empty map; id 1 and the others pass it to report
                // unchanged.
                if (params.isEmpty()) {
                    AdLog.log("Empty paramMap.");
                    return;
                }
                reportConfig.addParams(params);
                String formatted = reportConfig.formatter.format(params);
                AdLog.log(formatted);
                Flag flag = FlagKeys.sendReportsEnabled;
                boolean enabled = (Boolean) FlagRegistry.instance.flagValues.get(flag);
                // The report is sent on the config's executor when the global send flag is on or
                // forceSend is set; otherwise it is only logged.
                if (enabled || reportConfig.forceSend) {
                    reportConfig.executor.execute(new ReportTask(reportConfig, formatted, 3));
                }
                break;
            }
            case 1: {
                EventReporter eventReporter = (EventReporter)taskOwner.second;
                ConcurrentHashMap params = (ConcurrentHashMap)taskOwner.first;
                eventReporter.config.report(params, true);
                break;
            }
            default: {
                EventReporter eventReporter = (EventReporter)taskOwner.second;
                ConcurrentHashMap params = (ConcurrentHashMap)taskOwner.first;
                eventReporter.config.report(params, false);
                break;
            }
        }
    }
}
