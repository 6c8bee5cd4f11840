// Stand-in for a piece of the Google Mobile Ads SDK internals: one ad setting value.
package unnamed;

public class Setting {
}
