// Stand-in for Compose UI's Modifier: what the modifier element vector holds.
package unnamed;

public interface ModifierItem {
}
