// Stand-in for a piece of the Google Mobile Ads SDK's internals: a reference to an engine.
package unnamed;

public class EngineReference {
}
