// Stand-in for a piece of the Google Mobile Ads SDK internals: the kinds of timed ad task.
package unnamed;

public enum TaskType {
    RENDERER
}
