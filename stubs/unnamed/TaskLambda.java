// Stand-in for a library lambda running a task on the main dispatcher; no such task exists here.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskLambda implements Function2<Object, Object, Object> {
    private final TaskRunner runner;
    private final TaskInput input;
    private final int kind;

    public TaskLambda(TaskRunner runner, TaskInput input, Object continuation, int kind) {
        this.runner = runner;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
