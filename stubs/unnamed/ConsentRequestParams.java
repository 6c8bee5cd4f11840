// Stand-in for Google's UMP ConsentRequestParameters: carries nothing here.
package unnamed;

public final class ConsentRequestParams {
    public final int kind;

    public ConsentRequestParams(int kind) {
        this.kind = kind;
    }
}
