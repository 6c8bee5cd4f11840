// Stand-in for a Compose platform text-input request: binds itself to the running session scope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface ViewAttachment {
    void bind(CoroutineScope scope);
}
