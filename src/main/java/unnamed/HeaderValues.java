/*
 * Table of common header tokens, each added to the shared COMMON cache under a fixed integer key.
 * CLOSE and KEEP_ALIVE keep the nodes returned for keys 1 and 5.
 */
package unnamed;

final public class HeaderValues  extends LocaleCache
{
    /**
     * Must be initialized first, because the CLOSE initializer and the static block both add to
     * it.
     */
    public static final HeaderValues COMMON = new HeaderValues(5);

    public static final NamedNode CLOSE = HeaderValues.COMMON.add(1, "close");
    public static final NamedNode KEEP_ALIVE;
    static {

        COMMON.add(2, "chunked");

        COMMON.add(3, "gzip");

        COMMON.add(4, "identity");

        KEEP_ALIVE = COMMON.add(5, "keep-alive");

        COMMON.add(6, "100-continue");

        COMMON.add(7, "102-processing");

        COMMON.add(8, "");

        COMMON.add(9, "bytes");

        COMMON.add(10, "no-cache");

        COMMON.add(11, "Upgrade");
    }

    public HeaderValues(int size) {
        super(size);
    }
}
