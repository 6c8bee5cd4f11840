// Stand-in for a piece of the Google Mobile Ads SDK's internals: holds an engine.
package unnamed;

public class EngineManager {
    public AdEngine engine;
}
