// Stand-in for Coil's Transformation: a bitmap transform named by its cache key.
package unnamed;

public class Transformation implements TransformEntry {
    public final String cacheKey;

    public Transformation(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
