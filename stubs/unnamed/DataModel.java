// Stand-in for a piece of the Google Mobile Ads SDK internals: the data model an ad display component shows.
package unnamed;

public class DataModel {
}
