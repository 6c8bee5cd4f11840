// Stand-in for Compose's host view (AndroidComposeView, internal): the layout pass and semantics tree its change checkers use.
package unnamed;

public class ComposeHostView {
    public final SemanticsTree semanticsOwner = new SemanticsTree();
    public int layoutPasses;

    public void measureAndLayout(boolean sendPointerUpdate) {
        this.layoutPasses++;
    }

    public SemanticsTree getSemanticsOwner() {
        return this.semanticsOwner;
    }

    public static final class SemanticsTree {
        public Object rootNode = new Object();

        public Object getRootNode() {
            return this.rootNode;
        }
    }
}
