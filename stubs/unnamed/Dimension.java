// Stand-in for the Compose functions that render one layout item, or several, with a content lambda.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public interface Dimension {
    /** The stand-in item adds nothing of its own around its content. */
    static void renderItem(LayoutItem item, Function2 content, Composer composer, int changed) {
        content.invoke(composer, Integer.valueOf(0));
    }

    static void renderItems(LayoutItem[] items, Function2 content, Composer composer, int changed) {
        content.invoke(composer, Integer.valueOf(0));
    }
}
