// Stand-in for the Compose drag node whose lambdas drive its scroll logic (hub).
package unnamed;

public final class ViewModelOwner {
    public ScrollHub hub;
}
