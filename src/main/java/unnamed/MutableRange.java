/*
 * A text range under construction for a Compose AnnotatedString: item, start and tag are fixed,
 * and end may be left open until build is called. Integer.MIN_VALUE marks an end that has not been
 * set. build turns the range into an AnnotatedString.Range, and equality covers all four fields.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.internal.Intrinsics;

public final class MutableRange {
    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    public MutableRange(String tag, int start, int end, Object item) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    public MutableRange(RangeItem item, int start, int end, int mask) {
        // Bit 4 of mask leaves end open. Example: mask 4 with end 7 stores Integer.MIN_VALUE,
        // while mask 0 stores 7; the tag is always empty.
        this("", start, (mask & 4) != 0 ? Integer.MIN_VALUE : end, item);
    }

    /**
     * A set end takes priority. Example: end 5 with build(10) gives 5..; an open end with
     * build(10) gives ..10. If both are unset, the check fails.
     */
    public final AnnotatedString.Range build(int endIndex) {
        if (this.end != Integer.MIN_VALUE) {
            endIndex = this.end;
        }
        if (!(endIndex != Integer.MIN_VALUE)) {
            Checks.fail("Item.end should be set first");
        }
        return new AnnotatedString.Range(this.item, this.start, endIndex, this.tag);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MutableRange)) {
            return false;
        }
        MutableRange mutableRange = (MutableRange) other;
        if (!Intrinsics.areEqual(this.item, mutableRange.item)) {
            return false;
        }
        if (this.start != mutableRange.start) {
            return false;
        }
        if (this.end != mutableRange.end) {
            return false;
        }
        return Intrinsics.areEqual(this.tag, mutableRange.tag);
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        return this.tag.hashCode() + ar1.d(this.end, ar1.d(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableRange(item=");
        sb.append(this.item);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", tag=");
        return ar1.n(sb, this.tag, ')');
    }
}
