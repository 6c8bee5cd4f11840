// Stand-in for a piece of the Google Mobile Ads SDK internals: the view options an ad component may get.
package unnamed;

public class ViewOptions {
}
