// Stand-in for a Compose gesture modifier node: the scope its handler runs in.
package unnamed;

public class GestureHandlerNode {
    public Object activeScope;
    public Object gestureScope = new GestureScope();
}
