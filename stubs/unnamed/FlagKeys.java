// Stand-in for Google Mobile Ads' flag constants: the flags the app's code reads.
package unnamed;

/**
 * Six flags the code reads; each gets one value twice, false or empty text.
 */
public final class FlagKeys {
    public static final Flag regexCaseInsensitive = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:rtb_adapter_map:regex_case_insensitive");
    public static final Flag persistFlags = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:persist_flags:enabled");
    public static final Flag EVENT_REPORTING = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:event_reporting:enabled");
    public static final Flag sendReportsEnabled = new Flag(1, Boolean.FALSE, Boolean.FALSE, "gads:reports:send_enabled");
    public static final Flag SIGNAL_KEYS = new Flag("gads:paw_signals:keys", "", "");
    public static final Flag DOCUMENT_START_SCRIPT_FORMAT = new Flag("gads:paw_signals:document_start_script_format", "", "");

    private FlagKeys() {
    }
}
