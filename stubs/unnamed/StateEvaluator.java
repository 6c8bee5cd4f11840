// Stand-in for a bundled library's evaluation of a read value, with a fallback for none.
package unnamed;

public final class StateEvaluator {
    private StateEvaluator() {
    }

    public static Object evaluate(Object value, boolean fallback) {
        return value != null ? value : Boolean.valueOf(fallback);
    }
}
