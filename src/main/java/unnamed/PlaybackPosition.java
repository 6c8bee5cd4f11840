/*
 * Immutable snapshot of a playback position: the window and period, the playback and content
 * positions in milliseconds, and the ad group and ad index. equals and hashCode use all nine
 * fields, so two snapshots are equal only when every field matches. toString prints a short
 * summary of the indexes and positions.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaLibraryInfo;

import java.util.Objects;

public final class PlaybackPosition {
    public final Object mediaId;
    public final int windowIndex;
    public final MediaItem mediaItem;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;
    /**
     * The value -1 means no ad group, and it is the value toString checks.
     */
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public PlaybackPosition(Object mediaId, int windowIndex, MediaItem mediaItem, Object periodUid, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
        this.mediaId = mediaId;
        this.windowIndex = windowIndex;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    static {
        String fieldName = MediaLibraryInfo.TAG;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so null or any other type is unequal.
        if (obj == null || PlaybackPosition.class != obj.getClass()) {
            return false;
        }
        PlaybackPosition other = (PlaybackPosition) obj;
        // Primitive fields are compared first, then the object fields with Objects.equals, which
        // treats two nulls as equal.
        return this.windowIndex == other.windowIndex && this.periodIndex == other.periodIndex && this.positionMs == other.positionMs && this.contentPositionMs == other.contentPositionMs && this.adGroupIndex == other.adGroupIndex && this.adIndexInAdGroup == other.adIndexInAdGroup && Objects.equals(this.mediaId, other.mediaId) && Objects.equals(this.periodUid, other.periodUid) && Objects.equals(this.mediaItem, other.mediaItem);
    }

    public final int hashCode() {
        // Hashes the same nine fields that equals compares, so equal positions hash alike.
        return Objects.hash(this.mediaId, Integer.valueOf(this.windowIndex), this.mediaItem, this.periodUid, Integer.valueOf(this.periodIndex), Long.valueOf(this.positionMs), Long.valueOf(this.contentPositionMs), Integer.valueOf(this.adGroupIndex), Integer.valueOf(this.adIndexInAdGroup));
    }

    public final String toString() {
        // For window 0, period 1 and position 5000, this gives mediaItem=0, period=1, pos=5000.
        String base = "mediaItem=" + this.windowIndex + ", period=" + this.periodIndex + ", pos=" + this.positionMs;
        // Ad details are only shown when an ad group is set
        if (this.adGroupIndex == -1) {
            return base;
        }
        // With ad group 2 and ad 0, the text continues with contentPos, then adGroup=2, ad=0.
        return base + ", contentPos=" + this.contentPositionMs + ", adGroup=" + this.adGroupIndex + ", ad=" + this.adIndexInAdGroup;
    }
}
