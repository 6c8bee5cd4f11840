// Stand-in for a piece of the Google Mobile Ads SDK internals: builds the component of one ad load, kind telling which.
package unnamed;

public class ComponentBuilder {
    public int kind;
    public AdUnitConfig unitConfig;
    public Object component;

    public Object build() {
        return component;
    }
}
