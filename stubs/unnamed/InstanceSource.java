// Stand-in for Dagger's InstanceFactory as copied into the ads SDK: provides a fixed instance.
package unnamed;

public final class InstanceSource implements Source {
    public static final InstanceSource EMPTY = new InstanceSource(null);

    private final Object instance;

    private InstanceSource(Object instance) {
        this.instance = instance;
    }

    public static InstanceSource of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceSource(instance);
    }

    public static InstanceSource ofNullable(Object instance) {
        return instance == null ? EMPTY : new InstanceSource(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
