// Stand-in for an outlined message builder: the five parts joined, for further appends.
package unnamed;

public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder builderOf(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
