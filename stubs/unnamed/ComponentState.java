// Stand-in for a piece of the Google Mobile Ads SDK internals: the mutable state of an ad component.
package unnamed;

public class ComponentState {
    public Object lastError;
}
