/*
 * Immutable caching flags in which the constructor fixes every field except overrideDefault, which
 * comes from its boolean argument. Equality and hashing compare values.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class CacheSettings {
    public final boolean allowCache;

    public final boolean allowStore;
    public final SecureFlagPolicy cacheMode;

    public final boolean overrideDefault;

    public final boolean persistent = true;

    public final String tag;

    public final int priority;

    /**
     * Two instances built with the same boolean always compare equal, since every other compared
     * field gets the same fixed value.
     */
    public CacheSettings(boolean z, int i) {

        this.allowCache = true;
        this.allowStore = true;
        this.cacheMode = SecureFlagPolicy.Inherit;
        this.overrideDefault = z;
        this.tag = "";
        this.priority = 2;
    }

    // The tag is not part of equality or the hash code
    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof CacheSettings) {
                CacheSettings cacheSettings = (CacheSettings) obj;
                if (((this.allowCache == cacheSettings.allowCache) && this.allowStore == cacheSettings.allowStore) && this.cacheMode == cacheSettings.cacheMode && this.overrideDefault == cacheSettings.overrideDefault && this.persistent == cacheSettings.persistent && this.priority == cacheSettings.priority) {
                    z = true;
                    return z;
                }
            }
            z = false;
            return z;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same six fields equals compares through ErrorMessages.combineHash with
        // multiplier 31, so the hash uses the same fields as equality.
        return (ErrorMessages.combineHash(ErrorMessages.combineHash((this.cacheMode.hashCode() + ErrorMessages.combineHash(Boolean.hashCode(this.allowCache) * 31, 31, this.allowStore)) * 31, 31, this.overrideDefault), 31, this.persistent) + this.priority) * 31;
    }
}
