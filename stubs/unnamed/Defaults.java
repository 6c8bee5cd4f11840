// Stand-in for the bundled libraries' merged default constants.
package unnamed;

public final class Defaults {
    public static final int value = 0;
    /** The assertion setting a Compose node set is built with. */
    public static final Object scheduler = Boolean.FALSE;

    private Defaults() {
    }
}
