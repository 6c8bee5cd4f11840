// Stand-in for a piece of WhisperLink's mDNS discovery: joins log text.
package unnamed;

public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
