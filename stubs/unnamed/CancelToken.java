// Stand-in for a piece of the Google Mobile Ads SDK's internals: the token of a cancellation.
package unnamed;

public class CancelToken {
}
