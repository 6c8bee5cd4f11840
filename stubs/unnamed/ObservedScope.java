// Stand-in for Compose's observed scope map: the current scope and the values each scope read.
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;

public final class ObservedScope {
    public Object currentScope;
    public int currentToken = -1;
    public MutableObjectIntMap currentScopeReads;
    public final MutableScatterMap scopeToValues = new MutableScatterMap();

    public void recordRead(Object value, int token, Object scope, MutableObjectIntMap reads) {
        reads.set(value, token);
    }
}
