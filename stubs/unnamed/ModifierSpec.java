// Stand-in for the spec a Compose modifier element carries.
package unnamed;

public interface ModifierSpec {
}
