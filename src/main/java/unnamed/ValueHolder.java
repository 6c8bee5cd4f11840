/*
 * BaseHolder that also exposes a single value through getValue.
 */
package unnamed;

public interface ValueHolder extends BaseHolder {
    public abstract Object getValue();
}
