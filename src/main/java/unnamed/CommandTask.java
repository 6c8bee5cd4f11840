/*
 * Runs one command with its arguments through a CommandExecutor as a tracked task. The constructor
 * adds the task to the shared active-task list, and readEndMarker then executes the command.
 * getSettings chooses between background submission and the superclass's result.
 */
package unnamed;

public final class CommandTask extends ProtocolAdapter {
    public final String command;
    public final String[] args;
    public final CommandExecutor executor;

    public final TaskManager taskManager;

    public CommandTask(TaskManager taskManager, CommandExecutor commandExecutor, String str, String[] strArr) {
        super(8);
        this.taskManager = taskManager;
        this.executor = commandExecutor;
        this.command = str;
        this.args = strArr;
        AppServices.instance.taskTracker.activeTasks.add(this);
    }

    @Override
    public final void readEndMarker() {
        try {
            this.executor.execute(this.command, this.args);
        } finally {
            // Posted in finally, so the main-thread follow-up runs even when execute throws.
            MainThread.mainHandler.post(new TaskRunnable(this, 0));
        }
    }

    @Override
    public final SettingsResult getSettings() {
        Flag flag = Flags.asyncCommandFlag;
        // Background submission needs both the registry flag and an AsyncCommandExecutor; a flag
        // missing from flagValues unboxes null and throws.
        if (((Boolean) FlagRegistry.instance.flagValues.get(flag)).booleanValue()) {
            CommandExecutor commandExecutor = this.executor;
            if (commandExecutor instanceof AsyncCommandExecutor) {
                return TaskExecutors.background.submit(new IndexedCallable(this, 6));
            }
        }
        return super.getSettings();
    }
}
