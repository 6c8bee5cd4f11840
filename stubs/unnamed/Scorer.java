// Stand-in for the scoring function a score-ordered library comparator sorts by (higher first).
package unnamed;

public interface Scorer {
    int score(Object item);
}
