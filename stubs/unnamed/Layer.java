// Stand-in for Compose UI's OwnedLayer: the graphics layer a coordinator draws into.
package unnamed;

public interface Layer {
}
