// Stand-in for Compose's selection-manager helper that computes the field's current value.
package unnamed;

public final class SelectionManagerOps {
    private SelectionManagerOps() {
    }

    public static Object computeValue(SelectionManager manager, Object continuation) {
        return manager.value();
    }
}
