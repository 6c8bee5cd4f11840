/*
 * Immutable key made of a name and two booleans, with value-based equals and hashCode.
 */
package unnamed;

import android.text.TextUtils;

public final class StringFlagsKey {
    public final String name;
    public final boolean enabled;
    public final boolean visible;

    public StringFlagsKey(String name, boolean enabled, boolean visible) {
        this.name = name;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of any other class is never equal.
        if (obj == null || obj.getClass() != StringFlagsKey.class) {
            return false;
        }

        StringFlagsKey other = (StringFlagsKey) obj;

        // TextUtils.equals treats two null names as equal.
        if (!TextUtils.equals(name, other.name)) {
            return false;
        }

        if (enabled != other.enabled) {
            return false;
        }

        return visible == other.visible;
    }

    @Override
    public final int hashCode() {
        // Calls name.hashCode, so hashCode needs a non-null name even though equals accepts null.
        // For name "a", enabled true and visible false: 97 + 31 = 128, 128 * 31 + 1231 = 5199,
        // 5199 * 31 + 1237 = 162406.
        int nameHash = this.name.hashCode() + 31;

        int enabledHash = nameHash * 31 + (this.enabled ? 1231 : 1237);
        return enabledHash * 31 + (this.visible ? 1231 : 1237);
    }
}
