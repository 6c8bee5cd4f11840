// Stand-in for a piece of the Google Mobile Ads SDK's internals: its constants.
package unnamed;

public final class AdConstants {
    public static int code;

    private AdConstants() {
    }
}
