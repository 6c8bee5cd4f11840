// Stand-in for a piece of Google Play services' internals: a request parcel.
package unnamed;

public class ApiRequest {
}
