// Stand-in for a piece of Firebase Analytics' internals: a component and its owner.
package unnamed;

public class DeepLinkComponent {
    public Object owner;
}
