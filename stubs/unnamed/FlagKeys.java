package unnamed;

// Stand-in for Google Mobile Ads' flag constants: the flags the app's code reads.
public final class FlagKeys {
    public static final Flag regexCaseInsensitive = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:rtb_adapter_map:regex_case_insensitive");
    public static final Flag persistFlags = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:persist_flags:enabled");

    private FlagKeys() {
    }
}
