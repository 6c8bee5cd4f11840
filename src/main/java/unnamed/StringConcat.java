/*
 * Joins four strings in order; a null argument appears as the text null.
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
