// Stand-in for a bundled library's reset-to-defaults hook.
package unnamed;

public interface DefaultsApplier {
    void applyDefaults();
}
