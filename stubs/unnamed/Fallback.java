// Stand-in for a Google SDK's fallback value source for a cached timestamp.
package unnamed;

public interface Fallback {
    String fallbackValue(long timestamp);
}
