// Stand-in for the static holder of Material3's ripple defaults that R8 left a read of.
package unnamed;

public final class RippleStatics {
    public static final RippleDefaultValue defaults = new RippleDefaultValue();

    private RippleStatics() {
    }
}
