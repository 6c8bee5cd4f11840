// Stand-in for a Compose composable holder that renders a content lambda with the caller's composer.
package unnamed;

import androidx.compose.runtime.Composer;

public interface ContentRenderer {
    void render(Object content, Composer composer, int changed);
}
