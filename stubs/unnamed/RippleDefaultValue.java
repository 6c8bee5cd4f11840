// Stand-in for Material3's ripple defaults object.
package unnamed;

public final class RippleDefaultValue {
}
