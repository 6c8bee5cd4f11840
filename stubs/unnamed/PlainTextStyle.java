// Stand-in for the default text style value of the merged Compose defaults.
package unnamed;

public final class PlainTextStyle {
    public static final PlainTextStyle INSTANCE = new PlainTextStyle();

    private PlainTextStyle() {
    }
}
