// Stand-in for Compose animation's converters.
package unnamed;

public final class AnimationDefaults {
    public static final Object floatConverter = new Object();
    /** The Float converter as a transition's child animation takes it (ComposableContentLambda). */
    public static final xx4 FLOAT_CONVERTER = new xx4();

    private AnimationDefaults() {
    }
}
