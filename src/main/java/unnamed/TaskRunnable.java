package unnamed;

public final class TaskRunnable implements TaskAction {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PendingAction) obj).perform();
                return;
            default:
                TaskManager manager = (TaskManager) obj;
                if (manager != null) {
                    TaskHandle handle = manager.getActiveTask();
                    if (handle != null) {
                        handle.invoke();
                    }
                }
                return;
        }
    }
}
