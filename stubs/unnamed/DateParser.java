// Stand-in for a per-thread date parser of a served library.
package unnamed;

public final class DateParser {
}
