/*
 * WindowInsets wrapper that passes through the base insets only on the sides whose bits are set in
 * sides, and reports 0 on every other side. Top and bottom use fixed bits 16 and 32. Left and
 * right each pick a bit by layout direction, so one mask can allow a side in left-to-right layouts
 * and block it in right-to-left ones. equals, hashCode and toString work on the base insets and
 * the mask together.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class ExcludedSidesPaddingValues implements WindowInsets {

    public final WindowInsets base;

    /**
     * Example: with sides = 8, getLeft returns the base left inset in Ltr but 0 in Rtl, and
     * getRight, getTop and getBottom all return 0.
     */
    public final int sides;

    public ExcludedSidesPaddingValues(WindowInsets insets, int sides) {
        this.base = insets;
        this.sides = sides;
    }

    @Override
    public final int getBottom(Density density) {
        if ((this.sides & 32) != 0) return this.base.getBottom(density);
        else return 0;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        // side bit that allows the right inset for this layout direction
        int resolved = layoutDirection == LayoutDirection.Ltr ? 4 : 1;
        int i = this.sides;
        // Any direction other than Ltr is treated as right-to-left and checks bit 1.
        if ((resolved & i) == 0) return 0;
        return this.base.getRight(density, layoutDirection);
    }

    @Override
    public final int getTop(Density density) {
        if ((this.sides & 16) != 0) return this.base.getTop(density);
        else return 0;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        // side bit that allows the left inset for this layout direction
        int resolved = layoutDirection == LayoutDirection.Ltr ? 8 : 2;
        int i = this.sides;
        if ((resolved & i) == 0) return 0;
        return this.base.getLeft(density, layoutDirection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExcludedSidesPaddingValues)) {
            return false;
        }
        ExcludedSidesPaddingValues obj2 = (ExcludedSidesPaddingValues) obj;
        return Comparisons.areEqual(this.base, obj2.base) && sides == obj2.sides;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * base.hashCode() + sides, using the same two fields as equals; base is
        // dereferenced, so it must be non-null here.
        return Integer.hashCode(sides) + (base.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(base);
        sb.append(" only ");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("WindowInsetsSides(");
        StringBuilder sb3 = new StringBuilder();
        int sides;
        sides = this.sides;
        // A name is added only when every bit of its flag is set in sides. The names come out in
        // the fixed order Start, Left, Top, End, Right, Bottom.
        sides &= SideFlags.START;
        if (sides == SideFlags.START) {
            SideFlags.appendName("Start", sb3);
        }
        sides = this.sides;
        sides &= SideFlags.LEFT;
        if (sides == SideFlags.LEFT) {
            SideFlags.appendName("Left", sb3);
        }
        sides = this.sides;
        sides &= 16;
        if (sides == 16) {
            SideFlags.appendName("Top", sb3);
        }
        sides = this.sides;
        sides &= SideFlags.END;
        if (sides == SideFlags.END) {
            SideFlags.appendName("End", sb3);
        }
        sides = this.sides;
        sides &= SideFlags.RIGHT;
        if (sides == SideFlags.RIGHT) {
            SideFlags.appendName("Right", sb3);
        }
        sides = this.sides;
        sides &= 32;
        if (sides == 32) {
            SideFlags.appendName("Bottom", sb3);
        }
        sb2.append(sb3.toString());
        sb2.append(')');
        sb.append(sb2.toString());
        sb.append(')');
        return sb.toString();
    }
}
