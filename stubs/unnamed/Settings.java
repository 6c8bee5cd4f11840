// Stand-in for a piece of the Google Mobile Ads SDK internals: settings of an ad display component.
package unnamed;

public class Settings {
}
