// Stand-in for a library's one-shot deferred action (R8-merged piece): the pending runnable runs once.
package unnamed;

public class DeferredRunner {
    public Runnable pending;
}
