// Stand-in for a piece of a bundled library: a builder base that starts from the given defaults.
package unnamed;

public abstract class BaseBuilder {
    public final BuilderDefaults defaults;

    public BaseBuilder(BuilderDefaults defaults) {
        this.defaults = defaults;
    }
}
