// Stand-in for a library's list of accepted HTTP date formats (as OkHttp keeps them).
package unnamed;

public final class DateFormats {
    public static final String[] PATTERNS = {
        "EEE, dd MMM yyyy HH:mm:ss zzz",
        "EEEE, dd-MMM-yy HH:mm:ss zzz",
        "EEE MMM d HH:mm:ss yyyy",
    };

    private DateFormats() {
    }
}
