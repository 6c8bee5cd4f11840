// Stand-in for Play In-App Review's ReviewInfo base (its abstract methods are package-private in the served review library, so the app's subclass cannot extend it).
package unnamed;

public abstract class ReviewResult {
}
