// Stand-in for a piece of the Google Mobile Ads SDK internals: the template of a loaded ad.
package unnamed;

public class AdTemplate {
    public String templateId;
}
