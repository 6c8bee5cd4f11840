// Stand-in for DataStore's pending state, kept while a write is pending.
package unnamed;

public final class PendingState {
}
