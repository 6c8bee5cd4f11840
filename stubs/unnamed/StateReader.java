// Stand-in for a bundled library's reader of a view state's value.
package unnamed;

public final class StateReader {
    private StateReader() {
    }

    public static Object read(ViewState state) {
        return state.value;
    }
}
