/*
 * Equality key built from a position and a sequence number.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class SessionTokenKey {
    public int position;
    public int sequence;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        int sequence = this.sequence;
        int position = this.position;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionTokenKey)) {
            return false;
        }
        SessionTokenKey other = (SessionTokenKey) obj;
        int otherSequence = other.sequence;
        int otherPosition = other.position;
        // When both positions are non-negative, position and sequence must both match. If either
        // is negative, only the sequence counts. So (-1, 5) equals (3, 5), while (2, 5) and (3, 5)
        // differ.
        if (position >= 0 && otherPosition >= 0) {
            return TextUtils.equals("android.media.session.MediaController", "android.media.session.MediaController") && position == otherPosition && sequence == otherSequence;
        } else if (TextUtils.equals("android.media.session.MediaController", "android.media.session.MediaController")) {
            return sequence == otherSequence;
        } else {
            return false;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes only the sequence, the one field every equal pair shares, which keeps hashCode
        // consistent with equals.
        return Objects.hash("android.media.session.MediaController", Integer.valueOf(this.sequence));
    }
}
