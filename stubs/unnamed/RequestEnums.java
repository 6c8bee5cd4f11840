// Stand-in for the Google Mobile Ads SDK's request origin lookup: the origin code for a value.
package unnamed;

public final class RequestEnums {
    private RequestEnums() {
    }

    public static int fromValue(int value) {
        return value;
    }
}
