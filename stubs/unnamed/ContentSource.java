// Stand-in for a bundled library's content source.
package unnamed;

public final class ContentSource {
}
