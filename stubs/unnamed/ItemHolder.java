// Stand-in for a piece of the Google Mobile Ads SDK internals: holds the changed item.
package unnamed;

public class ItemHolder {
    public Object value;
}
