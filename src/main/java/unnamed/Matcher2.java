/*
 * Single-method predicate that tests whether an object matches.
 */
package unnamed;

public interface Matcher2 {
    boolean matches(Object obj);
}
