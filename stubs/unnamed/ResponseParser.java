// Stand-in for a piece of the ads SDK's internal dependency graph: the response parser.
package unnamed;

public class ResponseParser {
}
