// Stand-in for AndroidX Emoji2's FontRequestMetadataLoader: the downloaded emoji font and the callback its metadata goes to.
package unnamed;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Holds a font supplied up front instead of fetching one; fetchFont throws when none was given.
 */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequestEmojiCompatConfig.FontProviderHelper fontProviderHelper = new FontRequestEmojiCompatConfig.FontProviderHelper();
    public EmojiCompat.MetadataRepoLoaderCallback loaderCallback;
    public FontsContractCompat.FontInfo font;

    public FontMetadataLoader(Context context, FontsContractCompat.FontInfo font) {
        this.context = context;
        this.font = font;
    }

    public FontsContractCompat.FontInfo fetchFont() {
        if (this.font == null) {
            throw new RuntimeException("provider not found");
        }
        return this.font;
    }

    public void cleanUp() {
        synchronized (this.lock) {
            this.loaderCallback = null;
        }
    }
}
