// Stand-in for the Compose function that renders a tree of items with a content lambda.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TreeLayout {
    private TreeLayout() {
    }

    /** The stand-in tree adds nothing of its own around its content. */
    public static void render(ItemTree tree, Function2 content, Composer composer, int changed) {
        content.invoke(composer, Integer.valueOf(0));
    }
}
