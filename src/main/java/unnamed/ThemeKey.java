/*
 * Value key pairing a Resources.Theme with an int id; two keys are equal when their themes are
 * equal and their ids match, so it can key hash-based maps.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeKey {
    public final Resources.Theme theme;
    public final int id;

    public ThemeKey(Resources.Theme theme, int id) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeKey)) {
            return false;
        }
        ThemeKey otherKey = (ThemeKey) other;
        // Intrinsics.areEqual treats two null themes as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.theme, otherKey.theme)) {
            return false;
        }
        return this.id == otherKey.id;
    }

    @Override
    public final int hashCode() {
        // The hash is theme hash times 31 plus id, e.g. theme hash 2 and id 5 give 67; a null
        // theme throws NullPointerException here.
        int acc = this.theme.hashCode() * 31;
        return Integer.hashCode(this.id) + acc;
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendEnd(new StringBuilder("Key(theme=").append(this.theme).append(", id="), this.id, ')');
    }
}
