// Stand-in for a library's list selection (R8-merged piece): -1 is no selection.
package unnamed;

public class SelectionState {
    public int selectedIndex = -1;
}
