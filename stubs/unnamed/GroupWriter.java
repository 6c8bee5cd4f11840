// Stand-in for Compose runtime's slot table writer: the group cursor moveToIndex walks.
package unnamed;

public final class GroupWriter {
    public int parent;
    public int currentGroupEnd;
    public int currentGroup;

    public void skipToGroupEnd() {
        currentGroup = currentGroupEnd;
    }

    public boolean isNode(int group) {
        return false;
    }

    /** Closes the current group; the writer is then back at the root. */
    public void endGroup() {
        parent = 0;
        currentGroupEnd = Integer.MAX_VALUE;
    }
}
