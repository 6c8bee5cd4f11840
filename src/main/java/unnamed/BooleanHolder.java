/*
 * Wraps a Compose snapshot state seeded with the given boolean and compared structurally; getValue
 * returns this holder, not the state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class BooleanHolder implements ValueHolder {
  public final MutableState value;

  public BooleanHolder(boolean initialValue) {
    this.value = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
  }

  @Override
  public final Object getValue() {
    return this;
  }
}
