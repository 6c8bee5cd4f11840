package unnamed;

// Stand-in for Compose animation's converters.
public final class AnimationDefaults {
    public static final Object floatConverter = new Object();

    private AnimationDefaults() {
    }
}
