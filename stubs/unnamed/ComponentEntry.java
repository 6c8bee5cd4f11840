// Stand-in for Coil's pair of a component and the data class it handles.
package unnamed;

public final class ComponentEntry {
    public final Object component;
    public final Class<?> type;

    public ComponentEntry(Object component, Class<?> type) {
        this.component = component;
        this.type = type;
    }
}
