package unnamed;

public final class NumberConcat {
    private NumberConcat() {
    }

    /** "prefix" + first + label + second, e.g. ("mList.size=", 3, 5, " position=") gives "mList.size=3 position=5". */
    public static String concat(String prefix, int first, int second, String label) {
        return prefix + first + label + second;
    }
}
