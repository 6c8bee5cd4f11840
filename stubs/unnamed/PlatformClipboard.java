// Stand-in for Compose's Android clipboard: reads the primary clip of the system clipboard.
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.compose.ui.platform.ClipEntry;

public class PlatformClipboard {
    public final ClipboardManager clipboardManager;

    public PlatformClipboard(ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }

    public ClipEntry clipEntry() {
        ClipData clip = clipboardManager.getPrimaryClip();
        return clip != null ? new ClipEntry(clip) : null;
    }
}
