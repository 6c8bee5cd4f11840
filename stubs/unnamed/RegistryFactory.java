// Stand-in for the Function a fragment uses to reach its ActivityResultRegistry.
package unnamed;

public interface RegistryFactory {
    Object apply();
}
