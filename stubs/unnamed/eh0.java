// Stand-in for a minified ad SDK result handle that ResultWrapper carries.
package unnamed;

public final class eh0 {
}
