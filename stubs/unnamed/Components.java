// Stand-in for WhisperLink's platform lookup: no WhisperLink platform runs here, so there is none.
package unnamed;

public final class Components {
    private Components() {
    }

    public static ComponentContainer current() {
        return null;
    }
}
