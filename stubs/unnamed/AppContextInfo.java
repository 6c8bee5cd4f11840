// Stand-in for a piece of the Google Mobile Ads SDK internals: the app context information of an ad component.
package unnamed;

public class AppContextInfo {
}
