// Stand-in for Compose UI's Modifier.Element: one element of a modifier; node elements create their own node.
package unnamed;

public abstract class ModifierElement {
}
