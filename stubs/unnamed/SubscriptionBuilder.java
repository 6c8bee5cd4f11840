// Stand-in for a Compose snapshot observer managing the read keys of several scopes.
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SubscriptionBuilder {
    public final ArrayList entries = new ArrayList();
    public boolean finished;

    public ScopeKey currentScope;

    public void finish() {
        finished = true;
    }

    /** The read observer that records each value read into the current scope. */
    public Function1 observerFor(ScopeKey scope) {
        return value -> {
            entries.add(new Entry(value, scope instanceof ChannelKey ? (ChannelKey) scope : null));
            return Unit.INSTANCE;
        };
    }

    public void beginRead(ScopeKey scope) {
        currentScope = scope;
    }

    public void endRead() {
        currentScope = null;
    }
}
