// Stand-in for DataStore's UnInitialized state.
package unnamed;

public class UninitializedState extends StoreState {
}
