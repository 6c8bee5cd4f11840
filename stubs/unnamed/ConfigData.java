// Stand-in for a piece of the Google Mobile Ads SDK internals: configuration of an ad display component.
package unnamed;

public class ConfigData {
}
