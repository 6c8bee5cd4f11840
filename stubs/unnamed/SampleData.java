// Stand-in for media3's default sample bytes.
package unnamed;

public final class SampleData {
    public static final byte[] DATA = new byte[0];

    private SampleData() {
    }
}
