// Stand-in for Compose text's cache of paragraph intrinsics by layout key.
package unnamed;

import androidx.compose.runtime.State;

public interface IntrinsicsProvider {
    State resolve(LayoutKey key);
}
