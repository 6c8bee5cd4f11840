/*
 * Pairs a class with an object identifier as a value key. Two keys are equal when both parts are
 * equal, the hash covers both parts, and the string shows the simple class name and the
 * identifier.
 */
package unnamed;

import java.util.Objects;

public final class TypeIdentifier {
   public final Class type;
   public final ObjectIdentifier objectIdentifier;

   public TypeIdentifier(Class type, ObjectIdentifier objectIdentifier) {
      this.type = type;
      this.objectIdentifier = objectIdentifier;
   }

   @Override
public final boolean equals(Object obj) {
      if (!(obj instanceof TypeIdentifier)) {
         return false;
      } else {
         TypeIdentifier other = (TypeIdentifier)obj;
         return other.type.equals(this.type) && other.objectIdentifier.equals(this.objectIdentifier);
      }
   }

   @Override
public final int hashCode() {
      return Objects.hash(this.type, this.objectIdentifier);
   }

   @Override
public final String toString() {
      // The 21 extra characters reserve room for the ", object identifier: " separator, so the
      // builder need not grow.
      String s1 = this.type.getSimpleName();
      String s2 = String.valueOf(this.objectIdentifier);
      return TextJoiner.joinTo(new StringBuilder(s1.length() + 21 + s2.length()), s1, ", object identifier: ", s2);
   }
}
