// Stand-in for a piece of the ads SDK's internal dependency graph: the request validator.
package unnamed;

public class RequestValidator {
}
