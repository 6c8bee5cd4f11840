// Stand-in for DataStore's State: the store's cached data state.
package unnamed;

public abstract class StoreState {
}
