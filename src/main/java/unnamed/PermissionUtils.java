/*
 * Answers whether this context currently holds a runtime permission, through ContextCompat.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime-permission checks for one context.
 */
public final class PermissionUtils {
    public final Context context;

    public PermissionUtils(Context context, boolean unused) {
        this.context = context;
    }

    public final boolean hasPermission(String permission) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so a denied permission gives false.
        return ContextCompat.checkSelfPermission(this.context, permission) == 0;
    }
}
