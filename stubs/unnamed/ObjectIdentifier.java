// Stand-in for a piece of Firebase components: the qualifier that names an object within its type.
package unnamed;

public class ObjectIdentifier {
}
