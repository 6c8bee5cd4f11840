/*
 * Holds four float coordinates of a reflective curve path command as an immutable value and passes
 * 2 to PathCommand. It supplies value equality, hashing and a readable string.
 */
package unnamed;

public final class CurveSegment extends PathCommand {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;

   public CurveSegment(float x1, float y1, float x2, float y2) {
      super(2);
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   /**
    * Float.compare treats NaN as equal to NaN but 0.0 as unequal to -0.0, unlike ==. This matches
    * how Float.hashCode treats those values.
    */
   @Override
public final boolean equals(Object obj) {
      if (this != obj) {
         if (!(obj instanceof CurveSegment)) {
            return false;
         }

         CurveSegment other = (CurveSegment)obj;
         if (Float.compare(this.x1, other.x1) != 0) {
            return false;
         }

         if (Float.compare(this.y1, other.y1) != 0) {
            return false;
         }

         if (Float.compare(this.x2, other.x2) != 0) {
            return false;
         }

         if (Float.compare(this.y2, other.y2) != 0) {
            return false;
         }
      }

      return true;
   }

   @Override
public final int hashCode() {
      // Folds x1, y1 and x2 in that order with multiplier 31 through LogUtils.combine, then adds
      // the hash of y2.
      return Float.hashCode(this.y2) + LogUtils.combine(LogUtils.combine(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31);
   }

   @Override
public final String toString() {
      StringBuilder builder = new StringBuilder("ReflectiveCurveTo(x1=");
      builder.append(this.x1);
      builder.append("");
      builder.append(this.y1);
      builder.append("");
      builder.append(this.x2);
      builder.append("");
      return Strings2.appendClose(builder, this.y2, ')');
   }
}
