// Stand-in for a piece of the ads SDK's copy of media3: the holder a listener lambda captured, with the object it acts on.
package unnamed;

public class ListenerOwner {
    public Object target;
}
