// Stand-in for Compose's shared graphics layer settings of coordinators.
package unnamed;

public final class CoordinatorStyle {
}
