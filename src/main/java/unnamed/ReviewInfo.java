/*
 * A value object pairing a PendingIntent with a flag. Construction rejects a null intent, and
 * equality, hashing and text all use both fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewResult {
    public final boolean inAppFlag;
    public final PendingIntent pendingIntent;

    public ReviewInfo(PendingIntent pendingIntent, boolean inAppFlag) {
        if (pendingIntent == null) {
            // A null intent fails here with a NullPointerException whose message is "Null
            // pendingIntent".
            java.util.Objects.requireNonNull(pendingIntent, "Null pendingIntent");
            throw null;
        }
        this.pendingIntent = pendingIntent;
        this.inAppFlag = inAppFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReviewResult) {
            // The argument is cast to ReviewInfo once it is known to be a ReviewResult.
            ReviewInfo reviewInfo = (ReviewInfo) ((ReviewResult) obj);
            if (this.pendingIntent.equals(reviewInfo.pendingIntent) && this.inAppFlag == reviewInfo.inAppFlag) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.pendingIntent.hashCode() ^ 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, mixed in with
        // the multiplier 1000003.
        return ((hash * 1000003) ^ (this.inAppFlag ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        StringBuilder concatToBuilder = Strings2.builderOf("ReviewInfo{pendingIntent=", this.pendingIntent.toString(), "");
        concatToBuilder.append(this.inAppFlag);
        concatToBuilder.append("}");
        return concatToBuilder.toString();
    }
}
