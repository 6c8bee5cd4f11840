package unnamed;

public abstract class DefaultConfig {

    public static final LayoutConfig DEFAULT;

    static {
        Spacing spacing = new Spacing(1);
        TaskScope coroutineScope = ChatStateKt.createScope(EmptyContext.INSTANCE);
        Scheduler scheduler = ViewBinder.create();
        long size = Sizing.create(0, 0, 15);
        DEFAULT = new LayoutConfig(null, 0, false, 0.0f, spacing, 0.0f, false, coroutineScope, scheduler, size, n81.a, 0, 0, 0, b93.Vertical, 0, 0);
    }

    public static ResolvedConfig loadConfig(ResponseContext responseContext) {
        Object[] parameters = new Object[0];
        RunnableTask descriptor = ResolvedConfig.descriptor;
        ContextImpl contextImpl = (ContextImpl) responseContext;
        boolean changed = contextImpl.hasFlag(0) | contextImpl.hasFlag(0);
        Object value = contextImpl.getValue();
        // Create and remember the factory when inputs changed or nothing is stored yet
        if (changed || value == Unset2.EMPTY) {
            value = new DefaultFactory(0, 29);
            contextImpl.setValue(value);
        }
        return (ResolvedConfig) Coroutines.invoke(parameters, descriptor, null, (rn1) value, contextImpl, 0, 4);
    }
}
