// Stand-in for the scope of a Compose gesture handler.
package unnamed;

public class GestureScope {
}
