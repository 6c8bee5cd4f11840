// Stand-in for WhisperLink's pending search tracker of the registrar.
package unnamed;

public class SlotTracker {
    public SlotTable table;
    public boolean closed;
}
