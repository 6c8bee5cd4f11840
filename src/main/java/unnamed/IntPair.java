/*
 * Immutable pair of ints in which each value is -1 or non-negative; UNSET holds -1 for both.
 */
package unnamed;

import androidx.media3.common.MediaLibraryInfo;

public final class IntPair {
  public static final IntPair UNSET = new IntPair(-1, -1);

  public final int primary;

  public final int secondary;

  static {
    new IntPair(0, 0);
    String text = MediaLibraryInfo.TAG;
    Integer.toString(0, 36);
    Integer.toString(1, 36);
  }

  public IntPair(int primary, int secondary) {
    // Rejects any value below -1, so (-2, 0) fails while (-1, 5) passes.
    androidx.media3.common.util.Assertions.checkArgument((primary == -1 || primary >= 0) && (secondary == -1 || secondary >= 0));
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    if (o instanceof IntPair) {
      IntPair that = (IntPair) o;
      return this.primary == that.primary && this.secondary == that.secondary;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Swaps primary's 16-bit halves, then XORs in secondary: (1, 2) gives 0x10000 ^ 2 = 65538, and
    // UNSET gives -1 ^ -1 = 0.
    int rotatedPrimary = (primary >>> 16) | (primary << 16);
    return rotatedPrimary ^ secondary;
  }

  @Override
  public final String toString() {
    // Concatenates the two decimal values with no separator, so (1, 23) prints as 123.
    return String.valueOf(primary) + "" + String.valueOf(secondary);
  }

}
