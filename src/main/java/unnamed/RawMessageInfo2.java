/*
 * Holds a message's default instance, an info string and an object table. The constructor decodes
 * an int of flags from the start of the info string, and getSyntax maps two bits of those flags to
 * a number.
 */
package unnamed;

public final class RawMessageInfo2 {
    public final MessageModel defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo2(MessageModel messageModel, String str, Object[] objArr) {
        this.defaultInstance = messageModel;
        this.info = str;
        this.objects = objArr;
        // Flags are packed 13 bits per char; chars at or above 0xD800 carry further bits.
        char firstChar = str.charAt(0);
        // A first char below 0xD800 is the whole value; for example, 'A' gives flags 65.
        if (firstChar < '\ud800') {
            this.flags = firstChar;
            return;
        }
        // For example, chars 0xE005 then 0x0002 give 5 from the low 13 bits, then 5 | (2 << 13) =
        // 16389.
        int value = firstChar & 8191;
        int shift = 13;
        int pos = 1;
        // The string must be non-empty and must reach a char below 0xD800, or charAt throws.
        while (true) {
            int nextPos = pos + 1;
            char nextChar = str.charAt(pos);
            if (nextChar >= '\ud800') {
                value |= (nextChar & 8191) << shift;
                shift += 13;
                pos = nextPos;
            } else {
                this.flags = value | (nextChar << shift);
                return;
            }
        }
    }

    public final int getSyntax() {
        int i = this.flags;
        // Bit 1 is tested first, so flags 5 gives 1, flags 4 gives 3 and flags 0 gives 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
