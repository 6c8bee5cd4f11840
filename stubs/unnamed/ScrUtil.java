// Stand-in for media3's program stream duration reader (package-private): reads a pack header's SCR.
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;

public final class ScrUtil {
    private ScrUtil() {
    }

    /** The SCR of the pack header at the buffer's position, or C.TIME_UNSET; the position is kept. */
    public static long readScr(ParsableByteArray buffer) {
        int originalPosition = buffer.getPosition();
        if (buffer.bytesLeft() < 9) {
            return C.TIME_UNSET;
        }
        byte[] scr = new byte[9];
        buffer.readBytes(scr, 0, scr.length);
        buffer.setPosition(originalPosition);
        if ((scr[0] & 0xC4) != 0x44 || (scr[2] & 0x04) != 0x04 || (scr[4] & 0x04) != 0x04
                || (scr[5] & 0x01) != 0x01 || (scr[8] & 0x03) != 0x03) {
            return C.TIME_UNSET;
        }
        return (((scr[0] & 0x38L) >> 3) << 30)
                | ((scr[0] & 0x03L) << 28)
                | ((scr[1] & 0xFFL) << 20)
                | (((scr[2] & 0xF8L) >> 3) << 15)
                | ((scr[2] & 0x03L) << 13)
                | ((scr[3] & 0xFFL) << 5)
                | ((scr[4] & 0xF8L) >> 3);
    }
}
