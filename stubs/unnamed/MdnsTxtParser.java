// Stand-in for a piece of WhisperLink's mDNS discovery: reads the TXT entries of a resolved service.
package unnamed;

import javax.jmdns.ServiceInfo;

public class MdnsTxtParser {
    public static final Object LOCK = new Object();

    public ServiceInfo info;
    public MdnsRecord record;

    public static int parseIntOr(int fallback, String value) {
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
