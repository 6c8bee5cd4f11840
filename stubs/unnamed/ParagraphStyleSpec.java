// Stand-in for Compose text's paragraph style.
package unnamed;

public final class ParagraphStyleSpec {
}
