// Stand-in for a piece of the ads SDK's internal dependency graph: the permission state.
package unnamed;

public class PermissionState {
}
