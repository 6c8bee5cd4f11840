/*
 * Adds nothing to BaseBuilder; it only passes the defaults to the superclass constructor.
 */
package unnamed;

public final class ConcreteBuilder extends BaseBuilder {
    public ConcreteBuilder(BuilderDefaults defaults) {
        super(defaults);
    }

}
