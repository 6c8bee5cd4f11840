// Stand-in for a piece of the Google Mobile Ads SDK's internals: the description of a persist call.
package unnamed;

public class PersistRequest {
    public final String tag;
    public final int kind;

    public PersistRequest(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }
}
