// Stand-in for DataStore's flow of cached-state updates.
package unnamed;

public class StateFlowType {
}
