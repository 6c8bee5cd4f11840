// Stand-in for NanoHTTPD's ContentType: a Content-Type header and the charset it names.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MimeType {
    private static final Pattern CHARSET = Pattern.compile("[ |\t]*(charset)[ |\t]*=[ |\t]*['|\"]?([^\"^'^;^,]*)['|\"]?", Pattern.CASE_INSENSITIVE);

    /** The whole header value, e.g. "text/plain; charset=UTF-8". */
    public final String mimeType;
    /** The charset it names, or null. */
    public final String charset;

    public MimeType(String contentTypeHeader) {
        this.mimeType = contentTypeHeader;
        Matcher matcher = CHARSET.matcher(contentTypeHeader);
        this.charset = matcher.find() ? matcher.group(2) : null;
    }
}
