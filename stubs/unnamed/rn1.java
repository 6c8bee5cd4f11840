// Stand-in for a Compose scope object under its R8 name: passed through to the nodes and calls that use it.
package unnamed;

public class rn1 {
}
