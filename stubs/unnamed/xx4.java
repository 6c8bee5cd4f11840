// Stand-in for Compose animation's TwoWayConverter under its R8 name.
package unnamed;

public class xx4 {
}
