// Stand-in for a piece of Google Play services' internals: the result a remote callback delivers.
package unnamed;

public class ResultData {
}
