// Stand-in for Compose's accessibility delegate of its host view (AndroidComposeViewAccessibilityDelegateCompat): what its semantics-change check uses.
package unnamed;

public class SemanticsDelegate {
    public final ComposeHostView view;
    public boolean semanticsCheckScheduled;
    public int semanticsChecks;

    public SemanticsDelegate(ComposeHostView view) {
        this.view = view;
    }

    public void checkForSemanticsChanges() {
        this.semanticsChecks++;
    }
}
