package unnamed;

// Stand-in for the spec a Compose modifier element carries.
public interface ModifierSpec {
}
