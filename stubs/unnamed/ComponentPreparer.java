// Stand-in for a piece of the Google Mobile Ads SDK internals: prepares an ad component before its load.
package unnamed;

public interface ComponentPreparer {
    Object prepare(AdComponent component);
}
