// Stand-in for a bundled library's task over a lazily opened resource and its completion.
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class ResourceTask {
    public final CompletableDeferred completion;
    public final LazyResource resource;

    public ResourceTask(CompletableDeferred completion, LazyResource resource) {
        this.completion = completion;
        this.resource = resource;
    }
}
