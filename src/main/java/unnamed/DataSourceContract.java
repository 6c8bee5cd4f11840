/*
 * Declares no members of its own; everything comes from sj2.
 */
package unnamed;

public interface DataSourceContract extends sj2 {
}
