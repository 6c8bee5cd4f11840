// Stand-in for a piece of the Google Mobile Ads SDK internals: the stages of its ad pipeline.
package unnamed;

public enum PipelineStage {
    SIGNALS,
    RENDERER
}
