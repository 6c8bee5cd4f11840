package unnamed;

public final class StringHolder {

    public static final String ZERO;

    public final String value;

    static {
        String tag = LibraryInfo.TAG;
        // Zero is "0" in every radix, so this is always "0".
        ZERO = Integer.toString(0, Character.MAX_RADIX);
    }

    public StringHolder(String value) {
        this.value = value;
    }
}
