/*
 * Matches only a Character equal to one fixed char. matches casts its argument, so another type
 * throws ClassCastException and null throws NullPointerException.
 */
package unnamed;

public final class SingleCharMatcher implements Matcher2 {
    public final char expected;

    public SingleCharMatcher(char c) {
        this.expected = c;
    }

    @Override
    public final boolean matches(Object ch) {
        return matchesChar((Character) ch);
    }

    public final boolean matchesChar(char value) {
        return value == this.expected;
    }

    @Override

    public final String toString() {
        char value = this.expected;
        char[] cArr = new char[6];
        cArr[0] = '\\';
        cArr[1] = 'u';
        cArr[2] = 0;
        cArr[3] = 0;
        cArr[4] = 0;
        cArr[5] = 0;
        // Four hex digits, least significant written last
        for (int i = 0; i < 4; i++) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(value & 15);
            value >>= 4;
        }
        return "CharMatcher.is('" + String.copyValueOf(cArr) + "')";
    }
}
