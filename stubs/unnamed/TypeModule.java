// Stand-in for a piece of the Google Mobile Ads SDK internals: provides the ad format, kind telling which.
package unnamed;

public class TypeModule {
    public final int kind;

    public TypeModule(int kind) {
        this.kind = kind;
    }
}
