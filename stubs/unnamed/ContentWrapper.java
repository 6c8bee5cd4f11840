// Stand-in for an R8-merged composable lambda: kind 2 gives the transition spec of its content function.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ContentWrapper implements Function3 {
    public final ContentFunction content;
    public final int kind;

    public ContentWrapper(ContentFunction content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object segment, Object composer, Object changed) {
        return content;
    }
}
