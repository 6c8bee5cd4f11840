// Stand-in for Coil's ImageLoader interface as this build kept it: RealImageLoader's own members are all it has.
package unnamed;

public interface ImageLoader {
}
