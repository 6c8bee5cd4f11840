// Stand-in for the library observer ItemListener registers.
package unnamed;

public interface ItemObserver {
}
